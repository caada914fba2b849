// Stand-in for a library's fading view holder, which cannot be had here: two drawables and the
// view that shows them.
package k0;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Two drawables faded together, and the view redrawn after each change.
 */
public class k_2 {
    public Drawable c;
    public Drawable d;
    public View s;

    public k_2() {
    }
}
