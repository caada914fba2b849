package app.listeners;

import android.widget.Toast;

import consent.FormError;

import syroren.lotto.number.lottogame.Splash;

public final class SplashErrorHandler {
    public final Splash splash;

    public SplashErrorHandler(Splash splash) {
        this.splash = splash;
    }

    public void showError(FormError error) {
        // The message is "Error: ", the code, ": " and the message. The error must not be null here.
        Toast.makeText(splash, "Error: " + error.errorCode + ": " + error.message, Toast.LENGTH_LONG).show();
    }
}
