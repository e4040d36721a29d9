/*
 * Handles clicks on the analog watch settings screen, chosen by mode. Mode 0 flips the analog
 * needle preference and swaps which of two analog clocks is shown. Mode 1 flips the digital needle
 * preference and shows or removes the digital clock. Any other mode opens the analog positioning
 * screen. Each toggle updates the stored preference, the toggle background and the view visibility
 * together so they stay in step.
 */
package talvavex;

import app.settings.BlockerPrefs;
import app.settings.ClockPreviewController;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesAnalogsActivity;
import com.safedk.android.utils.Logger;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class AnalogWatchClickListener implements View.OnClickListener {
    public final int mode;
    public final WatchesAnalogsActivity activity;

    public AnalogWatchClickListener(WatchesAnalogsActivity watchesAnalogsActivity, int i) {
        this.mode = i;
        this.activity = watchesAnalogsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        WatchesAnalogsActivity watchesAnalogsActivity = this.activity;
        switch (i) {
            case 0:
                BlockerPrefs appPreferences = watchesAnalogsActivity.prefs;
                appPreferences.getClass();
                // The static prefs field is reloaded before reading. A missing ShowNeddleAnalog
                // key counts as true, so the first click turns it off.
                BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                if (BlockerPrefs.prefs.getBoolean("ShowNeddleAnalog", true)) {
                    appPreferences.getClass();
                    BlockerPrefs.setShowNeedleAnalog(false);
                    watchesAnalogsActivity.fourthLayout.setBackgroundResource(R.drawable.toggle_off_bg);
                    // VISIBLE and INVISIBLE leave both analog clocks occupying their layout space
                    // while only one is drawn.
                    watchesAnalogsActivity.secondAnalogClock.setVisibility(0);
                    watchesAnalogsActivity.analogClock.setVisibility(4);
                    return;
                }
                appPreferences.getClass();
                BlockerPrefs.setShowNeedleAnalog(true);
                watchesAnalogsActivity.fourthLayout.setBackgroundResource(R.drawable.toggle_on_bg);
                watchesAnalogsActivity.analogClock.setVisibility(0);
                watchesAnalogsActivity.secondAnalogClock.setVisibility(4);
                return;
            case 1:
                BlockerPrefs appPreferences2 = watchesAnalogsActivity.prefs;
                appPreferences2.getClass();
                if (BlockerPrefs.getShowNeedleDigi()) {
                    appPreferences2.getClass();
                    BlockerPrefs.setShowNeedleDigi(false);
                    watchesAnalogsActivity.thirdLayout.setBackgroundResource(R.drawable.toggle_off_bg);
                    // GONE removes the digital clock from layout entirely, unlike the INVISIBLE
                    // used for the analog clocks.
                    watchesAnalogsActivity.digitalClock.setVisibility(8);
                    return;
                }
                appPreferences2.getClass();
                BlockerPrefs.setShowNeedleDigi(true);
                watchesAnalogsActivity.thirdLayout.setBackgroundResource(R.drawable.toggle_on_bg);
                watchesAnalogsActivity.digitalClock.setVisibility(0);
                return;
            default:
                ClockPreviewController clockPreviewController = watchesAnalogsActivity.clockPreview;
                // Builds an intent for PositionAnalogClockActivity and starts it from the preview
                // controller's activity.
                startActivitySafely((Activity) clockPreviewController.activity, new Intent((Activity) clockPreviewController.activity, PositionAnalogClockActivity.class));
                return;
        }
    }

    /**
     * Logs a fixed marker line, then starts the intent unless it is null, in which case nothing
     * happens. The intent passed in above is newly built and so is never null.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
