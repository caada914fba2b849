// Stand-in for the material library's date picker confirm action, which cannot be had here.
package com.google.android.material.datepicker;

/**
 * Confirms the picked date.
 */
public class k_2 {
    public boolean confirmed;

    public void I() {
        this.confirmed = true;
    }
}
