package update;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.listeners.ViewClickHandler;

/**
 * Holds the in-app update manager and the activity that checks for updates. Once an update is
 * downloaded it offers a restart, which ViewClickHandler mode 2 completes.
 */
public final class UpdateHolder {
    public final Object manager;
    public final Activity activity;

    public UpdateHolder(Object manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public void completeUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("An update has just been downloaded.");
        builder.setPositiveButton("Restart", null);
        AlertDialog dialog = builder.create();
        // The positive listener is left null in the builder and set on the button after show().
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ViewClickHandler(this, 2));
    }
}
