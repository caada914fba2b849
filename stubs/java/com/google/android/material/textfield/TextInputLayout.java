// Stand-in for the material library's text input layout, which cannot be had here: a plain
// LinearLayout with its label's expansion state.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A text field layout; labelExpansion keeps how far its label is expanded.
 */
public class TextInputLayout extends LinearLayout {
    public final ExpansionState labelExpansion = new ExpansionState();

    public TextInputLayout(Context context) {
        super(context);
    }
}
