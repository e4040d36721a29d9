/*
 * Receives the mobile ads initialization callback and does nothing with the status, for callers
 * that must supply a listener but need no follow-up work.
 */
package app.jalnetor.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization complete listener that ignores the status.
 */
public final class AdInitLogListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
