/*
 * A persistent linked list of context elements: each node pairs the newest element with the older
 * context on its left, and nodes are never changed after construction. get checks the newest
 * element first and then recurses left. minusKey rebuilds only the nodes above the removed one.
 * plus folds the other context's elements onto this one through FoldCombiner.CONTEXT_FOLD.
 */
package context;

import functions.BinaryFunction;

import runtime.ParameterChecks;

/**
 * An element added to a left context. Folding visits the left context first, then the element.
 */
public final class CombinedContext implements ElementContext {
    public final ContextElement element;
    public final ElementContext left;

    public CombinedContext(ContextElement element, ElementContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // The left fold is computed first, so the deepest element is combined first and this
        // node's element last.
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public final ContextElement get(ElementKey key) {
        ParameterChecks.checkNotNull(key, "key");
        ContextElement found = element.get(key);
        if (found != null) {
            return found;
        }
        return left.get(key);
    }

    @Override
    public final ElementContext minusKey(ElementKey key) {
        ParameterChecks.checkNotNull(key, "key");
        if (element.get(key) != null) {
            // Only this node's element is removed; the left context is not searched for the same
            // key.
            return left;
        }
        ElementContext newLeft = left.minusKey(key);
        // Returning this when nothing was removed keeps identity checks working.
        if (newLeft == left) {
            return this;
        }
        if (newLeft == EmptyContext.EMPTY) {
            // The left side became empty, so the lone element stands as the whole context instead
            // of a node with an empty left.
            return element;
        }
        return new CombinedContext(element, newLeft);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        ParameterChecks.checkNotNull(context, "context");
        if (context == EmptyContext.EMPTY) {
            return this;
        }
        // This context is the fold's initial value, so each element of the given context is added
        // on top of it in turn.
        return (ElementContext) context.fold(this, FoldCombiner.CONTEXT_FOLD);
    }

    @Override
    public final String toString() {
        return "[" + fold("", FoldCombiner.STRING_FOLD) + "]";
    }
}
