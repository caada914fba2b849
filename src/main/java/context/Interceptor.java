package context;

/**
 * The element found under ContextKey. FoldCombiner keeps it outermost when contexts are merged.
 */
public interface Interceptor extends ContextElement {
}
