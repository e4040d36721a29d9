/*
 * Immutable holder of an AdSession, an AdTarget kept as a Function0 callback, and a showAd flag.
 */
package app.clock.picker;

import kotlin.jvm.functions.Function0;

public final class AdRequest2 {
    public final boolean showAd;
    public final Function0 callback;
    public final AdSession adapter;

    public AdRequest2(AdSession adapter, AdTarget callback, boolean showAd) {
        this.callback = callback;
        this.showAd = showAd;
        this.adapter = adapter;
    }
}
