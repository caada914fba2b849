/*
 * Gives subclasses a fixed key and a fold that visits only this element. Subclasses may override
 * get and minusKey, while fold, plus and getKey are final.
 */
package context;

import functions.BinaryFunction;

import helpers.ContextElementDefaults;

/**
 * A single element is a context that holds only itself. Lookup, removal and merging are handed to
 * ContextElementDefaults.
 */
public abstract class AbstractContextElement implements ContextElement {

    public final ElementKey key;

    public AbstractContextElement(ElementKey key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // Folding one element is a single call on the accumulator and this element, so STRING_FOLD
        // started from "" gives this element's toString.
        return operation.apply(initial, this);
    }

    @Override
    public ContextElement get(ElementKey key) {
        return ContextElementDefaults.get(this, key);
    }

    @Override
    public ElementContext minusKey(ElementKey key) {
        return ContextElementDefaults.minusKey(this, key);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        return ContextElementDefaults.plus(this, context);
    }

    @Override
    public final ElementKey getKey() {
        return this.key;
    }
}
