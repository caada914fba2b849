// Stand-in for a library's fading view holder, which cannot be had here: two drawables and the
// view that shows them.
package fading;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Two drawables faded together, and the view redrawn after each change.
 */
public class FadingDrawables {
    public Drawable firstDrawable;
    public Drawable secondDrawable;
    public View view;

    public FadingDrawables() {
    }
}
