/*
 * Two-argument step used when folding contexts, where kind picks the behavior: STRING_FOLD (kind
 * 0) joins element texts with ", ", and CONTEXT_FOLD (any other kind) adds one element into an
 * accumulated context. The context step first removes any entry with the new element's key, so the
 * new element replaces it. An Interceptor found under ContextKey.INSTANCE becomes the first
 * argument of the outermost CombinedContext.
 */
package context;

import functions.BinaryFunction;

import runtime.FunctionBase;
import runtime.ParameterChecks;

public final class FoldCombiner extends FunctionBase implements BinaryFunction {
    public static final FoldCombiner STRING_FOLD;
    public static final FoldCombiner CONTEXT_FOLD;

    public final int kind;

    public FoldCombiner(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object acc, Object element) {
        Object localItem;

        switch(kind) {
            case 0:
                String accStr = (String)acc;
                ContextElement localElement = (ContextElement)element;
                ParameterChecks.checkNotNull(accStr, "acc");
                // The first element is not prefixed: folding A then B from "" gives "A", then "A,
                // B".
                localItem = accStr.length() == 0? localElement.toString() : accStr + ", " + localElement;
                return localItem;

            default:
                ElementContext newCtx = (ElementContext)acc;
                ContextElement element1 = (ContextElement)element;
                ElementContext combined = element1;
                ParameterChecks.checkNotNull(newCtx, "acc");
                ElementContext left = newCtx.minusKey(element1.getKey());
                EmptyContext ctx = EmptyContext.EMPTY;
                // If removing the key leaves nothing, the element alone is the result, e.g. adding
                // X to a context that held only X's key gives X.
                if (left == ctx) {
                    return combined;
                } else {
                    // An interceptor found in the accumulated context is taken out and re-added around the result.
                    ContextKey contextKey = ContextKey.INSTANCE;
                    Interceptor cdElement = (Interceptor) left.get(contextKey);
                    if (cdElement == null) {
                        return new CombinedContext(element1, left);
                    } else {
                        left = left.minusKey(contextKey);
                        // When the interceptor was the only other entry, the result just pairs it
                        // with the new element.
                        if (left == ctx) {
                            combined = new CombinedContext(cdElement, combined);
                        } else {
                            combined = new CombinedContext(cdElement, new CombinedContext(element1, left));
                        }
                        return combined;
                    }
                }
        }
    }

    static {
        STRING_FOLD = new FoldCombiner(2, 0);
        CONTEXT_FOLD = new FoldCombiner(2, 1);
    }
}
