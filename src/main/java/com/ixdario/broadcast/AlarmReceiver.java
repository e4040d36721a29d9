/*
 * Handles an alarm broadcast by showing a short toast, reading the ALARM_ID extra and starting
 * AlarmDialogActivity in a new task with that id. The launch goes through startContextActivity,
 * which logs the call and skips a null intent. Any exception from starting the activity is caught
 * and logged, so the receiver never fails because of it.
 */
package com.ixdario.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.safedk.android.utils.Logger;
import com.ixdario.activities.AlarmDialogActivity;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Alarm triggered", Toast.LENGTH_SHORT).show();
        if (context == null || intent == null) {
            Log.e("AlarmReceiver", "Context or Intent is null");
            return;
        }
        // -1 marks a broadcast without ALARM_ID; it is still forwarded to the dialog unchanged.
        int alarmId = intent.getIntExtra("ALARM_ID", -1);
        Log.d("AlarmReceiver", "Alarm ID received: " + alarmId);

        Log.d("AlarmReceiver", "AlarmService started for ID: " + alarmId);

        // Launch AlarmDialogActivity
        Intent dialogIntent = new Intent(context, AlarmDialogActivity.class);
        dialogIntent.putExtra("ALARM_ID", alarmId);
        // Required because a receiver's context is not an activity, and starting an activity from
        // it without a new task fails.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startContextActivity(context, dialogIntent);

            Log.d("AlarmReceiver", "AlarmDialogActivity launched successfully");
        } catch (Exception e) {
            Log.e("AlarmReceiver", "Failed to launch AlarmDialogActivity: " + e.getMessage());
        }
    }

    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
