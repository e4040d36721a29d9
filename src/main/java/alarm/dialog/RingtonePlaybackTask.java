/*
 * Coroutine body that looks up one alarm by id in the Room database and plays its ringtone. invoke
 * makes a fresh copy bound to the given continuation and runs invokeSuspend once. That body builds
 * the "alarm_database_glade" database from the application context and reads the alarm through its
 * DAO. When both the alarm and its ringtoneUri exist, it calls release() on the MusicController
 * instance, starts a new MediaPlayer on that URI and stores it in the controller. A missing alarm
 * or URI is only logged, and any exception, checked or not, leaves invokeSuspend unchanged.
 */
package alarm.dialog;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.room.Room;

import alarm.AlarmDao;
import app.billing2.MusicController;
import com.ixdario.activities.AlarmDialogActivity;
import com.ixdario.dao.AlarmDatabase;

import com.ixdario.models.Alarm;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class RingtonePlaybackTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmDialogActivity activity;
    public final int alarmId;

    public RingtonePlaybackTask(AlarmDialogActivity activity, int alarmId, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.alarmId = alarmId;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // create makes a new instance with the same activity and id, so each run has its own
        // state; the scope argument is not otherwise used.
        RingtonePlaybackTask ringtonePlaybackTask = (RingtonePlaybackTask) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        ringtonePlaybackTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RingtonePlaybackTask(this.activity, this.alarmId, completion);
    }

    @Override
    public final Object invokeSuspend(Object objobj) {
        try {
            // Rethrows if the value this coroutine resumed with carries a failure.
            ResultKt.throwOnFailure(objobj);

            // Step 1: Database access and AlarmDao retrieval
            AlarmDialogActivity alarmDialogActivity = this.activity;
            Context applicationContext = alarmDialogActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

            // A new database object is built on every run, and the lookup below happens on
            // whatever thread runs this coroutine.
            AlarmDatabase alarmDatabase = (AlarmDatabase) Room.databaseBuilder(
                    applicationContext,
                    AlarmDatabase.class,
                    "alarm_database_glade"
            ).build();

            AlarmDao alarmDao = alarmDatabase.alarmDao();
            int alarmId = this.alarmId;
            Alarm alarm = alarmDao.findAlarmById(alarmId);

            Log.d("AlarmService", "playrington  found: " + alarm);

            if (alarm != null) {
                Log.d("AlarmService", "Alarm found: " + alarm);

                String ringtoneUri = alarm.ringtoneUri;
                if (ringtoneUri != null) {
                    Log.d("AlarmService", "Playing ringtone URI: " + ringtoneUri);

                    // Step 2: Stop any current playback and start the alarm's ringtone
                    MusicController musicController = MusicController.defaultSpec.getInstance(alarmDialogActivity);
                    Log.d("MusicControl", "Playing ringtone: " + ringtoneUri);
                    // The controller's release() runs before the new player exists, and the player
                    // field is then replaced by the one started here.
                    musicController.release();
                    MediaPlayer player = new MediaPlayer();
                    player.setDataSource(alarmDialogActivity, Uri.parse(ringtoneUri));
                    // prepare() is synchronous, so the running thread waits until the source is
                    // ready or an exception is thrown.
                    player.prepare();
                    player.start();
                    musicController.player = player;
                    Log.d("MusicControl", "Ringtone started: " + ringtoneUri);
                } else {
                    int e = Log.e("AlarmService", "Ringtone URI is null for alarm ID: " + alarmId);
                    Integer.valueOf(e);
                }
            } else {
                Log.e("AlarmService", "No alarm found with ID: " + alarmId);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; it only lets the branch end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the media player without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable leaves as
        // is, keeping its type and stack trace.
        throw (T) thrown;
    }
}
