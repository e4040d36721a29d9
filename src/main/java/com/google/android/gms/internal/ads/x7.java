package com.google.android.gms.internal.ads;

/**
 * Holder of a screen's AppLovin MAX native ad (NoteTextActivity): c_3 is the MaxNativeAdLoader,
 * d the ad shown now, which NoteClickListener destroys when the next one arrives.
 */
public final class x7 {
    public final int kind;
    public Object c_3;
    public Object d;

    public x7(int kind, int unused) {
        this.kind = kind;
    }
}
