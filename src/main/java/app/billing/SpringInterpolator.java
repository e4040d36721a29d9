package app.billing;

import android.view.animation.Interpolator;

/**
 * {@link Interpolator} that perform simple Spring Effect interpolation using formulas.
 */
public final class SpringInterpolator implements Interpolator {
    public double decay;
    public double frequency;

    @Override
    public final float getInterpolation(float x) {
        // Computes 1 - e^(-x/decay)·cos(x·frequency): 0 at x=0, with oscillations that fade toward
        // 1.
        return (float) ((-1) * Math.pow(Math.E, (-x)/this.decay) * Math.cos(x * this.frequency) + 1);
    }
}
