/*
 * One animator update listener serves four target types, chosen by kind. Kind 0 rotates an
 * ImageView, 1 morphs a bottom sheet's shape drawable, 2 moves a TextInputLayout label, and any
 * other value fades two drawables together. The target must be of the type its kind casts to, and
 * the animator must yield Float values, or the casts fail.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeDrawableState;
import com.google.android.material.textfield.TextInputLayout;

import fading.FadingDrawables;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ViewAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ImageView imageView;
        switch (this.kind) {

            case 0:
                float value = (float) animator.getAnimatedValue();
                imageView = (ImageView) this.target;
                // The animated value is used directly as degrees.
                imageView.setRotation(value);
                break;

            case 1:
                value = (float) animator.getAnimatedValue();
                MaterialShapeDrawable drawable = ((BottomSheetBehavior) this.target).shapeDrawable;
                // Skips a missing drawable and unchanged values, so the drawable is invalidated
                // only when the interpolation really moves.
                if (drawable != null && drawable.drawableState.interpolation != value) {
                    MaterialShapeDrawableState state = drawable.drawableState;
                    state.interpolation = value;
                    drawable.stateChanged = true;
                    drawable.invalidateSelf();
                }
                break;

            case 2:
                value = (float) animator.getAnimatedValue();
                ((TextInputLayout) this.target).labelExpansion.setFraction(value);
                break;


            default:
                value = (float) animator.getAnimatedValue();
                // Maps 0..1 onto 0..255, truncating: 0.5 gives 127.
                int alpha = (int) (255.0f * value);
                FadingDrawables holder = (FadingDrawables) this.target;
                holder.firstDrawable.setAlpha(alpha);
                holder.secondDrawable.setAlpha(alpha);
                // The view is invalidated so the new alpha gets drawn.
                holder.view.invalidate();
                break;
        }
    }
}
