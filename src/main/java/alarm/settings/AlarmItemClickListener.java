/*
 * Handles taps on an alarm row through one listener class with two modes, chosen by constructor
 * argument order. Mode 0 asks the AlarmActivity to show the time picker for the alarm. Mode 1
 * marks the alarm as the one being edited and launches the system ringtone picker for a result.
 */
package alarm.settings;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.ixdario.models.Alarm;
import app.util.DateFormatHelper;
import kotlin.jvm.internal.Intrinsics;

import com.safedk.android.utils.Logger;
import com.ixdario.activities.AlarmActivity;

public final class AlarmItemClickListener implements android.view.View.OnClickListener {

    // 0 opens the time picker, 1 opens the ringtone picker
    public final int mode;
    public final AlarmAdapter adapter;
    public final Alarm alarm;

    /**
     * Passing the alarm first gives mode 1 (ringtone picker), and passing the adapter first gives
     * mode 0 (time picker). The two signatures differ only in order, so swapping the arguments
     * swaps the behaviour.
     */
    public AlarmItemClickListener(Alarm alarmAlarm, AlarmAdapter alarmAdapter) {
        this.mode = 1;
        this.alarm = alarmAlarm;
        this.adapter = alarmAdapter;
    }

    public AlarmItemClickListener(AlarmAdapter alarmAdapter, Alarm alarmAlarm) {
        this.mode = 0;
        this.adapter = alarmAdapter;
        this.alarm = alarmAlarm;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.alarm, "$alarm");
                Context context = this.adapter.context;
                // If the adapter's context is not an AlarmActivity, the tap does nothing.
                AlarmActivity alarmActivity = context instanceof AlarmActivity ? (AlarmActivity) context : null;
                if (alarmActivity != null) {
                    Alarm alarm = this.alarm;
                    alarmActivity.showTimePicker(alarm);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.alarm, "$alarm");
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                StringBuilder sb = new StringBuilder();
                sb.append("Ringtone button clicked for alarm: ");
                sb.append(this.alarm.hour);
                sb.append(':');
                DateFormatHelper.logInt(sb, this.alarm.minute, "AlarmAdapter");
                Context adapterContext = this.adapter.context;
                AlarmActivity selectingActivity = adapterContext instanceof AlarmActivity ? (AlarmActivity) adapterContext : null;
                if (selectingActivity != null) {
                    // The alarm is stored on the activity because the picker's result is delivered
                    // to the activity under request code 5, not to this listener.
                    selectingActivity.selectedAlarm = this.alarm;
                }
                // The adapter's AlarmHost must be an AlarmActivity, or this cast throws
                // ClassCastException.
                AlarmActivity pickerActivity = (AlarmActivity) this.adapter.activity;
                pickerActivity.getClass();
                Log.d("AlarmActivity", "Ringtone selected for alarm: " + this.alarm.hour + ":" + this.alarm.minute);
                Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                // Type 1 is RingtoneManager.TYPE_RINGTONE. The picker opens on the device's
                // current default ringtone and also offers a "Default" entry.
                intent.putExtra("android.intent.extra.ringtone.TYPE", 1);
                intent.putExtra("android.intent.extra.ringtone.TITLE", "Select Ringtone");
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", RingtoneManager.getActualDefaultRingtoneUri(pickerActivity, 1));
                intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                startActivityForResultLogged(pickerActivity, intent, 5);
                break;
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
