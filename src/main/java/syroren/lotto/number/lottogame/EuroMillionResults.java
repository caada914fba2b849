/*
 * Screen that requests results and holds text views for a title, seven numbers and two bonus
 * values: it starts the ad SDK, loads a banner, shows the progress bar, links the history icon to
 * a ViewClickHandler and queues a Volley string GET. Success goes to an AdRequestBuilder built
 * with this activity and 11, and failure to an ErrorListener holding the progress bar.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.EmptyActionCallback;
import app.listeners.ViewClickHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import errors.ErrorListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import provider.RequestQueueProvider;

public class EuroMillionResults extends AppCompatActivity {
    public AdView adView;
    public TextView number1Text;
    public TextView number2Text;
    public TextView number3Text;
    public TextView number4Text;
    public TextView number5Text;
    public TextView number6Text;
    public TextView number7Text;
    public TextView bonus1Text;
    public TextView bonus2Text;
    public TextView titleText;

    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate((savedInstanceState));
        setContentView(R.layout.euro_million_results);

        // EmptyActionCallback is given 1 here, while the history screen passes 0 and the gift card
        // screen 2.
        MobileAds.initialize(this, new EmptyActionCallback(1));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        adView.loadAd(adRequest);
        progressBar = this.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The text views are kept in fields, not locals, so they stay reachable through this
        // activity after onCreate returns, when the response arrives.
        titleText = (TextView)this.findViewById(R.id.titleText);

        number1Text = (TextView)this.findViewById(R.id.number1Text);
        number2Text = (TextView)this.findViewById(R.id.number2Text);
        number3Text = (TextView)this.findViewById(R.id.number3Text);
        number4Text = (TextView)this.findViewById(R.id.number4Text);
        number5Text = (TextView)this.findViewById(R.id.number5Text);
        number6Text = (TextView)this.findViewById(R.id.number6Text);
        number7Text = (TextView)this.findViewById(R.id.number7Text);

        bonus1Text = (TextView)this.findViewById(R.id.bonus1Text);
        bonus2Text = (TextView)this.findViewById(R.id.bonus2Text);

        ImageView historyButton = (ImageView)this.findViewById(R.id.historyButton);
        // ViewClickHandler gets mode 1 here; CalculateOneLuckyNumber builds it with 0.
        historyButton.setOnClickListener(new ViewClickHandler(this, 1));

        RequestQueue requestQueue = RequestQueueProvider.get(this);
        // The listener is given this activity and mode 11; the history screen builds the same
        // class with 10.
        AdRequestBuilder resultListener = new AdRequestBuilder(this, 11);
        // On a failed request this screen's ErrorListener hides the progress bar, as the history
        // screen's ScreenLayoutController does.
        ErrorListener visibilityErrorListener = new ErrorListener(progressBar);

        String resultUrl = "https://api.lottoapp.example/appsApis/quicklotto/euroMillionForApp.php";

        StringRequest stringRequest = new StringRequest(resultUrl, resultListener, visibilityErrorListener);

        // Adding to the queue starts the request, and the response comes after onCreate has
        // returned, so the progress bar stays visible until a listener changes it.
        requestQueue.add(stringRequest);
    }
}
