// Stand-in for the consent service's form error, which cannot be had here.
package consent;

/**
 * An error from the consent service: a code and a message.
 */
public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
