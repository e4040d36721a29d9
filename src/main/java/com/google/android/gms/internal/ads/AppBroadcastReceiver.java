package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import alarm.AlarmDao;
import app.jalnetor.ui.DigitalClockFragment;
import app.melradex.NotificationLoadTask;
import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.NumberAnalogView;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NextAppOverlayService;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;

/**
 * The app's broadcast receivers, one class for several screens: mode says which target it serves
 * and what a broadcast does there.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int mode;
    public final Object target;

    public AppBroadcastReceiver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any mode not listed here ignores the broadcast.
        switch (mode) {
            case 12: {
                // DigitalClockFragment: the battery level under both clock arrangements.
                DigitalClockFragment fragment = (DigitalClockFragment) target;
                // The level is multiplied before dividing so integer division does not truncate to
                // 0. Level 45 of scale 50 gives "90%", and level 2 of scale 3 gives "66%". A
                // missing scale counts as 100 and a missing level as 0.
                String level = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100) + "%";
                fragment.labelText.setText(level);
                fragment.labelTextSecondary.setText(level);
                break;
            }
            case 5: {
                // CornerClockActivity: the battery level under both clock styles.
                CornerClockActivity activity = (CornerClockActivity) target;
                // This uses the same percentage arithmetic as mode 12.
                String percent = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100) + "%";
                activity.headerText.setText(percent);
                activity.percentText.setText(percent);
                break;
            }
            case 6:
                // NumberAnalogView: the time or the time zone changed.
                ((NumberAnalogView) target).updateTime();
                ((NumberAnalogView) target).invalidate();
                break;
            case 16:
                showBatteryLabel((AlarmDao) target, intent);
                break;
            case 10:
                // NextAppOverlayService: the screen went off (or the debug action): show the lock-screen clock.
                if (!Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    ((NextAppOverlayService) target).checkChargeState(context);
                }
                break;
            case 11:
                // NotiServiceListner: the "list" command reloads the notifications shown on the lock-screen clock.
                if ("list".equals(intent.getStringExtra("command"))) {
                    // Each "list" command starts a new load task.
                    new NotificationLoadTask((NotiServiceListner) target, 1).execute();
                }
                break;
            default:
                break;
        }
    }

    /** Mode 16, AlarmDao kind 23 (the watch editors): stores the battery level and shows it as "N%". */
    private static void showBatteryLabel(AlarmDao binding, Intent intent) {
        int level = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100);
        // The stored value is the bare number, and only the label gets the % sign.
        BlockerPrefs.setBatteryLevel(level);
        ((TextView) binding.primary).setText(level + "%");
    }
}
