// Stand-in for the material library's bottom sheet behaviour, which cannot be had here: it only
// holds the sheet's background drawable.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A bottom sheet; shapeDrawable is its background drawable, or null.
 */
public class BottomSheetBehavior {
    public MaterialShapeDrawable shapeDrawable;
}
