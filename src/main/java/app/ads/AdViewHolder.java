package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * The views of one bottom banner (BannerAdController): the host activity, the outer layout it
 * shows, the container and the AdMob banner in it.
 */
public final class AdViewHolder {
    /**
     * All four fields start null, so they must be set before the banner's listener runs.
     */
    public Activity activity;
    public FrameLayout adLayout;
    public FrameLayout adContainer;
    public AdView adView;
}
