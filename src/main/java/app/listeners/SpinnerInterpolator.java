/*
 * Drives a spinner's rotation by turning animation progress into a growing angle. Each call
 * multiplies progress by a factor that falls from 10 to 1 in steps of a tenth. It adds the
 * resulting turn to the spinner's stored currentAngle and returns the new total. The output
 * therefore depends on earlier calls, not only on input.
 */
package app.listeners;

import android.view.animation.Interpolator;

import syroren.lotto.number.lottogame.SpinnerNumber;

public final class SpinnerInterpolator implements Interpolator {
    public final SpinnerNumber spinner;

    public SpinnerInterpolator(SpinnerNumber spinner) {
        this.spinner = spinner;
    }

    @Override
    public final float getInterpolation(float input) {
        float speedFactor;
        // Example: input 0.95 falls in the last band with factor 1, adding 0.95 × 360 ×
        // angleThreshold.
        if (input < 0.1) {
            speedFactor = 10.0f;
        } else if (input < 0.2) {
            speedFactor = 9.0f;
        } else if (input < 0.3) {
            speedFactor = 8.0f;
        } else if (input < 0.4) {
            speedFactor = 7.0f;
        } else if (input < 0.5) {
            speedFactor = 6.0f;
        } else if (input < 0.6) {
            speedFactor = 5.0f;
        } else if (input < 0.7) {
            speedFactor = 4.0f;
        } else if (input < 0.8) {
            speedFactor = 3.0f;
        } else if (input < 0.9) {
            speedFactor = 2.0f;
        } else {
            speedFactor = 1.0f;
        }

        // Example: input 0.25 gives factor 8, so the angle grows by 2.0 × 360 × angleThreshold, which is
        // 720 × angleThreshold.
        float effectiveInput = input * speedFactor;

        SpinnerNumber tempSpinner = this.spinner;
        float currentAngle = tempSpinner.currentAngle;
        tempSpinner.currentAngle = currentAngle + (effectiveInput * 360.0f * tempSpinner.angleThreshold);

        return tempSpinner.currentAngle;
    }
}
