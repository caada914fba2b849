// Stand-in for the material library's floating-label animation state, which cannot be had here.
package com.google.android.material.textfield;

/**
 * How far a text field's label is expanded, from 0 to 1.
 */
public final class ExpansionState {
    public float fraction;

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
