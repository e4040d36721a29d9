/*
 * Reacts to MainActivity dialog buttons by mode. Every branch cancels the dialog first, then may
 * also finish the activity or open the overlay permission screen.
 */
package app.jalnetor.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.safedk.android.utils.Logger;

/**
 * Dialog click listener for MainActivity dialogs.
 * mode=0 closes the activity, mode=2 opens the overlay permission settings,
 * every other mode only cancels the dialog.
 */
public final class OverlayDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public OverlayDialogClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                dialog.cancel();
                activity.finish();
                break;
            // Mode 1 does the same as the default branch.
            case 1:
                dialog.cancel();
                break;
            case 2:
                dialog.cancel();
                // This action string opens the system's manage-overlay-permission settings screen,
                // and the package: URI scopes it to this app's own entry.
                Intent intent = new Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.getPackageName())
                );
                // Request code 0 is what MainActivity receives back in onActivityResult when the
                // user returns.
                safedkStartActivityForResult(activity, intent, 0);
                break;
            default:
                dialog.cancel();
                break;
        }
    }

    /**
     * Logs a fixed message, then launches for a result. A null intent returns without launching
     * anything.
     */
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

}
