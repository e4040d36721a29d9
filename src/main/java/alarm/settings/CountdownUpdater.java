/*
 * Refreshes a row's countdown text from AlarmAdapter.formatRemainingTime, then reposts itself on
 * the same handler every 60 seconds until that handler's callbacks are removed.
 */
package alarm.settings;

import android.os.Handler;
import android.widget.TextView;

import com.ixdario.models.Alarm;

public final class CountdownUpdater implements Runnable {
    public final AlarmViewHolder viewHolder;
    public final AlarmAdapter adapter;
    public final Alarm alarm;
    public final Handler handler;

    public CountdownUpdater(AlarmViewHolder alarmViewHolder, AlarmAdapter alarmAdapter, Alarm alarm, Handler handler) {
        this.viewHolder = alarmViewHolder;
        this.adapter = alarmAdapter;
        this.alarm = alarm;
        this.handler = handler;
    }

    @Override
    public final void run() {
        TextView countdownText = this.viewHolder.countdownText;
        this.adapter.getClass();
        // Ticks are counted from when this runs, not from minute boundaries, so the shown minutes
        // can trail the clock by up to a minute.
        countdownText.setText(AlarmAdapter.formatRemainingTime(this.alarm));
        // Refresh the countdown once a minute
        this.handler.postDelayed(this, 60000L);
    }
}
