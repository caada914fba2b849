package functions;

/**
 * A function of two arguments, used as the fold step of a context.
 */
public interface BinaryFunction {

    Object apply(Object first, Object second);
}
