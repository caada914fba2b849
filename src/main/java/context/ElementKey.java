package context;

/**
 * Marker for the key that finds an element in a context.
 */
public interface ElementKey {
}
