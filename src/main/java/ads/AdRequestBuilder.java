/*
 * Serves two roles chosen by the constructor. The no-argument form only gathers extras into
 * networkExtras through chained addNetworkExtras calls, and AdManager passes it to AdRequest. The
 * activity form acts as a results request listener and dispatches on mode in onResponse. Mode 10
 * hands the raw JSON array to the history screen's adapter. Every other mode parses one draw
 * object into the results screen's nine number views. In both branches the progress bar is hidden
 * after parsing, even when the JSON is bad, because the catch blocks only log.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import syroren.lotto.number.lottogame.EuroMillionResultHistory;
import syroren.lotto.number.lottogame.EuroMillionResults;
import syroren.lotto.number.lottogame.PowerBallResultHistory;

/**
 * Built with no arguments it collects the network extras of an ad request. Built with an activity
 * and a mode it is a results request listener: 10 fills EuroMillionResultHistory's list, 11 fills
 * EuroMillionResults' views, and 12 is PowerBallResultHistory's error. Each hides its screen's
 * progress bar.
 */
public final class AdRequestBuilder implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Filled only through addNetworkExtras; putAll copies the given keys in, so a later call
     * overwrites an earlier value stored under the same key.
     */
    public final Bundle networkExtras = new Bundle();
    public final Activity activity;
    public final int mode;

    public AdRequestBuilder() {
        // Delegates with a null activity and mode 0; for this form only networkExtras is used.
        this(null, 0);
    }

    public AdRequestBuilder(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public AdRequestBuilder addNetworkExtras(Bundle extras) {
        networkExtras.putAll(extras);
        // Returns this so that several bundles can be added in one chained expression.
        return this;
    }

    @Override
    public void onResponse(String response) {
        // Mode 10 is matched exactly; 11 and any other value take the default branch.
        switch (mode) {
            case 10:
                EuroMillionResultHistory history = (EuroMillionResultHistory) activity;
                try {
                    // addDraws appends each object of the array and then refreshes the list. A
                    // malformed element throws before notifyDataSetChanged, but the draws parsed
                    // before it stay in the adapter.
                    history.resultAdapter.addDraws(response);
                } catch (JSONException e) {
                    Log.e("AdRequestBuilder", "Bad EuroMillions history response", e);
                }
                // Placed after the try, so the bar is hidden whether parsing succeeded or failed.
                history.progressBar.setVisibility(View.GONE);
                return;
            default:
                // The latest draw: seven numbers and two bonus numbers.
                EuroMillionResults results = (EuroMillionResults) activity;
                try {
                    JSONObject draw = new JSONObject(response);
                    // getJSONArray and getInt throw JSONException when a key is missing or an
                    // index is out of range. For example, a numbers array of six entries fails at
                    // getInt(6), after the title and six views were already set.
                    JSONArray numbers = draw.getJSONArray("numbers");
                    JSONArray bonus = draw.getJSONArray("bonus");
                    results.titleText.setText(draw.getString("title"));
                    results.number1Text.setText(String.valueOf(numbers.getInt(0)));
                    results.number2Text.setText(String.valueOf(numbers.getInt(1)));
                    results.number3Text.setText(String.valueOf(numbers.getInt(2)));
                    results.number4Text.setText(String.valueOf(numbers.getInt(3)));
                    results.number5Text.setText(String.valueOf(numbers.getInt(4)));
                    results.number6Text.setText(String.valueOf(numbers.getInt(5)));
                    results.number7Text.setText(String.valueOf(numbers.getInt(6)));
                    results.bonus1Text.setText(String.valueOf(bonus.getInt(0)));
                    results.bonus2Text.setText(String.valueOf(bonus.getInt(1)));
                } catch (JSONException e) {
                    Log.e("AdRequestBuilder", "Bad EuroMillions result response", e);
                }
                results.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only mode 12 is used as an error listener.
        PowerBallResultHistory history = (PowerBallResultHistory) activity;
        // The activity must be a PowerBallResultHistory or the cast throws; the error itself is
        // not logged, only the loader is hidden.
        history.loader.setVisibility(View.GONE);
    }
}
