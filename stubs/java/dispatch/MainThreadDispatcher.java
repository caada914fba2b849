// Stand-in for the app store's callback dispatcher, which cannot be had here.
package dispatch;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the update service's work on the main looper.
 */
public final class MainThreadDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
