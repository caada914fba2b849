/*
 * Runs once Mobile Ads initialization completes: ads start loading through AdManager, and 5000 ms
 * later DelayedAction with code 1 runs through a Handler on the calling thread's looper.
 */
package app.listeners;

import android.os.Handler;

import ads.AdManager;
import events.ActionCallback;
import tasks.DelayedAction;
import syroren.lotto.number.lottogame.Splash;

public final class SplashCompleteListener implements ActionCallback {
    public final Splash splash;

    public SplashCompleteListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onEvent() {
        Splash activity = this.splash;
        AdManager.loadAds(activity);
        new Handler().postDelayed(new DelayedAction(activity, 1), 5000L);
    }
}
