package app.listeners;

import consent.ConsentCore;
import consent.FormError;
import consent.UpdateFailureListener;
import consent.UpdateSuccessListener;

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
        ConsentCore.loadAndShowFormIfRequired(splash, new AdInitErrorListener(splash));
    }

    @Override
    public final void onConsentUpdateFailure(FormError error) {
        new SplashErrorHandler(splash).showError(error);
    }
}
