/*
 * Handles clicks on the digital watch settings screen, chosen by mode. Mode 0 toggles the date
 * text, mode 1 toggles the clock container, and any other mode opens the digital positioning
 * screen. The toggles keep their state in the activity's enabled and paused fields rather than in
 * preferences.
 */
package talvavex;

import app.settings.ClockPreviewController;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionDigitalClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesDigitalActivity;
import com.safedk.android.utils.Logger;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class DigitalWatchClickListener implements View.OnClickListener {
    public final int mode;
    public final WatchesDigitalActivity activity;

    public DigitalWatchClickListener(WatchesDigitalActivity watchesDigitalActivity, int i) {
        this.mode = i;
        this.activity = watchesDigitalActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        WatchesDigitalActivity watchesDigitalActivity = this.activity;
        switch (i) {
            case 0:
                // The enabled flag, the toggle background and the date visibility change together.
                // While the toggle is off, GONE removes the date from layout.
                if (watchesDigitalActivity.enabled) {
                    watchesDigitalActivity.topLayout.setBackgroundResource(R.drawable.toggle_off_bg);
                    watchesDigitalActivity.enabled = false;
                    watchesDigitalActivity.dateText.setVisibility(8);
                    return;
                }
                watchesDigitalActivity.topLayout.setBackgroundResource(R.drawable.toggle_on_bg);
                watchesDigitalActivity.enabled = true;
                watchesDigitalActivity.dateText.setVisibility(0);
                return;
            case 1:
                // paused being true means the container is shown. A click while it is true hides
                // the container with GONE and clears the flag; a click while it is false shows the
                // container and sets the flag.
                if (watchesDigitalActivity.paused) {
                    watchesDigitalActivity.bottomLayout.setBackgroundResource(R.drawable.toggle_off_bg);
                    watchesDigitalActivity.paused = false;
                    watchesDigitalActivity.clockContainer.setVisibility(8);
                    return;
                }
                watchesDigitalActivity.bottomLayout.setBackgroundResource(R.drawable.toggle_on_bg);
                watchesDigitalActivity.paused = true;
                watchesDigitalActivity.clockContainer.setVisibility(0);
                return;
            default:
                ClockPreviewController clockPreviewController = watchesDigitalActivity.previewController;
                // Opens PositionDigitalClockActivity from the preview controller's activity.
                startActivitySafely((Activity) clockPreviewController.activity, new Intent((Activity) clockPreviewController.activity, PositionDigitalClockActivity.class));
                return;
        }
    }

    /**
     * Logs a fixed marker line, then starts the intent unless it is null. The one caller passes a
     * newly built intent.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
