package ads;

import android.app.Activity;
import android.content.Context;

import adrequests.AdRequest;

import interstitial.InterstitialAd;

/**
 * Keeps the one interstitial ad shared by all screens. Null means no ad is ready, and callers
 * then open their screen directly.
 */
public final class AdManager {
    public static InterstitialAd interstitialAd;

    // Readies the manager for a launch: no interstitial is held yet.
    public static void initialize(Activity activity) {
        interstitialAd = null;
    }

    public static void loadAds(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadInterstitial(Context context) {
        interstitialAd = InterstitialAd.load(context, new AdRequest(new AdRequestBuilder()));
    }
}
