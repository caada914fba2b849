// Stand-in for the consent service's update-success listener, which cannot be had here.
package consent;

/**
 * Told when a consent information update succeeded.
 */
public interface UpdateSuccessListener {
    void onConsentUpdateSuccess();
}
