package app.jalnetor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;

/**
 * The buttons of the notification-access dialog on the settings screen: mode 0 ("Ok") opens the
 * system's notification-listener settings and marks the grant as pending, so onResume switches
 * the toggle on once access is given; mode 1 ("No") only closes the dialog.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final CustomizeAnalogClockActivity activity;
    public final int mode;

    public PermissionDialogClickListener(CustomizeAnalogClockActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            // The flag is set before leaving for settings, so it is already true when onResume
            // runs on return.
            activity.pendingListenerGrant = true;
            activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
        // The dialog closes in both modes, after the settings screen has been started in mode 0.
        dialog.dismiss();
    }
}
