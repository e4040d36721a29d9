package app.jalnetor.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization complete listener that does nothing.
 */
public final class EmptyInitListener implements OnInitializationCompleteListener {

    /**
     * Passed to the ads initializer where a completion callback is required but no follow-up work
     * is needed.
     */
    public EmptyInitListener() {
    }

    /**
     * The status is ignored, so initialization failures are not reported here.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // No-op: nothing to do after initialization
    }
}
