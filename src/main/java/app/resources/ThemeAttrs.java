package app.resources;

// Attribute ids read from the theme
public abstract class ThemeAttrs {
    /**
     * The order of these ids fixes the index used to read each styled value.
     */
    public static final int[] themeAttrs = {2130969362, 2130969365, 2130969367};

    /** AperoNativeAdView: [0] layoutCustomNativeAd, [1] layoutLoading. */
    public static final int[] nativeAdViewAttrs = com.caldato.picture.always.display.edge.light.notifty.R.styleable.AperoNativeAdView;
}
