/*
 * Runs a deferred step for NotiPermissionActivity. Mode 0 checks the overlay permission again and
 * either closes the activity or shows its permission dialog again; any other mode just closes it.
 */
package app.jalnetor.ui;

import android.provider.Settings;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;

/**
 * Runnable for NotiPermissionActivity.
 * mode=0: finish if the overlay permission is granted, else ask for it
 * any other mode: finish
 */
public final class NotiPermissionRunnable implements Runnable {

    public final int mode;
    public final NotiPermissionActivity activity;

    public NotiPermissionRunnable(NotiPermissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        NotiPermissionActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The permission is read when run executes, not when the runnable is built, so a
                // grant made in between is seen.
                if (Settings.canDrawOverlays(activity)) {
                    activity.finish();
                } else {
                    activity.showOverlayPermissionDialog();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
