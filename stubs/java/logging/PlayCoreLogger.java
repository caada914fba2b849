// Stand-in for the app store library's logger, which cannot be had here.
package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Logs at INFO under its tag.
 */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object[] args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
