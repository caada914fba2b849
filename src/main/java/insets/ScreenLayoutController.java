package insets;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import syroren.lotto.number.lottogame.EuroMillionResultHistory;
import syroren.lotto.number.lottogame.PowerBallResultHistory;
import syroren.lotto.number.lottogame.PowerBallResults;

/**
 * Built with a window and its decor view it hides the system bars, which a swipe shows again for
 * a while. Built with an activity and a mode it is a results request listener: 13 is
 * EuroMillionResultHistory's error, 14 fills PowerBallResultHistory's list, and 15 fills
 * PowerBallResults' topic and six balls. Each hides its screen's loader.
 */
public final class ScreenLayoutController implements Response.Listener<String>, Response.ErrorListener {
    public final WindowInsetsControllerCompat controller;
    public final Activity activity;
    public final int mode;

    public ScreenLayoutController(Window window, View view) {
        this.controller = new WindowInsetsControllerCompat(window, view);
        this.activity = null;
        this.mode = 0;
    }

    public ScreenLayoutController(Activity activity, int mode) {
        this.controller = null;
        this.activity = activity;
        this.mode = mode;
    }

    public void configure() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    // Called by InsetsListener each time insets are applied, so the bars stay hidden.
    public void applyInsets() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 14:
                PowerBallResultHistory history = (PowerBallResultHistory) activity;
                try {
                    history.historyAdapter.addDraws(response);
                } catch (JSONException e) {
                    Log.e("ScreenLayoutController", "Bad PowerBall history response", e);
                }
                history.loader.setVisibility(View.GONE);
                return;
            default:
                // The latest draw: six balls.
                PowerBallResults results = (PowerBallResults) activity;
                try {
                    JSONObject draw = new JSONObject(response);
                    JSONArray numbers = draw.getJSONArray("numbers");
                    results.topicView.setText(draw.getString("title"));
                    results.firstBallView.setText(String.valueOf(numbers.getInt(0)));
                    results.secondBallView.setText(String.valueOf(numbers.getInt(1)));
                    results.thirdBallView.setText(String.valueOf(numbers.getInt(2)));
                    results.fourthBallView.setText(String.valueOf(numbers.getInt(3)));
                    results.fifthBallView.setText(String.valueOf(numbers.getInt(4)));
                    results.sixthBallView.setText(String.valueOf(numbers.getInt(5)));
                } catch (JSONException e) {
                    Log.e("ScreenLayoutController", "Bad PowerBall result response", e);
                }
                results.loader.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only mode 13 is used as an error listener.
        EuroMillionResultHistory history = (EuroMillionResultHistory) activity;
        history.progressBar.setVisibility(View.GONE);
    }
}
