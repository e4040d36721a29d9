package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxError, with the "no fill" error every stand-in load ends with.
 */
public final class MaxError {
    public static final int NO_FILL = 204;

    @Override
    public String toString() {
        return "MaxError{code=" + NO_FILL + ", message=No fill}";
    }
}
