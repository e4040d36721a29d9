/*
 * Handles a click on the alarm time picker's confirm control. It turns the picked 24-hour time
 * into a 12-hour hour plus "AM" or "PM" text, and builds today's date at the picked hour and
 * minute with seconds and milliseconds zeroed. When an Alarm was passed in, that alarm is changed
 * in place and handed to the repository's updateAlarm. When it is null, a new Alarm is built and
 * inserted by a coroutine on the IO dispatcher. The hour and AM/PM text are written into the
 * shared IntRef and ObjectRef holders, so any code holding the same holders sees them after the
 * click.
 */
package alarm.dialog;

import android.icu.util.Calendar;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.ixdario.activities.AlarmActivity;

import com.ixdario.models.Alarm;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.alarm.AlarmRepository;
import app.alarm.AlarmSaveCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AlarmTimeClickListener implements View.OnClickListener {
    public final AlarmActivity activity;
    /**
     * Receives the 12-hour hour on each click, always in 0 to 12: 0 maps to 0, 12 to 12, 23 to 11.
     */
    public final Ref.IntRef hourHolder;
    /**
     * Receives the String "AM" or "PM" on each click.
     */
    public final Ref.ObjectRef stateHolder;
    /**
     * Alarm to edit, or null to create a new one.
     */
    public final Alarm alarm;

    public AlarmTimeClickListener(AlarmActivity activity, Ref.IntRef hourHolder, Ref.ObjectRef stateHolder, Alarm alarm) {
        this.activity = activity;
        this.hourHolder = hourHolder;
        this.stateHolder = stateHolder;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(View it) {
        int marker = AlarmActivity.STATIC_MARKER;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.hourHolder, "$hour");
        Intrinsics.checkNotNullParameter(this.stateHolder, "$state");

        // Converts the picker's 24-hour value to a 12-hour value with an AM/PM marker
        MaterialTimePicker picker = this.activity.picker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("picker");
            throw null;
        }
        int pickedHour = picker.getHour();
        // Hours 0 to 11 are kept and labelled "AM", 12 stays 12 "PM"; 13 to 23 drop 12 and get
        // "PM". For example, 18 becomes 6 "PM".
        if (pickedHour % 24 > 12) {
            this.hourHolder.element = pickedHour % 24 - 12;
            this.stateHolder.element = "PM";
        } else {
            this.hourHolder.element = pickedHour % 24;
            this.stateHolder.element = pickedHour % 24 == 12 ? "PM" : "AM";
        }

        // --- Calendar object configuration ---
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        // The new Calendar starts at the current date and time and replaces any earlier one on the
        // activity; only the fields set below change.
        this.activity.calendar = instance;
        MaterialTimePicker hourPicker = this.activity.picker;
        if (hourPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("picker");
            throw null;
        }
        // Field 11 is HOUR_OF_DAY, so the full 24-hour value goes in here, not the 12-hour one in
        // hourHolder; picking 18:30 sets 18.
        instance.set(11, hourPicker.getHour() % 24);

        Calendar cal = this.activity.calendar;
        if (cal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        MaterialTimePicker minutePicker = this.activity.picker;
        if (minutePicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("picker");
            throw null;
        }
        // Field 12 is MINUTE.
        cal.set(12, minutePicker.getMinute());

        Calendar secondsCal = this.activity.calendar;
        if (secondsCal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // Fields 13 and 14 are SECOND and MILLISECOND; zeroing both makes timeInMillis fall
        // exactly on the picked minute.
        secondsCal.set(13, 0);

        Calendar millisCal = this.activity.calendar;
        if (millisCal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        millisCal.set(14, 0);

        Alarm currentAlarm = this.alarm;
        if (currentAlarm != null) {
            // Update existing alarm
            currentAlarm.hour = this.hourHolder.element;
            MaterialTimePicker editPicker = this.activity.picker;
            if (editPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("picker");
                throw null;
            }
            currentAlarm.minute = editPicker.getMinute();
            String amPm = (String) this.stateHolder.element;
            Intrinsics.checkNotNullParameter(amPm, "<set-?>");
            currentAlarm.state = amPm;
            // isTriggered is reset to false together with the new time.
            currentAlarm.isTriggered = false;

            Calendar mCal = this.activity.calendar;
            if (mCal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            // The date stays today's, so a time earlier than now yields an instant in the past.
            currentAlarm.timeInMillis = mCal.getTimeInMillis();

            AlarmRepository alarmRepository = this.activity.viewModel;
            if (alarmRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // updateAlarm is called directly on the click's thread, while the insert branch below
            // goes through a coroutine.
            alarmRepository.updateAlarm(currentAlarm);

        } else {
            // Insert new alarm
            int hour = this.hourHolder.element;
            MaterialTimePicker newPicker = this.activity.picker;
            if (newPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("picker");
                throw null;
            }
            int minute = newPicker.getMinute();
            String amPm = (String) this.stateHolder.element;

            Calendar mCal = this.activity.calendar;
            if (mCal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }

            // Only these four values are passed; every other field is whatever the Alarm
            // constructor sets.
            currentAlarm = new Alarm(hour, minute, amPm, mCal.getTimeInMillis());

            AlarmRepository alarmRepository = this.activity.viewModel;
            if (alarmRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            AlarmSaveCoroutine alarmSaveCoroutine = new AlarmSaveCoroutine(alarmRepository, currentAlarm);
            // The launch returns at once, and the insert finishes later on an IO thread.
            BuildersKt.launch(ViewModelKt.getViewModelScope(alarmRepository), Dispatchers.getIO(), CoroutineStart.DEFAULT, alarmSaveCoroutine);
        }
    }
}
