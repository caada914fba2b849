/*
 * Context with no elements, shared through EMPTY: folding returns the initial value unchanged,
 * lookups find nothing, removing a key returns the same object, and adding a context returns that
 * context.
 */
package context;

import functions.BinaryFunction;

import runtime.ParameterChecks;

import java.io.Serializable;

public final class EmptyContext implements ElementContext, Serializable {
    public static final EmptyContext EMPTY;

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public final ContextElement get(ElementKey key) {
        // A null key is still rejected, even though no key could match here.
        ParameterChecks.checkNotNull(key, "key");
        return null;
    }

    @Override
    public final ElementContext minusKey(ElementKey key) {
        ParameterChecks.checkNotNull(key, "key");
        return this;
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        ParameterChecks.checkNotNull(context, "context");
        // Empty plus c is c itself, so merging into EMPTY builds no CombinedContext.
        return context;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    static {
        EMPTY = new EmptyContext();
    }
}
