package app.listeners;

import android.widget.Toast;

import syroren.lotto.number.lottogame.Splash;

public final class SplashErrorHandler {
    public final Splash splash;

    public SplashErrorHandler(Splash splash) {
        this.splash = splash;
    }

    public void showError(q2.a_2 error) {
        Splash splash = this.splash;
        int i = Splash.NO_VALUE;
        // The message is "Error: ", then b, then a. The error must not be null here.
        Toast.makeText(splash, "Error: " + error.b + ": " + error.a, Toast.LENGTH_LONG).show();
    }
}
