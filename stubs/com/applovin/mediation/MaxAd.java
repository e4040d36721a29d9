package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd: a loaded ad. The stand-in loaders never fill.
 */
public interface MaxAd {
}
