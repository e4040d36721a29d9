/*
 * Runs animations backwards: input 0.25 yields 0.75, and inputs 0 to 1 map to 1 to 0.
 */
package app.indicator;

import android.view.animation.Interpolator;

public final class ReverseInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float f) {
        return Math.abs(1.0f - f);
    }
}
