package com.google.android.gms.measurement.internal;

import android.content.Context;

/** ViewMetrics under the names the medium digital widget calls them by. */
public final class LayoutMetrics {
    private LayoutMetrics() {
    }

    public static float centeredOffset(Context context, int dimenId, int value) {
        return ViewMetrics.dimenOffset(context, dimenId, value);
    }

    /**
     * The same as dimenOffsetSum, e.g. 10 + 20 plus an 8 px dimension gives 38.
     */
    public static float stackedOffset(Context context, int dimenId, int first, int second) {
        return ViewMetrics.dimenOffsetSum(context, dimenId, first, second);
    }
}
