package context;

/**
 * A context of one element, found by its own key.
 */
public interface ContextElement extends ElementContext {

    ElementKey getKey();
}
