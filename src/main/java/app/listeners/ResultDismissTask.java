package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import stats.ClickCounter;

/**
 * Both branches of a() are identical. Each clears the ad, reloads it, counts the submission, opens
 * the results screen and closes the dialog.
 */
public final class ResultDismissTask extends O0.r_2 {
    public final int variant;
    public final View.OnClickListener listener;
    public final Intent intent;
    public final e.g_2 dialog;

    public ResultDismissTask(View.OnClickListener listener, Intent intent, e.g_2 dialog, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public final void a() {
        switch (variant) {
            case 0: {
                View.OnClickListener l = listener;
                Intent i = intent;
                e.g_2 d = dialog;
                // Clearing the used ad first makes the submit listeners take the direct path until
                // AdManager.interstitialAd is set again.
                AdManager.interstitialAd = null;
                PickDialogListener pl = (PickDialogListener) l;
                AdManager.loadInterstitial(pl.screen);
                // The counter advances here rather than in the submit listener, so a submission
                // that goes through the ad counts once.
                ClickCounter.count++;
                pl.screen.startActivity(i);
                d.dismiss();
                return;
            }
            default: {
                View.OnClickListener l = listener;
                Intent i = intent;
                e.g_2 d = dialog;
                AdManager.interstitialAd = null;
                PickDialogListener pl = (PickDialogListener) l;
                AdManager.loadInterstitial(pl.screen);
                ClickCounter.count++;
                pl.screen.startActivity(i);
                d.dismiss();
            }
        }
    }
}
