/*
 * Handles the end of a consent form: a non-null error appears as a long toast, and if consent
 * allows ad requests the Mobile Ads SDK starts with a SplashCompleteListener.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import consent.FormDismissedListener;
import consent.FormError;

import syroren.lotto.number.lottogame.Splash;

public final class AdInitErrorListener implements FormDismissedListener {
    public final Splash splash;

    public AdInitErrorListener(Splash splash) {
        this.splash = splash;
    }

    public final void handleError(FormError error) {
        if (error != null) {
            Toast.makeText(splash, "Error: " + error.errorCode + ": " + error.message, Toast.LENGTH_LONG).show();
        }

        // Checked even after an error toast, so a failed form can still lead to ad initialization.
        if (splash.consentInformation.canRequestAds()) {
            // getAndSet makes MobileAds.initialize run at most once, even if this handler fires repeatedly
            // or from several threads.
            if (!splash.mobileAdsInitialized.getAndSet(true)) {
                MobileAds.initialize(splash, new SplashCompleteListener(splash));
            }
        }
    }
}
