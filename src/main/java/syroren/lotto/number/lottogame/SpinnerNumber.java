package syroren.lotto.number.lottogame;

import I0.AdRequestBuilder;

import N2.AdManager;

import O0.AdRequest;

import O2.AdGatedIntentTask;
import O2.ViewClickHandler;

import a1.a_2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import e.ActionBar;
import e.AppCompatActivity;

import java.util.UUID;

import y1.ClickCounter;

/**
 * Screen with a spinner image and a spin button. It also handles back navigation to WelcomeScreen.
 */
public class SpinnerNumber extends AppCompatActivity {
    public ImageView spinnerCircle;
    public float currentAngle = 0.0f;
    public final float angleThreshold = 0.0001f;
    public AdView adView;
    /**
     * Back never calls super, so this activity is not finished here, and every path leads to
     * WelcomeScreen. ClickCounter.count is static, so its value carries across instances.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, WelcomeScreen.class);
        a_2 interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            int count = ClickCounter.count;
            // Every third back press goes through the ad before leaving.
            if (count % 3 == 0)
            {
                // With an ad loaded and a count of 0, 3, 6 and so on, this branch leaves the count
                // unchanged. It hands the WelcomeScreen intent to AdGatedIntentTask instead of
                // starting it here.
                interstitialAd.c(this);
                AdManager.interstitialAd.b(new AdGatedIntentTask(7, intent, this));
            } else {
                count++;
                ClickCounter.count = count;
                startActivity(intent);
            }
        } else
        {
            // Without a loaded ad the count still advances, so presses made while no ad is ready
            // still count toward the next ad.
            ClickCounter.count++;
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
        // The spin button uses the shared ViewClickHandler with its own number, 5.
        spinButton.setOnClickListener(new ViewClickHandler(this, 5));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
    }
}
