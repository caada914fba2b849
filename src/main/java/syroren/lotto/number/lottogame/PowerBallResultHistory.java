/*
 * Fetches a result history over HTTP with Volley and shows it in a RecyclerView below a
 * collapsible banner ad. onCreate attaches a ResultAdapter backed by an empty list, shows the
 * loader, and queues one GET request on the queue from RequestQueueProvider. The response goes to
 * a ScreenLayoutController built with this activity and 14, and errors go to an AdRequestBuilder
 * built with this activity and 12.
 */
package syroren.lotto.number.lottogame;

import ads.AdRequestBuilder;

import adrequests.AdRequest;

import adapters.ResultAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.UUID;

import insets.ScreenLayoutController;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import provider.RequestQueueProvider;

public class PowerBallResultHistory extends AppCompatActivity {
    public RecyclerView historyView;
    public ProgressBar loader;
    public AdView adView;
    public ResultAdapter historyAdapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.powerball_result_history);
        adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.addNetworkExtras(extras);
        AdRequest adRequest = new AdRequest(requestBuilder);
        adView.loadAd(adRequest);
        historyView = findViewById(R.id.history_view);
        loader = findViewById(R.id.quickLottoGameLoader);
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data arrives; the list is assigned through the adapter's items field.
        ArrayList dataList = new ArrayList<>();
        historyAdapter = new ResultAdapter(1);
        historyAdapter.items = dataList;
        historyView.setAdapter(historyAdapter);
        historyView.setLayoutManager(new LinearLayoutManager(this));
        // The loader is shown before the request is queued, and nothing in this method hides it
        // again.
        loader.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = RequestQueueProvider.get(this);
        ScreenLayoutController listener = new ScreenLayoutController(this, 14);
        AdRequestBuilder errorListener = new AdRequestBuilder(this, 12);
        // Volley's three-argument StringRequest sends a GET and hands the response body to the
        // listener as a String.
        StringRequest request = new StringRequest("https://apps.lotto-data.example/appsApis/quicklotto/powerBallHistory.php", listener, errorListener);
        requestQueue.add(request);
    }
}
