/*
 * Makes the splash activity's R.id.webview view visible whenever it runs.
 */
package app.jalnetor.ui;

import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;

/**
 * Runnable that makes a view of SplashScrenActivity visible.
 */
public final class SplashVisibilityRunnable implements Runnable {

    public final SplashScrenActivity activity;

    public SplashVisibilityRunnable(SplashScrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The view is looked up when run executes, so the activity's current layout must contain
        // this id or the call fails with a NullPointerException.
        activity.findViewById(R.id.webview).setVisibility(View.VISIBLE);
    }
}
