// Stand-in for the material library's bottom sheet behaviour, which cannot be had here: it only
// holds the sheet's background drawable.
package com.google.android.material.bottomsheet;

/**
 * A bottom sheet; i is its background drawable, or null.
 */
public class BottomSheetBehavior {
    public f2.g_2 i;
}
