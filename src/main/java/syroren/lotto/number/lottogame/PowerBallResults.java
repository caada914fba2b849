/*
 * Fetches the latest draw over HTTP with Volley for a screen that has a topic line and six ball
 * views, under a collapsible banner ad. onCreate shows the loader, finds the seven TextViews and
 * keeps them in public fields, and wires the close icon to a ViewClickHandler built with 4. It
 * then queues a single GET request whose response goes to a ScreenLayoutController built with this
 * activity and 15.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.ViewClickHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import errors.ErrorListener;

import java.util.UUID;

import insets.ScreenLayoutController;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import provider.RequestQueueProvider;

public class PowerBallResults extends AppCompatActivity {
    public TextView topicView, firstBallView, secondBallView, thirdBallView, fourthBallView, fifthBallView, sixthBallView;
    public ProgressBar loader;
    public AdView adView;

    public static final int DEFAULT_MODE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.powerball_results);
        adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addNetworkExtras(extras);
        AdRequest adRequest = new AdRequest(requestBuilder);
        adView.loadAd(adRequest);
        loader = findViewById(R.id.quickLottoGameLoader);
        // The loader becomes visible before the request is queued, so it is already showing while
        // the request is pending.
        loader.setVisibility(View.VISIBLE);
        topicView = findViewById(R.id.topic);
        firstBallView = findViewById(R.id.one);
        secondBallView = findViewById(R.id.two);
        thirdBallView = findViewById(R.id.three);
        fourthBallView = findViewById(R.id.four);
        fifthBallView = findViewById(R.id.five);
        sixthBallView = findViewById(R.id.six);
        ImageView closeButton = findViewById(R.id.closeCircle);
        closeButton.setOnClickListener(new ViewClickHandler(this, 4));
        // The queue comes from RequestQueueProvider; by default Volley delivers the response and
        // the error callbacks on the main thread, so those listeners can touch views.
        RequestQueue requestQueue = RequestQueueProvider.get(this);
        ScreenLayoutController listener = new ScreenLayoutController(this, 15);
        // Errors go to a separate ErrorListener, which hides the loader, while the response goes
        // to the ScreenLayoutController built with 15.
        ErrorListener errorListener = new ErrorListener(loader);
        StringRequest request = new StringRequest("https://apps.lotto-data.example/appsApis/quicklotto/powerBallForApp.php", listener, errorListener);
        requestQueue.add(request);
    }
}
