package animation;

import android.content.Context;
import android.content.Intent;

import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;

/**
 * Posted clock tasks that carry a second value besides their target: mode says what running it
 * does.
 */
public final class ClockAnimator implements Runnable {
    public final int mode;
    public final Object target;
    public final Object value;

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
            default:
                break;
        }
    }
}
