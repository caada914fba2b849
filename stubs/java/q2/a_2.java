// Stand-in for the consent service's form error, which cannot be had here.
package q2;

/**
 * An error from the consent service: a code and a message.
 */
public final class a_2 {
    public final int b;
    public final String a;

    public a_2(int code, String message) {
        this.b = code;
        this.a = message;
    }
}
