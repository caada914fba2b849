package context;

import functions.BinaryFunction;

/**
 * A set of elements, each found by its key. EmptyContext holds none, a ContextElement holds only
 * itself, and CombinedContext holds an element added to a left context.
 */
public interface ElementContext {

    Object fold(Object initial, BinaryFunction operation);

    ContextElement get(ElementKey key);

    ElementContext minusKey(ElementKey key);

    ElementContext plus(ElementContext context);
}
