/*
 * Key with a shared INSTANCE; FoldCombiner looks up the Interceptor entry with it.
 */
package context;

public final class ContextKey implements ElementKey {
    public static final ContextKey INSTANCE;
    public ContextKey() {}
    static {
        INSTANCE = new ContextKey();
    }
}
