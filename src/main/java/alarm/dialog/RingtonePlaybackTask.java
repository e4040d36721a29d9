package alarm.dialog;

import scope.TaskScope;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.room.Room;

import alarm.AlarmDao;
import app.billing2.MusicController;
import com.ixdario.activities.AlarmDialogActivity;
import com.ixdario.dao.AlarmDatabase;

import model.Alarm;

import results.UnitResult;

import coroutine.SuspendTask;

import functions.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;
import support.TaskContinuation;

/**
 * Looks up the alarm by id and plays its ringtone through the shared MusicController.
 */
public final class RingtonePlaybackTask extends SuspendTask implements TwoArgFunction {
    public final AlarmDialogActivity activity;
    public final int alarmId;

    public RingtonePlaybackTask(AlarmDialogActivity activity, int alarmId, TaskContinuation completion) {
        super(completion);
        this.activity = activity;
        this.alarmId = alarmId;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call runs on a fresh copy made by create, with the same activity and alarm id.
        RingtonePlaybackTask ringtonePlaybackTask = (RingtonePlaybackTask) create((TaskScope) object, (TaskContinuation) object2);
        UnitResult unit = UnitResult.INSTANCE;
        ringtonePlaybackTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation completion) {
        return new RingtonePlaybackTask(this.activity, this.alarmId, completion);
    }

    @Override
    public final Object invokeSuspend(Object objobj) {
        try {
            // If the task was resumed with a failure, it is rethrown here before any work starts.
            KotlinIntrinsics.throwOnFailure(objobj);

            // Step 1: Database access and AlarmDao retrieval
            AlarmDialogActivity alarmDialogActivity = this.activity;
            Context applicationContext = alarmDialogActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

            // A new Room database instance is built on every run. Room's blocking queries, such as
            // findAlarmById, must run off the main thread.
            AlarmDatabase alarmDatabase = (AlarmDatabase) Room.databaseBuilder(
                    applicationContext,
                    AlarmDatabase.class,
                    "alarm_database_glade"
            ).build();

            AlarmDao alarmDao = alarmDatabase.alarmDao();
            int alarmId = this.alarmId;
            Alarm alarm = alarmDao.findAlarmById(alarmId);

            Log.d("AlarmService", "playrington  found: " + alarm);

            // A missing alarm or a missing ringtone URI is only logged; the task still completes
            // normally.
            if (alarm != null) {
                Log.d("AlarmService", "Alarm found: " + alarm);

                String ringtoneUri = alarm.ringtoneUri;
                if (ringtoneUri != null) {
                    Log.d("AlarmService", "Playing ringtone URI: " + ringtoneUri);

                    // Step 2: Stop any current playback and start the alarm's ringtone
                    MusicController musicController = MusicController.Companion.getInstance(alarmDialogActivity);
                    Log.d("MusicControl", "Playing ringtone: " + ringtoneUri);
                    // Stopping first keeps the previous sound from overlapping the new ringtone.
                    musicController.stopCurrent();
                    MediaPlayer player = new MediaPlayer();
                    player.setDataSource(alarmDialogActivity, Uri.parse(ringtoneUri));
                    // prepare blocks until the source is ready and throws if the URI cannot be
                    // read.
                    player.prepare();
                    player.start();
                    // The player is recorded only after start succeeds. If setDataSource or
                    // prepare fails, the controller is left without it and the error propagates.
                    musicController.mediaPlayer = player;
                    Log.d("MusicControl", "Ringtone started: " + ringtoneUri);
                } else {
                    int e = Log.e("AlarmService", "Ringtone URI is null for alarm ID: " + alarmId);
                    Integer.valueOf(e);
                }
            } else {
                Log.e("AlarmService", "No alarm found with ID: " + alarmId);
            }

            return UnitResult.INSTANCE;
        } catch (Throwable thrown) {
            // The original Throwable is rethrown unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the media player without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
