// Stand-in for a library's password visibility toggle, which cannot be had here.
package inputfield;

import android.widget.EditText;

/**
 * Controls a password field; refresh marks that its state was brought up to date.
 */
public class PasswordToggleController {
    public EditText passwordField;
    public boolean refreshed;

    public void refresh() {
        this.refreshed = true;
    }
}
