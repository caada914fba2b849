/*
 * Finishes a submission deferred by RandomPickSubmitListener, which passes it to
 * InterstitialAd.showAfter after showing the ad; run() completes what the submit click left
 * undone.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import callbacks.AsyncAction;
import counters.ClickCounter;
import androidx.appcompat.app.AlertDialog;

/**
 * Both branches of run() are identical. Each clears the ad, reloads it, counts the submission, opens
 * the results screen and closes the dialog.
 */
public final class ResultDismissTask extends AsyncAction {
    /**
     * Only chooses a switch branch; 0 and any other value lead to the same steps.
     */
    public final int variant;
    public final View.OnClickListener listener;
    public final Intent intent;
    public final AlertDialog dialog;

    public ResultDismissTask(View.OnClickListener listener, Intent intent, AlertDialog dialog, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                View.OnClickListener l = listener;
                Intent i = intent;
                AlertDialog d = dialog;
                // With the shared ad cleared, submissions made before a new ad is stored take the
                // no-ad path and open results directly.
                AdManager.interstitialAd = null;
                // The listener must be a PickDialogListener, or this cast throws
                // ClassCastException.
                PickDialogListener pl = (PickDialogListener) l;
                AdManager.loadInterstitial(pl.screen);
                // Counting here moves the counter off its multiple of 3, for example 3 becomes 4,
                // so the next two submissions skip the ad.
                ClickCounter.lastResultActivityClickCount++;
                pl.screen.startActivity(i);
                d.dismiss();
                return;
            }
            default: {
                View.OnClickListener l = listener;
                Intent i = intent;
                AlertDialog d = dialog;
                AdManager.interstitialAd = null;
                PickDialogListener pl = (PickDialogListener) l;
                AdManager.loadInterstitial(pl.screen);
                ClickCounter.lastResultActivityClickCount++;
                pl.screen.startActivity(i);
                d.dismiss();
            }
        }
    }
}
