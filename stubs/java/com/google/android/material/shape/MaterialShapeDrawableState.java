// Stand-in for the material library's shape drawable state, which cannot be had here.
package com.google.android.material.shape;

/**
 * The state of a MaterialShapeDrawable; its interpolation runs from 0 to 1.
 */
public final class MaterialShapeDrawableState {
    public float interpolation;
}
