package com.google.android.ump;

/**
 * Stand-in for the UMP consent SDK's ConsentForm callbacks.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
