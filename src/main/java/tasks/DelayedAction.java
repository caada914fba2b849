package tasks;

import android.content.Intent;

import syroren.lotto.number.lottogame.Splash;
import syroren.lotto.number.lottogame.WelcomeScreen;

/**
 * Posted by SplashCompleteListener after ads start. Mode 1 opens WelcomeScreen and finishes
 * Splash; any other mode does nothing.
 */
public final class DelayedAction implements Runnable {
    public final Splash splash;
    public final int mode;

    public DelayedAction(Splash splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                Splash activity = this.splash;
                activity.startActivity(new Intent(activity, WelcomeScreen.class));
                activity.finish();
                return;
            default:
                return;
        }
    }
}
