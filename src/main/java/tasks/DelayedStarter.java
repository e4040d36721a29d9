package tasks;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;

import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.SimpleDigitalGhari;
import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.ResizetPhotoActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.PrivacyPolicyScreenActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheDigitalView;
import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * The app's posted and threaded tasks, one class for several screens: mode says which target it
 * serves and what running it does there.
 */
public final class DelayedStarter implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedStarter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // The type of target depends on mode. A wrong pair fails with a ClassCastException.
        switch (mode) {
            case 18:
                // AppliedAfterClockActivity, 4 s after it opened: the switch hint goes away.
                ((android.app.Activity) target).findViewById(R.id.applied_hint).setVisibility(android.view.View.GONE);
                break;
            case 10:
                tickDigitalClock((SimpleDigitalGhari) target);
                break;
            // From API 33, image access needs READ_MEDIA_IMAGES instead of storage access.
            case 14:
                // The photo clock editor asks for the photos; its result handler opens the gallery.
                ((ResizetPhotoActivity) target).requestPermissions(new String[]{Build.VERSION.SDK_INT >= 33
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                break;
            case 15:
                // RoundCornerService and FlasheSideSerive: the edge light's time is up.
                ((Service) target).stopSelf();
                break;
            case 17:
                // NotiServiceListner, after an edge light: the lock screen reloads its notifications.
                ((Context) target).sendBroadcast(new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").putExtra("command", "list"));
                break;
            case 21:
                loadPolicyText((PrivacyPolicyScreenActivity) target);
                break;
            case 26:
                tickWatchDigitalView((WatcheDigitalView) target);
                break;
            default:
                break;
        }
    }

    /**
     * Mode 21, on its own thread: the first-run screen's policy text, the asset privacy_policy.txt,
     * is read into its builder and then shown.
     */
    private void loadPolicyText(PrivacyPolicyScreenActivity activity) {
        try {
            // reader and policyBuilder live on the activity. The builder is appended to, not
            // replaced.
            activity.reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("privacy_policy.txt")));
            String line;
            while ((line = activity.reader.readLine()) != null) {
                // readLine strips line ends, so each line gets its newline back.
                activity.policyBuilder.append(line).append('\n');
            }
            activity.reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Views may only be changed on the main thread. This runs after the catch, so on an
        // IOException the text read so far is still shown.
        activity.runOnUiThread(() -> activity.policyTextView.setText(activity.policyBuilder));
    }

    /** Mode 26: the watch editors' WatcheDigitalView, the same once-a-second tick as mode 10. */
    private void tickWatchDigitalView(WatcheDigitalView clock) {
        // Once detached, nothing is posted again, so the tick loop ends.
        if (!clock.detached) {
            tick(clock, clock.calendar, clock.format, clock.handler);
        }
    }

    /** Mode 10: SimpleDigitalGhari shows the time in its format, once a second while attached. */
    private void tickDigitalClock(SimpleDigitalGhari clock) {
        if (!clock.detached) {
            tick(clock, clock.calendar, clock.format, clock.handler);
        }
    }

    private void tick(TextView clock, Calendar calendar, String format, Handler handler) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        clock.setText(DateFormat.format(format, calendar));
        long now = SystemClock.uptimeMillis();
        // Posting this same task repeats the tick, aligned to the next whole second of uptime. At
        // now = 12345 the next tick runs at 13000.
        handler.postAtTime(this, now + (1000 - now % 1000));
    }
}
