/*
 * Handles the confirm click of the disclaimer dialog. When the checkbox is ticked, it saves the
 * accepted flag in the home screen's preferences and dismisses the dialog. Otherwise it sets an
 * error on the checkbox and leaves the dialog open.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import syroren.lotto.number.lottogame.HomeScreen;

public final class DisclaimerClickListener implements View.OnClickListener {
    public final HomeScreen screen;
    public final AlertDialog dialog;
    public final CheckBox checkBox;

    public DisclaimerClickListener(HomeScreen screen, CheckBox checkBox, AlertDialog dialog) {
        this.screen = screen;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            SharedPreferences.Editor editor = screen.preferences.edit();
            editor.putBoolean("disclaimer_accepted", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the dialog closes without waiting for the write.
            editor.apply();
            dialog.dismiss();
        } else {
            checkBox.setError("You must accept the disclaimer to use the app.");
        }
    }
}
