package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.jalnetor.ui.RemoteConfigListener;

/**
 * The app's success callbacks, one class for several screens: kind says which targets it serves.
 * 7: the splash's consent information is up to date (targets the splash activity and its
 * RemoteConfigListener): the consent form is shown if one is required, and its outcome goes to
 * the listener.
 */
public final class ConsentInfoUpdatedCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConsentInfoUpdatedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        RemoteConfigListener listener = (RemoteConfigListener) second;
        // The same onConsentFormError handler also receives the form's outcome. UMP passes a null
        // error when no error occurred.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) first, listener::onConsentFormError);
    }
}
