/*
 * Once the mobile ads SDK reports that initialization has finished, a new AdManager is built for
 * the splash activity and stored in its public helper field, so ad code should not expect helper
 * to be set before this callback.
 */
package app.jalnetor.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;

import app.ads.AdManager;

/**
 * Initialization complete listener that creates the AdManager of SplashScrenActivity.
 */
public final class AdInitListener implements OnInitializationCompleteListener {

    public final SplashScrenActivity activity;

    public AdInitListener(SplashScrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        activity.helper = new AdManager(activity);
    }
}
