package app.jalnetor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;

/**
 * The buttons of the permission walkthrough's overlay dialog: mode 0 ("Ok") opens this app's
 * draw-over-other-apps setting for result 200, which NotiPermissionActivity checks on return;
 * mode 1 ("No") only closes the dialog.
 */
public final class OverlayDialogListener implements DialogInterface.OnClickListener {
    public final NotiPermissionActivity activity;
    public final int mode;

    public OverlayDialogListener(NotiPermissionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 200 must match the check NotiPermissionActivity makes when the settings
        // screen returns.
        if (mode == 0) {
            // The package: uri opens this app's own overlay entry rather than the list of all
            // apps.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 200);
        }
        // The dialog closes in both modes, after the settings screen has been started in mode 0.
        dialog.dismiss();
    }
}
