// Stand-in for the material library's date picker fragment, which cannot be had here: it only keeps
// which selector (1 or 2) is shown.
package com.google.android.material.datepicker;

/**
 * A date picker that switches between two selectors.
 */
public class DatePickerFragment {
    public int selector;

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
