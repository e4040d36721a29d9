package com.google.android.gms.internal.ads;

/**
 * Holder of a screen's AppLovin MAX native ad (NoteTextActivity): loader is the
 * MaxNativeAdLoader, shownAd the ad shown now, which NoteClickListener destroys when the next one
 * arrives.
 */
public final class x7 {
    public final int kind;
    public Object loader;
    public Object shownAd;

    /**
     * The second argument is ignored; only kind is kept.
     */
    public x7(int kind, int unused) {
        this.kind = kind;
    }
}
