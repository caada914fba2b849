package app.listeners;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The kind selects how each animated value is applied. The target must have the type that branch
 * casts to, or a ClassCastException is thrown. The animator must also produce Float values.
 */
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
                imageView.setRotation(value);
                break;

            case 1:
                value = (float) animator.getAnimatedValue();
                f2.g_2 drawable = ((BottomSheetBehavior) this.target).i;
                // The write and redraw are skipped when drawable is null or the value has not
                // changed.
                if (drawable != null && drawable.c_2.i != value) {
                    f2.f state = drawable.c_2;
                    state.i = value;
                    drawable.g = true;
                    drawable.invalidateSelf();
                }
                break;

            case 2:
                value = (float) animator.getAnimatedValue();
                ((TextInputLayout) this.target).x0.k(value);
                break;


            default:
                value = (float) animator.getAnimatedValue();
                // A value from 0 to 1 becomes an alpha from 0 to 255. For example, 0.5 gives 127
                // because the cast truncates 127.5.
                int alpha = (int) (255.0f * value);
                k0.k_2 holder = (k0.k_2) this.target;
                holder.c.setAlpha(alpha);
                holder.d.setAlpha(alpha);
                holder.s.invalidate();
                break;
        }
    }
}
