package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's broadcast receivers, one class for several screens: mode says which target it serves
 * and what a broadcast does there.
 */
public final class I1_2 extends BroadcastReceiver {
    public final int mode;
    public final Object target;

    public I1_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            default:
                break;
        }
    }
}
