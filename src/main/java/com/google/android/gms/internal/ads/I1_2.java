package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import alarm.AlarmDao;
import app.jalnetor.ui.DigitalClockFragment;
import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.NumberAnalogView;

/**
 * The app's broadcast receivers, one class for several screens: mode says which target it serves
 * and what a broadcast does there.
 */
public final class I1_2 extends BroadcastReceiver {
    public final int mode;
    public final Object target;

    public I1_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 12: {
                // DigitalClockFragment: the battery level under both clock arrangements.
                DigitalClockFragment fragment = (DigitalClockFragment) target;
                String level = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100) + "%";
                fragment.labelText.setText(level);
                fragment.labelTextSecondary.setText(level);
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
            default:
                break;
        }
    }

    /** Mode 16, AlarmDao kind 23 (the watch editors): stores the battery level and shows it as "N%". */
    private static void showBatteryLabel(AlarmDao binding, Intent intent) {
        int level = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100);
        BlockerPrefs.setBatteryLevel(level);
        ((TextView) binding.primary).setText(level + "%");
    }
}
