/*
 * Immutable holder of a list position, its AdSession and a showAd flag, all set in the
 * constructor.
 */
package app.clock.picker;

public final class AdCallbacks {
    public final AdSession adapter;
    public final boolean showAd;
    public final int position;

    public AdCallbacks(int position, AdSession adapter, boolean showAd) {
        this.adapter = adapter;
        this.showAd = showAd;
        this.position = position;
    }
}
