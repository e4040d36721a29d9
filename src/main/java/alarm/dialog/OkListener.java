package alarm.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixdario.activities.AlarmActivity;

/**
 * "Ok" of the overlay-permission dialog: opens the system page that grants this app the overlay
 * permission; AlarmActivity.onActivityResult handles request code 101 when it returns.
 */
public final class OkListener implements DialogInterface.OnClickListener {
    public final AlarmActivity activity;

    public OkListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The "package:" URI with this app's package name opens the overlay setting for this app
        // alone, not the list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // 101 must match the request code that AlarmActivity.onActivityResult checks, or the
        // return from settings goes unhandled.
        activity.startActivityForResult(intent, 101);
    }
}
