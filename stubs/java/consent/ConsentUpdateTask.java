// Stand-in for the consent service's information update, which cannot be had here: with a network
// it finds that no consent is required; without one it fails.
package consent;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One consent information update; it reports to the success or the failure listener.
 */
public final class ConsentUpdateTask implements Runnable {
    private final ConsentCore core;
    private final Activity activity;
    private final UpdateSuccessListener success;
    private final UpdateFailureListener failure;

    public ConsentUpdateTask(ConsentCore core, Activity activity, ConsentRequestParameters params,
            UpdateSuccessListener success, UpdateFailureListener failure, int kind) {
        this.core = core;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentInformation information = core.informationHolder.get();
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            synchronized (information.lock) {
                information.updateRequested = false;
            }
            failure.onConsentUpdateFailure(new FormError(2, "No network to update consent information"));
            return;
        }
        synchronized (information.lock) {
            information.noConsentRequired = true;
            information.updateRequested = false;
        }
        success.onConsentUpdateSuccess();
    }
}
