/*
 * Closes the dialog whose button was pressed: variant 0 dismisses it, variant 1 cancels it, and
 * any other variant leaves it open.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DialogButtonListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0: dialog.dismiss(); return;
            case 1: dialog.cancel(); return;
            default: return;
        }
    }
}
