// Stand-in for the ads service's interstitial, which cannot be had here: showing it shows nothing,
// and the ad closes on the main looper.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequests.AdRequest;
import callbacks.AsyncAction;

/**
 * A loaded full-screen ad. On close it runs the task given to showAfter, once.
 */
public final class InterstitialAd {
    private AsyncAction closeTask;

    public static InterstitialAd load(Context context, AdRequest request) {
        return new InterstitialAd();
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    public void showAfter(AsyncAction task) {
        this.closeTask = task;
    }

    private void close() {
        AsyncAction task = closeTask;
        closeTask = null;
        if (task != null) {
            task.run();
        }
    }
}
