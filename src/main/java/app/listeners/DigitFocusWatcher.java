/*
 * Moves keyboard focus along a row of single-digit fields: attached to one field, it focuses the
 * next field, given as target, as soon as the watched text is exactly one character long.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class DigitFocusWatcher implements TextWatcher {

    /**
     * Every branch of the switch below does the same thing, so index does not change what happens.
     */
    public final int index;
    public final EditText target;

    public DigitFocusWatcher(EditText target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Moves focus to the next field once a single character has been typed
        switch (index) {
            // Only a length of exactly 1 moves focus; pasting two characters or clearing the field
            // leaves focus where it is.
            case 0: if (text.length() == 1) target.requestFocus(); return;
            case 1: if (text.length() == 1) target.requestFocus(); return;
            case 2: if (text.length() == 1) target.requestFocus(); return;
            case 3: if (text.length() == 1) target.requestFocus(); return;
            case 4: if (text.length() == 1) target.requestFocus(); return;
            case 5: if (text.length() == 1) target.requestFocus(); return;
            case 6: if (text.length() == 1) target.requestFocus(); return;
            case 7: if (text.length() == 1) target.requestFocus(); return;
            default: if (text.length() == 1) target.requestFocus(); return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
