/*
 * Reacts to each alarm list delivered to the alarm screen. On first run, a null or empty list
 * starts a background job that seeds default alarms. Otherwise the list is logged and bound to the
 * screen's RecyclerView through a new AlarmAdapter. The boolean "setAlarmedit" in the private
 * (mode 0) "BlockerPrefrences" preferences records that seeding was started, so later empty lists
 * are shown as they are and not seeded again. The activity's viewModel and binding must be set
 * before a list arrives, and its sharedPreference must be set before a null or empty one arrives;
 * each unset one throws an uninitialized-property exception.
 */
package alarm.dialog;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import alarm.settings.AlarmAdapter;
import binding.ClockRowRenderer;
import com.ixdario.activities.AlarmActivity;
import com.ixdario.models.Alarm;
import app.settings.BlockerPrefs;
import kotlin.jvm.internal.Intrinsics;
import app.alarm.AlarmRepository;
import app.alarm.SeedDefaultAlarmsCoroutine;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AlarmListObserver implements Observer {
    public final AlarmActivity activity;

    public AlarmListObserver(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int marker = AlarmActivity.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");

        // Null and empty lists are handled alike here, and seeding happens only while the stored
        // flag is still false.
        if (list == null || list.isEmpty()) {
            if (this.activity.sharedPreference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }

            // Checks whether the default alarms have been inserted before
            if (!(BlockerPrefs.preferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).getBoolean("setAlarmedit", false)) {
                Log.d("AlarmActivity", "Alarm list is empty. Inserting default alarms...");

                AlarmRepository alarmRepository = this.activity.viewModel;
                if (alarmRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                SeedDefaultAlarmsCoroutine defaultAlarmCoroutine = new SeedDefaultAlarmsCoroutine(alarmRepository);
                // The seed job runs on the IO dispatcher in the repository's view-model scope, so
                // it has not finished when this method goes on.
                BuildersKt.launch(ViewModelKt.getViewModelScope(alarmRepository), Dispatchers.getIO(), CoroutineStart.DEFAULT, defaultAlarmCoroutine);

                // Save as default set in SharedPreferences
                if (this.activity.sharedPreference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // The flag is written right after the launch, not after seeding completes;
                // commit() waits until the write is stored.
                SharedPreferences.Editor editor = (BlockerPrefs.preferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).edit();
                editor.putBoolean("setAlarmedit", true);
                editor.commit();

                Log.d("AlarmActivity", "Default alarms inserted and SharedPreferences updated.");
                // No adapter is attached on this call.
                return; // Exit after inserting defaults
            }
        }

        // An empty list with the flag already true also reaches this point and ends up shown as an
        // empty list.
        Log.d("AlarmActivity", "Alarm list is not empty. Alarms already present:");

        // A null list gets here only when the flag was already true, and the checkNotNull below
        // then throws a NullPointerException.
        if (list != null) {
            for (Alarm alarm : (List<Alarm>) list) {
                int alarmId = alarm.alarmId;
                long timeInMillis = alarm.timeInMillis;
                String ringtoneUri = alarm.ringtoneUri;

                Log.d("AlarmActivity", "Alarm ID: " + alarmId + ", Time: " + timeInMillis + ", Ringtone URI: " + ringtoneUri);
            }
        }

        // Setup Adapter
        Intrinsics.checkNotNull(list);

        AlarmRepository alarmRepository = this.activity.viewModel;
        if (alarmRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // A new adapter replaces the old one on every delivery, so the RecyclerView is rebound
        // with the whole list each time.
        this.activity.adapter = new AlarmAdapter(this.activity, list, this.activity, alarmRepository, this.activity);

        ClockRowRenderer binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.alarmRecycler).setAdapter(this.activity.adapter);
    }
}
