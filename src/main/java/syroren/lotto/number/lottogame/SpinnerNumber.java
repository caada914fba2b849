/*
 * Hosts a spinning-wheel screen with a banner ad and a spin button, and sends back navigation to
 * WelcomeScreen, sometimes after an interstitial ad. onCreate loads the collapsible banner and
 * gives the spin button a ViewClickHandler built with 5. onBackPressed reads and updates the
 * static counter in ClickCounter to decide whether to show the interstitial first or start
 * WelcomeScreen at once.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import ads.AdManager;

import adrequests.AdRequest;

import app.listeners.AdGatedIntentTask;
import app.listeners.ViewClickHandler;

import interstitial.InterstitialAd;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

import counters.ClickCounter;

public class SpinnerNumber extends AppCompatActivity {
    public ImageView spinnerCircle;
    public float currentAngle = 0.0f;
    public final float angleThreshold = 0.0001f;
    public AdView adView;
    /**
     * Back never calls super, so this activity is not finished here, and every path leads to
     * WelcomeScreen. ClickCounter.lastResultActivityClickCount is static, so its value carries across instances.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, WelcomeScreen.class);
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            int count = ClickCounter.lastResultActivityClickCount;
            // Every third back press goes through the ad before leaving.
            if (count % 3 == 0)
            {
                // The counter is not incremented on this branch, so the check keeps matching until
                // the other branch advances it. From 0, every press shows the ad while
                // AdManager.interstitialAd stays non-null; from 1, presses move the counter to 2
                // and then 3, and then the ad shows again. The WelcomeScreen intent is handed to
                // AdGatedIntentTask instead of going to startActivity.
                interstitialAd.show(this);
                AdManager.interstitialAd.showAfter(new AdGatedIntentTask(7, intent, this));
            } else {
                count++;
                ClickCounter.lastResultActivityClickCount = count;
                startActivity(intent);
            }
        } else
        {
            // With no interstitial loaded, the counter still advances, so these presses count
            // toward the next time an ad is shown.
            ClickCounter.lastResultActivityClickCount++;
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinner);
        adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addNetworkExtras(extras);
        AdRequest adRequest = new AdRequest(requestBuilder);
        adView.loadAd(adRequest);
        spinnerCircle = findViewById(R.id.spinner_cirlce);
        Button spinButton = findViewById(R.id.spin_button);
        spinButton.setOnClickListener(new ViewClickHandler(this, 5));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
    }
}
