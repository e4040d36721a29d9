package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest (play-services-ads is not served): a request carries nothing, as
 * the stand-in ad classes never contact an ad server.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
