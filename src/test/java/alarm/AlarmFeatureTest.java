/*
 * Runs the alarm feature end to end under Robolectric. Each test starts AlarmActivity on a new
 * Room database and waits for the four alarms the list starts with. It then works the UI: the +
 * button and time picker, row switches, ringtone picker results and delete buttons. Results are
 * checked three ways: through the rows' text, through Alarm rows read via the DAO on a background
 * thread, and through alarms recorded by ShadowAlarmManager. The helpers share the activity field
 * that startAlarmScreen sets. recycler lays the window out so every row has a holder, and waitFor
 * alternates looper idles with sleeps while database threads work.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.ixdario.activities.AlarmActivity;
import com.ixdario.activities.AlarmDialogActivity;
import com.ixdario.broadcast.AlarmReceiver;
import com.ixdario.dao.AlarmDatabase;
import com.ixdario.models.Alarm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import alarm.settings.AlarmAdapter;
import alarm.settings.AlarmViewHolder;
import app.billing2.MusicController;

/**
 * The alarm job through AlarmActivity, the real Room database, AlarmReceiver and the ringing
 * screen, then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFeatureTest {
    /**
     * One minute in milliseconds, used for the snooze window and for the times set in the past.
     */
    private static final long MINUTE = 60_000L;
    /**
     * A single thread runs the test's database calls one at a time, in submission order; tearDown
     * shuts it down.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Holds the JVM's default zone so tearDown can restore it for later tests.
     */
    private TimeZone zone;
    private Application app;
    private AlarmActivity activity;

    @Before
    public void setUp() {
        // Whole days are 24 h in UTC, so "the same time tomorrow" has one answer.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The framework's clock (android.icu Calendar) starts at the real time, as the app's does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        app = RuntimeEnvironment.getApplication();
        // tearDown closes the previous test's database, so clearing the singleton makes the app
        // open a new one.
        AlarmDatabase.INSTANCE = null;
        // Clears the shared player holder so a player from an earlier test cannot satisfy the
        // waits below.
        MusicController.instance = null;
        // Both permissions are granted by default so adding and scheduling proceed; one test turns
        // the overlay permission off.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void tearDown() throws Exception {
        // INSTANCE stays null when the database was never opened.
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
        }
        background.shutdown();
        TimeZone.setDefault(zone);
    }

    @Test
    public void theAlarmListAddsEditsSwitchesAndDeletesAlarms() throws Exception {
        startAlarmScreen();
        // Rows use a 12-hour "hh : mm AM/PM" format, so 20:00 shows as "08 : 00 PM".
        assertEquals(List.of("06 : 30 AM", "07 : 00 AM", "12 : 00 PM", "08 : 00 PM"), rowTimes());
        // The stored time is today's date at that hour, even when that hour has already passed.
        assertEquals(todayAt(20, 0), ((Alarm) adapter().alarms.get(3)).timeInMillis);

        // Add 07:15 with the + button and the time picker.
        activity.findViewById(com.ixdario.R.id.addAlarmButton).performClick();
        pickTime(7, 15);
        // The insert runs off the main thread, so the test polls until the adapter holds five
        // rows.
        waitFor(() -> adapter().getItemCount() == 5);
        Alarm added = (Alarm) adapter().alarms.get(4);
        assertEquals("07 : 15 AM", rowTimes().get(4));
        // todayAt zeroes seconds and milliseconds, so this also checks that the stored time has
        // none.
        assertEquals(todayAt(7, 15), stored(added.alarmId).timeInMillis);

        // Change its time to 13:00 by tapping the time.
        row(4).timeText.performClick();
        pickTime(13, 0);
        waitFor(() -> "01 : 00 PM".equals(rowTimes().get(4)));
        Alarm edited = stored(added.alarmId);
        // The hour is kept on a 12-hour clock: 13 becomes 1 with state "PM".
        assertEquals(1, edited.hour);
        assertEquals("PM", edited.state);

        // Pick a ringtone for it.
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // Registers a 60-second track for this URI, so a MediaPlayer given it has something to
        // play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        row(4).ringtoneButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.RINGTONE_PICKER", picker.getAction());
        // -1 is Activity.RESULT_OK, and the extra key is the one RingtoneManager uses for the
        // picked URI.
        shadowOf(activity).receiveResult(picker, -1, new Intent().putExtra("android.intent.extra.ringtone.PICKED_URI", tone));
        waitFor(() -> tone.toString().equals(stored(added.alarmId).ringtoneUri));

        // Switch it on: an exact wake-up alarm for AlarmReceiver at its next 13:00.
        row(4).toggle.setChecked(true);
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager().peekNextScheduledAlarm();
        assertNotNull(scheduled);
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);
        // Example: at 15:00 UTC, 13:00 today has passed, so the expected trigger is 13:00
        // tomorrow. Under UTC that is exactly INTERVAL_DAY later.
        long next = todayAt(13, 0) < System.currentTimeMillis() ? todayAt(13, 0) + AlarmManager.INTERVAL_DAY : todayAt(13, 0);
        assertEquals(next, scheduled.triggerAtTime);
        Intent fired = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(added.alarmId, fired.getIntExtra("ALARM_ID", -1));
        // The alarm is scheduled synchronously by the switch, but its checked flag is written on a
        // database thread.
        waitFor(() -> stored(added.alarmId).checked);
        assertEquals("01 : 00 PM", row(4).timeText.getText().toString());
        assertTrue(row(4).countdownText.getText().toString().startsWith("Ring in "));

        // Switch it off: the alarm is cancelled.
        row(4).toggle.setChecked(false);
        // The cancel removed the only scheduled alarm, so nothing is left to peek at.
        assertNull(alarmManager().peekNextScheduledAlarm());
        waitFor(() -> !stored(added.alarmId).checked);

        // Delete it.
        row(4).deleteButton.performClick();
        // The adapter drops the row at once; the database delete follows on another thread.
        assertEquals(4, adapter().getItemCount());
        waitFor(() -> stored(added.alarmId) == null);
        waitFor(() -> List.of("06 : 30 AM", "07 : 00 AM", "12 : 00 PM", "08 : 00 PM").equals(rowTimes()));

        // Two deletes in a row: the second row was not bound again in between.
        AlarmViewHolder seven = row(1);
        AlarmViewHolder noon = row(2);
        seven.deleteButton.performClick();
        noon.deleteButton.performClick();
        assertEquals(List.of("06 : 30 AM", "08 : 00 PM"), rowTimes());
    }

    @Test
    public void theRingingScreenPlaysSnoozesAndStops() throws Exception {
        startAlarmScreen();
        int alarmId = ((Alarm) adapter().alarms.get(0)).alarmId;
        Uri tone = Uri.parse("content://media/internal/audio/media/3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Alarm alarm = stored(alarmId);
        // The ringtone is saved before the receiver fires, so the ringing screen plays this URI.
        alarm.ringtoneUri = tone.toString();
        onBackground(() -> {
            AlarmDatabase.INSTANCE.alarmDao().update(alarm);
            return null;
        });

        // onReceive is called directly, as when the scheduled alarm fires. It must start
        // AlarmDialogActivity carrying the same ALARM_ID.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("ALARM_ID", alarmId));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmDialogActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(alarmId, opened.getIntExtra("ALARM_ID", -1));

        // Snooze: the player stops and the alarm is set again 10 minutes on.
        AlarmDialogActivity ringing = Robolectric.buildActivity(AlarmDialogActivity.class, opened).setup().get();
        // The player is created only after the alarm is read from the database, so the test waits
        // for it.
        waitFor(() -> MusicController.instance != null && MusicController.instance.player != null);
        MediaPlayer player = MusicController.instance.player;
        assertTrue(player.isPlaying());
        // Taken before the click, so the range [clicked + 10 min, clicked + 11 min) covers
        // whatever time the app reads when scheduling.
        long clicked = System.currentTimeMillis();
        ringing.findViewById(com.ixdario.R.id.snoozeAlarmButton).performClick();
        assertNull(MusicController.instance.player);
        assertTrue(ringing.isFinishing());
        waitFor(() -> alarmManager().peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm snooze = alarmManager().peekNextScheduledAlarm();
        assertTrue(snooze.triggerAtTime >= clicked + 10 * MINUTE && snooze.triggerAtTime < clicked + 11 * MINUTE);
        assertEquals(alarmId, shadowOf(snooze.operation).getSavedIntent().getIntExtra("ALARM_ID", -1));
        // Snoozing also stores the new trigger time as the alarm's time.
        assertEquals(snooze.triggerAtTime, stored(alarmId).timeInMillis);

        // Stop: the next ringing screen's player stops and its alarm is cancelled.
        AlarmDialogActivity again = Robolectric.buildActivity(AlarmDialogActivity.class, opened).setup().get();
        waitFor(() -> MusicController.instance.player != null);
        MediaPlayer second = MusicController.instance.player;
        again.findViewById(com.ixdario.R.id.stopAlarmButton).performClick();
        assertNull(MusicController.instance.player);
        assertFalse(second.isPlaying());
        // Stop cancels the snooze alarm set above, so none remains.
        assertNull(alarmManager().peekNextScheduledAlarm());
        assertTrue(again.isFinishing());
    }

    @Test
    public void noonIsPmAndMidnightIsAm() throws Exception {
        startAlarmScreen();
        activity.findViewById(com.ixdario.R.id.addAlarmButton).performClick();
        pickTime(12, 0);
        waitFor(() -> adapter().getItemCount() == 5);
        activity.findViewById(com.ixdario.R.id.addAlarmButton).performClick();
        pickTime(0, 5);
        waitFor(() -> adapter().getItemCount() == 6);
        // Noon shows as "12 : 00 PM" and 00:05 as "12 : 05 AM", never "00".
        assertEquals(List.of("12 : 00 PM", "12 : 05 AM"), rowTimes().subList(4, 6));
        Alarm noon = stored(((Alarm) adapter().alarms.get(4)).alarmId);
        // Noon keeps hour 12 rather than becoming 0.
        assertEquals(12, noon.hour);
        assertEquals("PM", noon.state);
        Alarm midnight = stored(((Alarm) adapter().alarms.get(5)).alarmId);
        assertEquals("AM", midnight.state);
        assertEquals(todayAt(12, 0), noon.timeInMillis);
        assertEquals(todayAt(0, 5), midnight.timeInMillis);
    }

    @Test
    public void aTimeAlreadyPastIsSetForItsNextOccurrence() throws Exception {
        startAlarmScreen();
        long now = System.currentTimeMillis();
        // One set a minute ago today, one created three days ago at the same time of day.
        Alarm today = new Alarm(1, 0, "AM", now - MINUTE);
        // Example: stored three days and one minute back, its next occurrence is still now - 1 min
        // + 1 day. Adding a single day to the stored time would leave it in the past.
        Alarm daysAgo = new Alarm(1, 0, "AM", now - MINUTE - 3 * AlarmManager.INTERVAL_DAY);
        onBackground(() -> {
            AlarmDatabase.INSTANCE.alarmDao().insertAlarms(List.of(today, daysAgo));
            return null;
        });
        // The activity picks up the inserted rows, which land at positions 4 and 5 after the four
        // starting alarms.
        waitFor(() -> adapter().getItemCount() == 6);

        row(4).toggle.setChecked(true);
        // getNextScheduledAlarm removes the alarm it returns, so the second check sees only the
        // second alarm.
        assertEquals(now - MINUTE + AlarmManager.INTERVAL_DAY, alarmManager().getNextScheduledAlarm().triggerAtTime);
        row(5).toggle.setChecked(true);
        assertEquals(now - MINUTE + AlarmManager.INTERVAL_DAY, alarmManager().getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void withoutTheOverlayPermissionAddingAsksForItFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        startAlarmScreen();
        activity.findViewById(com.ixdario.R.id.addAlarmButton).performClick();
        // Without the overlay permission the + button shows this dialog instead of the time
        // picker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(activity.picker);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(101, asked.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        // The result code is 0 (RESULT_CANCELED), yet the picker opens. The activity goes by the
        // permission state when the result arrives.
        shadowOf(activity).receiveResult(asked.intent, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.picker.isAdded());
    }

    @Test
    public void aRecycledRowLeavesThePreviousAlarmSet() throws Exception {
        startAlarmScreen();
        AlarmViewHolder first = row(0);
        first.toggle.setChecked(true);
        assertNotNull(alarmManager().peekNextScheduledAlarm());
        waitFor(() -> stored(((Alarm) adapter().alarms.get(0)).alarmId).checked);

        // The row is bound to the switched-off 07:00 alarm, as when it scrolls out and back in.
        adapter().onBindViewHolder(first, 1);
        assertEquals("07 : 00 AM", first.timeText.getText().toString());
        assertFalse(first.toggle.isChecked());
        assertEquals(View.INVISIBLE, first.countdownText.getVisibility());
        assertNotNull(alarmManager().peekNextScheduledAlarm());
        assertTrue(stored(((Alarm) adapter().alarms.get(0)).alarmId).checked);
    }

    private void startAlarmScreen() {
        // setup drives the activity through create, start and resume.
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        activity = controller.get();
        // The adapter is filled from the database asynchronously and may still be null right after
        // setup.
        waitFor(() -> adapter() != null && adapter().getItemCount() == 4);
    }

    private AlarmAdapter adapter() {
        return activity.adapter;
    }

    private RecyclerView recycler() {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at 480 by 4000 px lets the RecyclerView bind a holder for every
        // row, so lookups by position find them. It runs on every call so rows changed since the
        // last call are bound again.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return activity.findViewById(com.ixdario.R.id.alarmRecycler);
    }

    private AlarmViewHolder row(int position) {
        // Returns null for a position that has not been laid out.
        return (AlarmViewHolder) recycler().findViewHolderForAdapterPosition(position);
    }

    private List<String> rowTimes() {
        RecyclerView list = recycler();
        List<String> times = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            times.add(((AlarmViewHolder) list.findViewHolderForAdapterPosition(i)).timeText.getText().toString());
        }
        return times;
    }

    private void pickTime(int hour, int minute) {
        // Idling first lets the picker shown by the click be added before it is used.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialTimePicker picker = activity.picker;
        picker.setHour(hour);
        picker.setMinute(minute);
        // Clicking the picker's OK button runs the listener the activity registered for a chosen
        // time.
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    }

    private Alarm stored(int alarmId) {
        // Returns null when no alarm has this id, which the delete check relies on.
        return onBackground(() -> AlarmDatabase.INSTANCE.alarmDao().findAlarmById(alarmId));
    }

    /** Room refuses the main thread, so the test reads and writes the database from another. */
    private <T> T onBackground(Callable<T> work) {
        try {
            // get blocks the test thread until the work finishes; any failure is rethrown as an
            // AssertionError so the test fails.
            return background.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static long todayAt(int hourOfDay, int minute) {
        // Calendar.getInstance uses the default zone, UTC here. Example: todayAt(13, 0) is today's
        // midnight UTC plus 46,800,000 ms.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Lets the database threads and the main looper run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of roughly 10 ms each, about five seconds, before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The final check turns a timeout into an assertion failure.
        assertTrue(condition.getAsBoolean());
    }
}
