package com.ixdario.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import alarm.dialog.DialogClickListener;
import alarm.dialog.RingtonePlaybackTask;
import com.ixdario.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The ringing screen that AlarmReceiver opens for ALARM_ID: it plays the alarm's ringtone; Stop
 * ends it and Snooze sets it again 10 minutes on.
 */
public final class AlarmDialogActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_dialog);
        // -1 when the intent has no ALARM_ID. Both buttons and the playback task get that id as it
        // is.
        int alarmId = getIntent().getIntExtra("ALARM_ID", -1);
        // The second argument picks the action: 0 for the stop button, 1 for snooze.
        findViewById(R.id.stopAlarmButton).setOnClickListener(new DialogClickListener(alarmId, 0, this));
        findViewById(R.id.snoozeAlarmButton).setOnClickListener(new DialogClickListener(alarmId, 1, this));
        // The database read and the player's prepare block, so the ringtone starts off the main
        // thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new RingtonePlaybackTask(this, alarmId, null));
    }
}
