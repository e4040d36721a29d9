/*
 * Click handler for AppliedAfterClockActivity, with mode choosing the button. Mode 0 closes the
 * screen when the action button reads "Got it" and otherwise opens NotiPermissionActivity. Any
 * other mode toggles the overlay: when getTdDownloadSms reports it on, the handler stops
 * NextAppOverlayService and clears the stored flag. Otherwise it starts the overlay only once
 * phone-state permission and overlay drawing are both granted, and sends the user to the
 * permission screen if not. The paths share the activity's checkPending, overlayAllowed and
 * overlayStarted fields.
 */
package app.jalnetor.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NextAppOverlayService;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;
import com.safedk.android.utils.Logger;

import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final /* synthetic */ class AppliedClockClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ AppliedAfterClockActivity activity;

    public /* synthetic */ AppliedClockClickListener(AppliedAfterClockActivity appliedAfterClockActivity, int i) {
        this.mode = i;
        this.activity = appliedAfterClockActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AppliedAfterClockActivity appliedAfterClockActivity = this.activity;
        switch (i) {
            case 0:
                // The visible button label is compared exactly, so the label text alone decides
                // between closing and asking for permission.
                if (appliedAfterClockActivity.actionButton.getText().toString().equals("Got it")) {
                    appliedAfterClockActivity.finish();
                    return;
                } else {
                    // checkPending is raised before the jump to the permission screen; the overlay
                    // branch below repeats the same pair of steps.
                    appliedAfterClockActivity.checkPending = true;
                    startActivityWithLog(appliedAfterClockActivity, new Intent(appliedAfterClockActivity, NotiPermissionActivity.class));
                    return;
                }
            default:
                // getClass on prefs only forces a null check on the instance, since the flag is
                // read through a static method.
                appliedAfterClockActivity.prefs.getClass();
                if (BlockerPrefs.getTdDownloadSms()) {
                    // After these steps the stored flag and overlayStarted are both false, so the
                    // next click takes the start path below.
                    appliedAfterClockActivity.checkPending = false;
                    appliedAfterClockActivity.statusImage.setBackgroundResource(R.drawable.ic_switch_off);
                    appliedAfterClockActivity.stopService(new Intent(appliedAfterClockActivity, NextAppOverlayService.class));
                    appliedAfterClockActivity.prefs.getClass();
                    BlockerPrefs.setTdDownloadSms(false);
                    appliedAfterClockActivity.overlayStarted = false;
                    return;
                }
                // overlayAllowed is refreshed on each start attempt, because overlay drawing can
                // be revoked in system settings between clicks.
                appliedAfterClockActivity.overlayAllowed = Settings.canDrawOverlays(appliedAfterClockActivity);
                // 0 is PackageManager.PERMISSION_GRANTED. All three conditions must hold; for
                // example, with permission and overlay drawing granted but overlayStarted still
                // true, the click goes to the permission screen instead.
                if (ContextCompat.checkSelfPermission(appliedAfterClockActivity.getApplicationContext(), "android.permission.READ_PHONE_STATE") == 0 && appliedAfterClockActivity.overlayAllowed && !appliedAfterClockActivity.overlayStarted) {
                    appliedAfterClockActivity.startOverlayService();
                    return;
                } else {
                    appliedAfterClockActivity.checkPending = true;
                    startActivityWithLog(appliedAfterClockActivity, new Intent(appliedAfterClockActivity, NotiPermissionActivity.class));
                    return;
                }
        }
    }

    /**
     * Same wrapper as in RewardAdClickListener: logs a fixed trace line, then starts the activity,
     * skipping a null intent.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
