// Stand-in for the material library's date picker confirm action, which cannot be had here.
package com.google.android.material.datepicker;

/**
 * Confirms the picked date.
 */
public class DatePickerConfirmAction {
    public boolean confirmed;

    public void confirm() {
        this.confirmed = true;
    }
}
