// Stand-in for the material library's shape drawable, which cannot be had here: a plain fill that
// keeps its state and a dirty flag.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds. drawableState is its state; stateChanged marks that the state changed since
 * the last draw.
 */
public class MaterialShapeDrawable extends Drawable {
    public MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    public boolean stateChanged;

    private final Paint paint = new Paint();

    @Override
    public void draw(Canvas canvas) {
        stateChanged = false;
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
