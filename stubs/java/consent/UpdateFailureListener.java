// Stand-in for the consent service's update-failure listener, which cannot be had here.
package consent;

/**
 * Told when a consent information update failed.
 */
public interface UpdateFailureListener {
    void onConsentUpdateFailure(FormError error);
}
