/*
 * Handles MainActivity button clicks, with the behaviour chosen by the mode given at construction.
 * Mode 0 toggles the overlay service. It either stops the service and records it as off, or starts
 * it and records it as on when the overlay and phone-state permissions are granted; otherwise it
 * sends the user to NotiPermissionActivity. Other modes open RoundLightActivity once overlays are
 * allowed, or show a dialog whose buttons are handled by OverlayDialogClickListener.
 */
package app.jalnetor.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.compat.ForegroundCompat;
import app.settings.BlockerPrefs;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundLightActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NextAppOverlayService;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;
import com.safedk.android.utils.Logger;

/**
 * Click listener for MainActivity buttons.
 * mode=0 toggles the overlay service; any other mode opens RoundLightActivity
 * or asks for the draw-over-other-apps permission.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The saved flag, not the actual state of the service, decides which way the
                // toggle goes.
                if (BlockerPrefs.isOverlayServiceOn()) {
                    activity.menuButton.setBackgroundResource(R.drawable.ic_switch_off);
                    Intent intent = new Intent(activity, NextAppOverlayService.class);
                    activity.stopService(intent);
                    Boolean flg = false;
                    BlockerPrefs.setOverlayServiceOn(flg);
                    // Clearing adLoaded re-arms the start branch so that a later click can start
                    // the service again.
                    activity.adLoaded = false;
                } else {
                    // showAds is overwritten with the current overlay permission on every start
                    // attempt.
                    activity.showAds = Settings.canDrawOverlays(activity);
                    boolean b = ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                    // adLoaded guards against a second start. If it is already true, the click
                    // falls through to the permission screen even when both permissions are
                    // granted.
                    if (b && activity.showAds && !activity.adLoaded) {
                        activity.adLoaded = true;
                        Intent startIntent = new Intent(activity, NextAppOverlayService.class);
                        // From API 26 a service started this way must be started as a foreground
                        // service, so ForegroundCompat is used there; older versions use plain
                        // startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ForegroundCompat.startMainForegroundService(activity, startIntent);
                        } else {
                            activity.startService(startIntent);
                        }
                        activity.menuButton.setBackgroundResource(R.drawable.ic_switch_on);
                        Boolean flg = true;
                        BlockerPrefs.setOverlayServiceOn(flg);
                    } else {
                        safedkStartActivity(activity, new Intent(activity, NotiPermissionActivity.class));
                    }
                }
                break;
            default:
                if (Settings.canDrawOverlays(activity)) {
                    safedkStartActivity(activity, new Intent(activity, RoundLightActivity.class));
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Please enable Draw Overlay over other apps permission." +
                        "We need this for Edge light feature which will enable us to show Edge light on your screen corners.");
                builder.setCancelable(true);
                // Ok uses mode 2, which opens the system overlay settings for this package. No
                // uses mode 3, which falls to the default branch and only cancels the dialog.
                builder.setPositiveButton("Ok", new OverlayDialogClickListener(activity, 2));
                builder.setNegativeButton("No", new OverlayDialogClickListener(activity, 3));
                builder.create().show();
                return;
        }
    }

    /**
     * Logs a fixed message, then starts the activity. A null intent is ignored rather than passed
     * on.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
