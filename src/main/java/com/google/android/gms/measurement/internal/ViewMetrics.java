package com.google.android.gms.measurement.internal;

import android.content.Context;

/**
 * Pixel offsets the digital clock widgets place their texts and icons by: a value less a
 * dimension, or two values plus a dimension.
 */
public final class ViewMetrics {
    private ViewMetrics() {
    }

    public static float dimenOffset(Context context, int dimenId, int value) {
        // The dimension is in whole pixels. For example, value 100 less a 24 px dimension gives
        // 76. A dimension larger than value gives a negative offset.
        return value - context.getResources().getDimensionPixelSize(dimenId);
    }

    public static float dimenOffsetSum(Context context, int dimenId, int first, int second) {
        return first + second + context.getResources().getDimensionPixelSize(dimenId);
    }
}
