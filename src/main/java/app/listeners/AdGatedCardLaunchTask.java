/*
 * Finishes an ad-gated launch of a results screen from the gift card screen.
 * NetworkCheckClickListener hands an instance to the current interstitial's showAfter. When run is
 * called, it drops the stored ad, asks AdManager to load a fresh one with the card as context,
 * raises the shared click counter and starts the intent. Both mode branches do exactly the same
 * steps.
 */
package app.listeners;

import callbacks.AsyncAction;
import ads.AdManager;
import counters.ClickCounter;

import android.content.Context;
import android.content.Intent;

import syroren.lotto.number.lottogame.GiftCard;

public final class AdGatedCardLaunchTask extends AsyncAction {
    public final GiftCard card;
    public final Intent intent;
    public final int mode;

    public AdGatedCardLaunchTask(GiftCard ctx, Intent destination, int source) {
        mode = source;
        card = ctx;
        intent = destination;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                AdManager.interstitialAd = null;
                Context cardAdEuro = card;
                AdManager.loadInterstitial(cardAdEuro);
                ClickCounter.lastResultActivityClickCount++;
                cardAdEuro.startActivity(intent);
                break;
            default:
                AdManager.interstitialAd = null;
                Context cardAdPower = card;
                AdManager.loadInterstitial(cardAdPower);
                ClickCounter.lastResultActivityClickCount++;
                cardAdPower.startActivity(intent);
                break;
        }
    }
}
