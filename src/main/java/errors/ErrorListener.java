package errors;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for a results request: logs the failure and hides the screen's loader.
 */
public final class ErrorListener implements Response.ErrorListener {
    private final View loader;

    public ErrorListener(View loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ErrorListener", "Request failed", error);
        loader.setVisibility(View.GONE);
    }
}
