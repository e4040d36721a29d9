package app.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The button of a "need more permissions" dialog: opens the given settings screen (mode 2 is the
 * vendor permission editor of AppliedAfterClockActivity).
 */
public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final Intent intent;

    public PermissionSettingsClickListener(int mode, Activity activity, Intent intent) {
        this.mode = mode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the settings screen starts, so it is no longer showing when the
        // user comes back.
        dialog.dismiss();
        activity.startActivity(intent);
    }
}
