// Stand-in for the consent service's update-failure listener, which cannot be had here.
package D1;

/**
 * Told when a consent information update failed.
 */
public interface UpdateFailureListener {
    void onConsentUpdateFailure(q2.a_2 error);
}
