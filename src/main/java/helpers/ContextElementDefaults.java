package helpers;

import context.ContextElement;
import context.ElementContext;
import context.ElementKey;
import context.EmptyContext;
import context.FoldCombiner;

import runtime.ParameterChecks;

/**
 * Lookup, removal and merging for a context of a single element, as AbstractContextElement uses
 * them.
 */
public final class ContextElementDefaults {

    // The element answers only to its own key.
    public static ContextElement get(ContextElement element, ElementKey key) {
        ParameterChecks.checkNotNull(key, "key");
        if (key.equals(element.getKey())) {
            return element;
        }
        return null;
    }

    // Removing its own key leaves the shared EMPTY, which callers test by identity.
    public static ElementContext minusKey(ContextElement element, ElementKey key) {
        ParameterChecks.checkNotNull(key, "key");
        if (key.equals(element.getKey())) {
            return EmptyContext.EMPTY;
        }
        return element;
    }

    public static ElementContext plus(ContextElement element, ElementContext context) {
        ParameterChecks.checkNotNull(context, "context");
        if (context == EmptyContext.EMPTY) {
            return element;
        }
        return (ElementContext) context.fold(element, FoldCombiner.CONTEXT_FOLD);
    }
}
