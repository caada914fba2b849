// Stand-in for the consent service's form-dismissed listener, which cannot be had here.
package consent;

/**
 * Told when the consent form is done; error is null when nothing went wrong.
 */
public interface FormDismissedListener {
    void handleError(FormError error);
}
