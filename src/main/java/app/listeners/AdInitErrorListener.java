package app.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import syroren.lotto.number.lottogame.Splash;

public final class AdInitErrorListener implements D1.FormDismissedListener {
    public final Splash splash;

    public AdInitErrorListener(Splash splash) {
        this.splash = splash;
    }

    public final void handleError(q2.a_2 error) {
        Splash splash = this.splash;
        // A null error skips the toast but still reaches the ad setup below.
        if (error != null) {
            int i = Splash.NO_VALUE;
            Toast.makeText(splash, "Error: " + error.b + ": " + error.a, Toast.LENGTH_LONG).show();
        }

        if (splash.consentInformation.a()) {
            // getAndSet makes MobileAds.initialize run at most once, even if this handler fires repeatedly
            // or from several threads.
            if (!splash.mobileAdsInitialized.getAndSet(true)) {
                MobileAds.initialize(splash, new SplashCompleteListener(splash));
            }
        }
    }
}
