/*
 * Shows each alarm as a card row: onCreateViewHolder inflates the row layout and wraps its child
 * views in an AlarmViewHolder, and onBindViewHolder fills it with the alarm's time, switch,
 * countdown, ringtone title and one of three card colors. Clicks go to separate listener objects
 * that hold this adapter. AlarmItemClickListener opens the time picker or the ringtone picker,
 * AlarmSwitchListener handles the switch and AlarmDeleteListener handles deletion. The countdown
 * is kept current by a CountdownUpdater posted on a per-row Handler, which is kept in the
 * countdown view's tag so the next bind of that row can stop it. The alarms list is the caller's
 * own list, and deletions remove entries from it directly.
 */
package alarm.settings;

import app.settings.ClockPreviewController;

import android.content.Context;
import android.icu.util.Calendar;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.alarm.AlarmHost;
import app.alarm.AlarmRepository;
import com.ixdario.models.Alarm;
import app.util.DateFormatHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.ixdario.R;
import com.ixdario.activities.AlarmActivity;

import java.util.Arrays;
import java.util.List;

public final class AlarmAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List alarms;
    public final AlarmHost activity;
    public final AlarmRepository viewModel;
    public final RefreshEvent callbacks;

    /**
     * Only alarms is null-checked. The list reference is stored as given, so the removals made by
     * AlarmDeleteListener also shrink the caller's list.
     */
    public AlarmAdapter(AlarmActivity alarmActivity, List alarms, AlarmActivity activity, AlarmRepository viewModel, AlarmActivity activityCallbacks) {
        Intrinsics.checkNotNullParameter(alarms, "alarms");
        this.context = alarmActivity;
        this.alarms = alarms;
        this.activity = activity;
        this.viewModel = viewModel;
        this.callbacks = activityCallbacks;
        Log.d("AlarmAdapter", "Adapter created with " + alarms.size() + " alarms");
    }

    @Override
    public final int getItemCount() {
        return alarms.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // the returned holder's view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_alarm, viewGroup, false);
        // missingId is advanced before each lookup, so the exception at the end names the first
        // child view the layout lacks.
        int missingId = R.id.alarmSwitch;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.alarmSwitch);
        if (switchCompat != null) {
            missingId = R.id.alarmTimeText;
            TextView alarmTimeText = (TextView) ViewBindings.findChildViewById(inflate, R.id.alarmTimeText);
            if (alarmTimeText != null) {
                missingId = R.id.countdownTimerText;
                TextView countdownTimerText = (TextView) ViewBindings.findChildViewById(inflate, R.id.countdownTimerText);
                if (countdownTimerText != null) {
                    missingId = R.id.ringtoneName;
                    TextView ringtoneNameText = (TextView) ViewBindings.findChildViewById(inflate, R.id.ringtoneName);
                    if (ringtoneNameText != null) {
                        missingId = R.id.ringtoneResource;
                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.ringtoneResource);
                        if (button != null) {
                            missingId = R.id.ringtoneSelectButton;
                            TextView ringtoneSelectText = (TextView) ViewBindings.findChildViewById(inflate, R.id.ringtoneSelectButton);
                            if (ringtoneSelectText != null) {
                                // The inflated root is both the root and the card of the binding,
                                // so the item layout's root must be a CardView or this cast fails.
                                ClockPreviewController binding = new ClockPreviewController((CardView) inflate, (CardView) inflate, switchCompat, alarmTimeText, countdownTimerText, ringtoneNameText, button, ringtoneSelectText);
                                return new AlarmViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(alarmViewHolder, "holder");
        // A new Handler is made on each bind and uses the looper of the binding thread, which is
        // the UI thread in RecyclerView.
        Handler handler = new Handler();
        // The holder stays empty when the alarm is unchecked and holds the CountdownUpdater when
        // it is checked. It is handed to AlarmSwitchListener together with the handler.
        final Ref.ObjectRef pickerState = new Ref.ObjectRef();
        Alarm alarm = (Alarm) this.alarms.get(position);
        // Converts the hour to 12-hour form, for example 0 or 12 gives 12 and 13 gives 1.
        int hour12 = alarm.hour % 12;
        if (hour12 == 0) {
            hour12 = 12;
        }
        // For example, hour 7, minute 5 and state "AM" give "07 : 05 AM".
        String timeString = String.format("%02d : %02d %s", Arrays.copyOf(new Object[]{Integer.valueOf(hour12), Integer.valueOf(alarm.minute), alarm.state}, 3));
        TextView textView = alarmViewHolder.timeText;
        textView.setText(timeString);
        textView.setText(timeString);
        // A recycled row still carries the previous alarm's switch listener: drop it before
        // setChecked, so only this alarm's listener below reacts to the switch.
        alarmViewHolder.toggle.setOnCheckedChangeListener(null);
        // A recycled row may still run the previous alarm's countdown: stop it on its own handler.
        Object previousHandler = alarmViewHolder.countdownText.getTag();
        if (previousHandler instanceof Handler) {
            ((Handler) previousHandler).removeCallbacksAndMessages(null);
        }
        // This bind's handler is stored for the next rebind of this row, which stops the updater
        // through the tag check above.
        alarmViewHolder.countdownText.setTag(handler);
        if (alarm.checked) {
            alarmViewHolder.toggle.setChecked(true);
            alarmViewHolder.countdownText.setVisibility(View.VISIBLE);
            AlarmAdapter alarmAdapter = AlarmAdapter.this;
            CountdownUpdater runnable = new CountdownUpdater(alarmViewHolder, alarmAdapter, alarm, handler);
            pickerState.element = runnable;
            // A delay of 0 shows the first countdown on the next message loop turn. After that,
            // the updater reposts itself every minute.
            handler.postDelayed(runnable, 0L);
        } else {
            alarmViewHolder.toggle.setChecked(false);
            alarmViewHolder.countdownText.setVisibility(View.INVISIBLE);
        }
        // This argument order selects mode 0, so tapping the time text opens the time picker.
        textView.setOnClickListener(new AlarmItemClickListener(this, alarm));
        alarmViewHolder.toggle.setOnCheckedChangeListener(new AlarmSwitchListener(this, alarm, alarmViewHolder, pickerState, handler));
        // The reversed argument order selects mode 1, so the ringtone button opens the ringtone
        // picker.
        AlarmItemClickListener clickListener = new AlarmItemClickListener(alarm, this);
        alarmViewHolder.ringtoneButton.setOnClickListener(clickListener);
        // The bind position is captured here, but deletion looks the alarm up again in the list.
        AlarmDeleteListener deleteListener = new AlarmDeleteListener(this, alarm, position);
        alarmViewHolder.deleteButton.setOnClickListener(deleteListener);
        // The fallback title is kept when the alarm has no ringtone URI or when the ringtone
        // reports no title.
        String ringtoneTitle = "Default Ringtone";
        if (alarm.ringtoneUri != null) {
            String title = RingtoneManager.getRingtone(context, Uri.parse(alarm.ringtoneUri)).getTitle(context);
            if (title != null) {
                ringtoneTitle = title;
            }
        }
        alarmViewHolder.ringtoneText.setText(ringtoneTitle);
        // Cards cycle through three background colors
        int colorIndex = position % 3;
        CardView cardView = alarmViewHolder.card;
        // For example, position 4 gives index 1 and the second color, and position 6 gives index 0
        // and the first color.
        if (colorIndex != 0) {
            if (colorIndex != 1) {
                if (colorIndex == 2) {
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.alarm_card_third));
                }
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.alarm_card_second));
            }
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.alarm_card_first));
        }
    }

    /**
     * Returns the time from now until the next occurrence of the alarm's hour and minute, as "Ring
     * in H h M minutes". The alarm's hour is 12-hour with state "AM" or "PM".
     */
    public static String formatRemainingTime(Alarm alarm) {
        int hours;
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        Log.d("AlarmAdapter", "Calculating time difference for alarm: " + alarm.hour + ":" + alarm.minute + " " + alarm.state);
        int hour = alarm.hour;
        int hour24 = 0;
        // PM adds 12 except for 12 PM, which stays 12. 12 AM becomes 0, and any other AM hour is
        // kept. For example, 3 PM gives 15.
        if (Intrinsics.areEqual(alarm.state, "PM") && hour != 12) {
            hour24 = hour + 12;
        } else {
            if (Intrinsics.areEqual(alarm.state, "AM") && hour == 12) {
                Log.d("AlarmAdapter", "Converting 12 AM to 0 hours");
            } else {
                hour24 = hour;
            }
        }
        Log.d("AlarmAdapter", "Converted hour in 24-hour format: " + hour24);
        // Calendar field 11 is HOUR_OF_DAY and field 12, read below, is MINUTE, both on the
        // current device time.
        int currentHour = Calendar.getInstance().get(11);
        int hourDiff = hour24 - currentHour;
        // An alarm hour earlier than the current hour is taken as tomorrow's.
        if (hourDiff < 0) {
            hourDiff += 24;
        }
        int currentMinute = Calendar.getInstance().get(12);
        int minutes = alarm.minute - currentMinute;
        // A minute shortfall borrows an hour. With the alarm at 3:10 PM and the time now 16:20,
        // hourDiff is 23 and minutes is 50, so hours is 22.
        if (minutes < 0) {
            minutes += 60;
            hours = hourDiff - 1;
        } else {
            hours = hourDiff;
        }
        // This covers the same-hour case where the minute has already passed. With the alarm at
        // 7:30 AM and the time now 7:45, hours is -1, so it becomes 23 and the result is 23 h 45
        // minutes.
        if (hours < 0) {
            hours += 24;
        }
        Log.d("AlarmAdapter", DateFormatHelper.concatMixed("Time difference calculated: ", hours, " hours and ", minutes, " minutes"));
        // The result stays within 0 to 23 hours and 0 to 59 minutes. An alarm set for the current
        // minute reads "Ring in 0 h 0 minutes".
        StringBuilder builder = new StringBuilder("Ring in ").append(hours).append(" h ");
        return DateFormatHelper.appendIntToBuilder(builder, minutes, " minutes");
    }
}
