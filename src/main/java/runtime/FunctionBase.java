package runtime;

/**
 * Base of function objects, recording how many arguments the function takes.
 */
public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
