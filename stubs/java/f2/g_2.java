// Stand-in for the material library's shape drawable, which cannot be had here: a plain fill that
// keeps its state and a dirty flag.
package f2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds. c_2 is its state; g marks that the state changed since the last draw.
 */
public class g_2 extends Drawable {
    public f c_2 = new f();
    public boolean g;

    private final Paint paint = new Paint();

    @Override
    public void draw(Canvas canvas) {
        g = false;
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
