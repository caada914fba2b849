package provider;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue, made on first use. When the system property API_BASE_PROPERTY is
 * set (e.g. "http://127.0.0.1:8080"), the leading https://host of each request URL is replaced by
 * it; unset, URLs go out as written.
 */
public final class RequestQueueProvider {
    public static final String API_BASE_PROPERTY = "lotto.api.base";

    private static RequestQueue queue;

    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            HurlStack.UrlRewriter rewriter = new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    // Read on each request, so the setting may change while the app runs.
                    String base = System.getProperty(API_BASE_PROPERTY);
                    if (base == null) {
                        return url;
                    }
                    return url.replaceFirst("^https://[^/]+", base);
                }
            };
            queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(rewriter));
        }
        return queue;
    }
}
