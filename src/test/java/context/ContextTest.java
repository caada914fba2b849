/*
 * Checks how element contexts combine, through assertions only. Adding to the empty context gives
 * back the element itself, while adding a different key builds a CombinedContext whose string
 * lists elements in the order they were added. Adding an existing key drops the old element and
 * appends the new one. An interceptor keyed by ContextKey.INSTANCE stays the outer element. Every
 * test builds its contexts from the same three fixed elements.
 */
package context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The element context: merging, the outermost interceptor, lookup and removal by key.
 */
public class ContextTest {

    static class Element extends AbstractContextElement {
        final String name;

        Element(ElementKey key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static class Icept extends Element implements Interceptor {
        Icept() {
            // Every interceptor uses the shared ContextKey.INSTANCE key, so a context built only
            // from A, B and C finds nothing under that key.
            super(ContextKey.INSTANCE, "I");
        }
    }

    /**
     * Three separate anonymous instances give three different keys; each test element is tied to
     * one of them.
     */
    private final ElementKey keyA = new ElementKey() { };
    private final ElementKey keyB = new ElementKey() { };
    private final ElementKey keyC = new ElementKey() { };
    private final Element a = new Element(keyA, "A");
    private final Element b = new Element(keyB, "B");
    private final Element c = new Element(keyC, "C");

    @Test
    public void plusJoinsOtherKeysAndReplacesTheSameKey() {
        assertSame(a, EmptyContext.EMPTY.plus(a));
        ElementContext ab = a.plus(b);
        assertTrue(ab instanceof CombinedContext);
        assertEquals("[A, B]", ab.toString());
        Element a2 = new Element(keyA, "A2");
        assertSame(a2, a.plus(a2));
        // Adding A2 to [A, B] removes A from its slot and appends A2 at the end, so the order
        // follows the latest addition.
        assertEquals("[B, A2]", ab.plus(a2).toString());
    }

    @Test
    public void interceptorStaysOutermostAsElementsAreAdded() {
        Icept interceptor = new Icept();
        ElementContext ctx = interceptor.plus(a).plus(b);
        assertSame(interceptor, ((CombinedContext) ctx).element);
        assertEquals("[A, B, I]", ctx.toString());
    }

    @Test
    public void getAndMinusKeyFindAndDropByKey() {
        assertSame(a, a.get(keyA));
        assertNull(a.get(keyB));
        assertSame(EmptyContext.EMPTY, a.minusKey(keyA));
        assertSame(a, a.minusKey(keyB));

        ElementContext abc = a.plus(b).plus(c);
        assertSame(b, abc.get(keyB));
        assertNull(abc.get(ContextKey.INSTANCE));
        assertEquals("[A, C]", abc.minusKey(keyB).toString());
        assertEquals("[B, C]", abc.minusKey(keyA).toString());
        // Removing an absent key returns the very same instance. Removing one of two elements
        // collapses the combination back to the bare remaining element.
        assertSame(abc, abc.minusKey(ContextKey.INSTANCE));
        assertSame(b, a.plus(b).minusKey(keyA));
    }

    @Test
    public void nullKeyThrowsNamingTheParameter() {
        String message = "Parameter specified as non-null is null: key";
        // All three paths must throw with the same message that names the parameter, whether the
        // receiver is empty, a single element or a combination.
        assertEquals(message, assertThrows(NullPointerException.class, () -> EmptyContext.EMPTY.get(null)).getMessage());
        assertEquals(message, assertThrows(NullPointerException.class, () -> a.minusKey(null)).getMessage());
        assertEquals(message, assertThrows(NullPointerException.class, () -> a.plus(b).get(null)).getMessage());
    }
}
