package app.listeners;

import D1.UpdateFailureListener;
import D1.UpdateSuccessListener;
import D1.b_2;

import syroren.lotto.number.lottogame.Splash;

/**
 * Hears both outcomes of Splash's consent information update. Success loads and shows the consent
 * form if one is required; failure shows the error.
 */
public final class SplashConsentListener implements UpdateSuccessListener, UpdateFailureListener {
    public final Splash splash;

    public SplashConsentListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onConsentUpdateSuccess() {
        // AdInitErrorListener runs when the form is dismissed, or at once when none is required.
        b_2.loadAndShowFormIfRequired(splash, new AdInitErrorListener(splash));
    }

    @Override
    public final void onConsentUpdateFailure(q2.a_2 error) {
        new SplashErrorHandler(splash).showError(error);
    }
}
