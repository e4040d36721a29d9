package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.settings.BlockerPrefs;

/**
 * One per wallpaper engine: registers on the service a receiver that stores the battery level
 * the engines draw. The engine unregisters receiver from context in its onDestroy.
 */
public final class ScreenReceiverHelper {
    public final Object context;
    public final Object receiver;

    public ScreenReceiverHelper(Context context, BlockerPrefs settings) {
        this.context = context;
        BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int level = intent.getIntExtra("level", -1);
                // With no extras, level -1 skips the update, and the check on scale rules out a
                // division by zero.
                int scale = intent.getIntExtra("scale", 100);
                if (level >= 0 && scale > 0) {
                    // A whole percent, rounded down: level 37 of scale 50 gives 74.
                    BlockerPrefs.setBatteryLevel(level * 100 / scale);
                }
            }
        };
        this.receiver = batteryReceiver;
        // The battery intent is sticky, so the current level arrives right after registering.
        context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
