/*
 * Completes an ad-gated launch from the welcome screen. When run is called, it discards the stored
 * interstitial and asks AdManager to load another, using the welcome screen as context. It then
 * increments the shared click counter and starts the intent from that same screen.
 */
package app.listeners;

import android.content.Intent;

import callbacks.AsyncAction;
import ads.AdManager;
import counters.ClickCounter;

import syroren.lotto.number.lottogame.WelcomeScreen;

public final class AdGatedScreenLaunchTask extends AsyncAction {
    public final WelcomeScreen screen;
    public final Intent intent;
    /**
     * Only selects a branch. All five branches run identical steps on screen and intent, so any
     * int value gives the same effect.
     */
    public final int mode;

    public AdGatedScreenLaunchTask(WelcomeScreen welcome, Intent destination, int source) {
        mode = source;
        screen = welcome;
        intent = destination;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Nulling the ad before the load means click handlers that test
                // AdManager.interstitialAd take the direct path until a new ad is stored. The
                // increment keeps the launch counted on the ad path, where the click handler
                // itself does not increment.
                AdManager.interstitialAd = null;
                WelcomeScreen screenAdResult = screen;
                AdManager.loadInterstitial(screenAdResult);
                ClickCounter.lastResultActivityClickCount++;
                screenAdResult.startActivity(intent);
                break;
            case 1:
                AdManager.interstitialAd = null;
                WelcomeScreen screenAdPick3 = screen;
                AdManager.loadInterstitial(screenAdPick3);
                ClickCounter.lastResultActivityClickCount++;
                screenAdPick3.startActivity(intent);
                break;
            case 2:
                AdManager.interstitialAd = null;
                WelcomeScreen screenAdPick4 = screen;
                AdManager.loadInterstitial(screenAdPick4);
                ClickCounter.lastResultActivityClickCount++;
                screenAdPick4.startActivity(intent);
                break;
            case 3:
                AdManager.interstitialAd = null;
                WelcomeScreen screenAdPick5 = screen;
                AdManager.loadInterstitial(screenAdPick5);
                ClickCounter.lastResultActivityClickCount++;
                screenAdPick5.startActivity(intent);
                break;
            default:
                AdManager.interstitialAd = null;
                WelcomeScreen screenAdPick6 = screen;
                AdManager.loadInterstitial(screenAdPick6);
                ClickCounter.lastResultActivityClickCount++;
                screenAdPick6.startActivity(intent);
                break;
        }
    }
}
