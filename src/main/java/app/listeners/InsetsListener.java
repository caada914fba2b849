/*
 * Routes window-inset dispatch for a view through a ScreenLayoutController. On each dispatch the
 * owner re-applies its insets first. Then the view's own default onApplyWindowInsets runs, and its
 * return value is what the framework continues to dispatch. Every one of the ten branches runs
 * these same two steps, so the mode value does not change the outcome.
 */
package app.listeners;

import insets.ScreenLayoutController;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final ScreenLayoutController owner;
    public final int mode;

    public InsetsListener(ScreenLayoutController ctrl, int mode) {
        this.mode = mode;
        owner = ctrl;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (mode) {
            case 0:
                // applyInsets takes no arguments, so the controller works from its own state
                // rather than from the insets passed in.
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 1:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 2:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 3:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 4:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 5:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 6:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 7:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            case 8:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
            default:
                owner.applyInsets();
                return v.onApplyWindowInsets(insets);
        }
    }
}
