package animation;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.widget.TextView;

import app.util.DateFormatHelper;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesDigitalActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import android.content.Context;
import android.content.Intent;

import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;

/**
 * Posted clock tasks that carry a second value besides their target: mode says what running it
 * does.
 */
public final class ClockAnimator implements Runnable {
    /**
     * mode picks the action and the type of the other fields: 12 casts value to a Context, 13
     * casts target to a WatchesDigitalActivity. Any other mode runs and does nothing.
     */
    public final int mode;
    public final Object target;
    public final Object value;

    /**
     * Nothing is cast here, so a target or value of the wrong type only fails with a
     * ClassCastException when the task runs.
     */
    public ClockAnimator(Object target, Object value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 12: {
                // NextAppOverlayService, 500 ms after the screen went off: the lock-screen clock
                // comes up over the keyguard and the "lock screen up" flag (u_msgcode) is set.
                Context context = (Context) value;
                BlockerPrefs.setUserMsgCode(true);
                context.startActivity(new Intent(context, LockedScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 13:
                animateWatchText((WatchesDigitalActivity) target);
                break;
            default:
                break;
        }
    }

    /**
     * Mode 13: the digital editor's "anim" face shows the time in a random radial gradient with an
     * emboss, and draws it again every 5 seconds until the screen is left.
     */
    private void animateWatchText(WatchesDigitalActivity activity) {
        // This check is the only stop: once the screen is left, nothing is posted again and the
        // 5-second cycle ends.
        if (activity.backPressed) {
            return;
        }
        TextView text = activity.animatedText;
        String time = DateFormatHelper.formatCurrentDate(new SimpleDateFormat("hh:mm", Locale.getDefault()));
        text.setText(time);
        activity.paint.setTextSize(text.getTextSize());
        activity.paint.getTextBounds(time, 0, time.length(), activity.bounds);
        // Both are at least 1 because nextInt needs a positive bound and the gradient radius must
        // be above 0. Empty bounds would otherwise throw.
        int width = Math.max(1, activity.bounds.width());
        int height = Math.max(1, activity.bounds.height());
        text.getPaint().setShader(new RadialGradient(activity.random.nextInt(width), activity.random.nextInt(height), width,
                new int[]{activity.randomColor(), activity.randomColor(), activity.randomColor()}, null, Shader.TileMode.MIRROR));
        text.getPaint().setMaskFilter(activity.embossFilter);
        text.invalidate();
        // The same task is posted again, so each run schedules the next one 5000 ms later.
        activity.handler.postDelayed(this, 5000L);
    }
}
