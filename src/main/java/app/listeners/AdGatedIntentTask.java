/*
 * Runs the deferred half of an ad-gated screen launch for several screens. A click handler that
 * has just shown the interstitial passes an instance to showAfter. When run is called, it clears
 * AdManager.interstitialAd, requests a new load, raises ClickCounter.lastResultActivityClickCount
 * and starts the stored intent. The mode decides how target is cast to reach a Context;
 * ViewClickHandler uses 0 for CalculateOneLuckyNumber, 1 for EuroMillionResults and 6 for
 * PowerBallResults.
 */
package app.listeners;

import callbacks.AsyncAction;
import ads.AdManager;
import counters.ClickCounter;
import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.Intent;

import syroren.lotto.number.lottogame.CalculateOneLuckyNumber;
import syroren.lotto.number.lottogame.EuroMillionResults;
import syroren.lotto.number.lottogame.MachineGenerator;
import syroren.lotto.number.lottogame.PowerBallResults;
import syroren.lotto.number.lottogame.SpinnerNumber;

public final class AdGatedIntentTask extends AsyncAction {
    public final Object target;
    public final Intent intent;
    /**
     * Must match the runtime type of target for the chosen branch, because each branch casts
     * without a check and a mismatch throws ClassCastException when run is called. Any value
     * outside 0 to 6 falls to the SpinnerNumber branch.
     */
    public final int mode;

    public AdGatedIntentTask(int mode, Intent destination, Object target) {
        this.mode = mode;
        this.target = target;
        intent = destination;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Once the shared ad is null, click handlers take the direct path until a new ad
                // is stored. The counter is incremented here, not by the click handler, which
                // moves it off the multiple of three: after the ad shows at count 3, this makes it
                // 4, clicks at 4 and 5 skip the ad, and 6 shows it again.
                AdManager.interstitialAd = null;
                Context screenAdResult = (CalculateOneLuckyNumber) target;
                AdManager.loadInterstitial(screenAdResult);
                ClickCounter.lastResultActivityClickCount++;
                screenAdResult.startActivity(intent);
                break;
            case 1:
                AdManager.interstitialAd = null;
                Context euroResults = (EuroMillionResults) target;
                AdManager.loadInterstitial(euroResults);
                ClickCounter.lastResultActivityClickCount++;
                euroResults.startActivity(intent);
                break;
            case 2:
                AdManager.interstitialAd = null;
                // Here target is the submit listener, not a screen. The Context comes from its
                // host's screen, and the pending dialog is dismissed only after the new activity
                // has been started.
                PickSubmitListener pick3Submit = (PickSubmitListener) target;
                AdManager.loadInterstitial(((PickDialogListener) pick3Submit.host).screen);
                ClickCounter.lastResultActivityClickCount++;
                ((PickDialogListener) pick3Submit.host).screen.startActivity(intent);
                ((AlertDialog) pick3Submit.pending).dismiss();
                break;
            case 3:
                AdManager.interstitialAd = null;
                PickSubmitListener pick4Submit = (PickSubmitListener) target;
                AdManager.loadInterstitial(((PickDialogListener) pick4Submit.host).screen);
                ClickCounter.lastResultActivityClickCount++;
                ((PickDialogListener) pick4Submit.host).screen.startActivity(intent);
                ((AlertDialog) pick4Submit.pending).dismiss();
                break;
            case 4:
                AdManager.interstitialAd = null;
                PickSubmitListener pick7Submit = (PickSubmitListener) target;
                AdManager.loadInterstitial(((PickDialogListener) pick7Submit.host).screen);
                ClickCounter.lastResultActivityClickCount++;
                ((PickDialogListener) pick7Submit.host).screen.startActivity(intent);
                ((AlertDialog) pick7Submit.pending).dismiss();
                break;
            case 5:
                AdManager.interstitialAd = null;
                // The listener's target field, cast to MachineGenerator, serves both as the load
                // context and as the activity that starts the intent.
                ActionClickListener generateClick = (ActionClickListener) target;
                AdManager.loadInterstitial((MachineGenerator) generateClick.target);
                ClickCounter.lastResultActivityClickCount++;
                ((MachineGenerator) generateClick.target).startActivity(intent);
                break;
            case 6:
                AdManager.interstitialAd = null;
                Context screenAd = (PowerBallResults) target;
                AdManager.loadInterstitial(screenAd);
                ClickCounter.lastResultActivityClickCount++;
                screenAd.startActivity(intent);
                break;
            default:
                AdManager.interstitialAd = null;
                Context spinnerScreen = (SpinnerNumber) target;
                AdManager.loadInterstitial(spinnerScreen);
                ClickCounter.lastResultActivityClickCount++;
                spinnerScreen.startActivity(intent);
                break;
        }
    }
}
