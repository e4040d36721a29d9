package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AppLovin MAX's banner view: an empty view whose loads never fill.
 */
public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, so no listener is ever called; MAX loads and reports the result.
     */
    public void loadAd() {
    }
}
