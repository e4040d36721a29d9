/*
 * Deletes one alarm row: the alarm is removed from storage through the repository in the
 * background and from the adapter's list at once, and the row removal is animated.
 */
package alarm.settings;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.alarm.AlarmRepository;
import app.alarm.AlarmRemoveCoroutine;
import com.ixdario.models.Alarm;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The position captured at bind time is kept, but the row is looked up again when clicked.
 */
public final class AlarmDeleteListener implements android.view.View.OnClickListener {
    public final AlarmAdapter adapter;
    public final Alarm alarm;
    public final int position;

    public AlarmDeleteListener(AlarmAdapter alarmAdapter, Alarm alarmAlarm, int position) {
        this.adapter = alarmAdapter;
        this.alarm = alarmAlarm;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Alarm alarm = this.alarm;
        Intrinsics.checkNotNullParameter(alarm, "$alarm");
        AlarmRepository alarmRepository = this.adapter.viewModel;
        alarmRepository.getClass();
        // The storage removal runs on the IO dispatcher in the repository's viewModelScope and is
        // not awaited. The list update below happens immediately, whether or not that removal
        // finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(alarmRepository), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AlarmRemoveCoroutine(alarmRepository, alarm));
        // The index is read before removal because notifyItemRemoved needs the alarm's current
        // position, which can differ from the bind position after earlier deletions. If the alarm
        // is no longer in the list, nothing is notified.
        int index = this.adapter.alarms.indexOf(alarm);
        this.adapter.alarms.remove(alarm);
        if (index >= 0) {
            this.adapter.notifyItemRemoved(index);
        }
    }
}
