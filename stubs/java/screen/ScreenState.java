// Stand-in for a library's screen-state holder, which cannot be had here.
package screen;

import android.app.Activity;

/**
 * A screen's activity and the state it is in.
 */
public final class ScreenState {
    public int state;
    public Activity activity;

    public ScreenState(Activity activity) {
        this.activity = activity;
    }
}
