package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxError, with the "no fill" error every stand-in load ends with.
 */
public final class MaxError {
    public static final int NO_FILL = 204;

    public int getCode() {
        return NO_FILL;
    }

    public String getMessage() {
        return "No fill";
    }
}
