// Stand-in for a library's text field end-icon controller, which cannot be had here.
package inputfield;

import android.widget.EditText;

/**
 * Controls an edit text; refresh marks that its state was brought up to date.
 */
public class TextFieldController {
    public EditText editText;
    public boolean refreshed;

    public void refresh() {
        this.refreshed = true;
    }
}
