// Stand-in for the consent service's information update, which cannot be had here: with a network
// it finds that no consent is required; without one it fails.
package D1;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One consent information update; it reports to the success or the failure listener.
 */
public final class V_2 implements Runnable {
    private final b_2 core;
    private final Activity activity;
    private final UpdateSuccessListener success;
    private final UpdateFailureListener failure;

    public V_2(b_2 core, Activity activity, o1.j_2 params, UpdateSuccessListener success,
            UpdateFailureListener failure, int kind) {
        this.core = core;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        T_2 information = (T_2) core.i.a_4();
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            synchronized (information.c) {
                information.d = false;
            }
            failure.onConsentUpdateFailure(new q2.a_2(2, "No network to update consent information"));
            return;
        }
        synchronized (information.c) {
            information.noConsentRequired = true;
            information.d = false;
        }
        success.onConsentUpdateSuccess();
    }
}
