package com.applovin.sdk;

/**
 * Stand-in for AppLovin's SDK configuration (the app reads none of its members).
 */
public final class AppLovinSdkConfiguration {
}
