/*
 * Shows a list filled from a network request: it starts the ad SDK, loads a banner, binds an empty
 * list through a ResultAdapter to a vertical RecyclerView, shows the progress bar and queues a
 * Volley string GET. The response goes to an AdRequestBuilder built with this activity and 10, and
 * failures go to a ScreenLayoutController built with this activity and 13.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import app.listeners.EmptyActionCallback;

import adapters.ResultAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import provider.RequestQueueProvider;

import insets.ScreenLayoutController;

import java.util.ArrayList;

public class EuroMillionResultHistory extends AppCompatActivity {
    public AdView adView;

    public RecyclerView resultList;
    public ResultAdapter resultAdapter;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.euro_million_result_history);

        MobileAds.initialize(this, new EmptyActionCallback(0));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        adView.loadAd(adRequest);

        resultList = findViewById(R.id.resultList);
        progressBar = this.findViewById(R.id.progressBar);

        ArrayList results = new ArrayList<>();
        resultAdapter = new ResultAdapter(0);
        // The adapter holds this same list object, which starts empty, so no rows show until items
        // are added to it.
        resultAdapter.items = results;
        resultList.setAdapter(resultAdapter);

        resultList.setLayoutManager(new LinearLayoutManager(this));

        // The bar is made visible before the request is queued, so it shows while the request
        // runs.
        progressBar.setVisibility(View.VISIBLE);

        RequestQueue requestQueue = RequestQueueProvider.get(this);
        AdRequestBuilder resultListener = new AdRequestBuilder(this, 10);
        ScreenLayoutController visibilityErrorListener = new ScreenLayoutController(this, 13);

        String resultUrl = "https://api.lottoapp.example/appsApis/quicklotto/euroMillionHistory.php";

        // Volley's two-listener StringRequest constructor sends a GET and delivers the body on
        // success or the error on failure.
        StringRequest stringRequest = new StringRequest(resultUrl, resultListener, visibilityErrorListener);

        requestQueue.add(stringRequest);
    }

}
