/*
 * Looks up the stored alarm by id, moves its time to ten minutes from now, saves it and schedules
 * an AlarmManager broadcast to AlarmReceiver at that time.
 */
package alarm.dialog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.room.Room
import com.ixdario.activities.AlarmDialogActivity
import com.ixdario.broadcast.AlarmReceiver
import com.ixdario.dao.AlarmDatabase

/** Snooze: reschedules a 10-minute-later trigger for the alarm with [alarmId]. */
class SnoozeAlarmJob(
    private val hostActivity: AlarmDialogActivity,
    private val alarmId: Int
) {
    suspend operator fun invoke() {
        val database = Room.databaseBuilder(
            hostActivity.applicationContext,
            AlarmDatabase::class.java,
            "alarm_database_glade"
        ).build()

        // If no row has this id, the job returns without saving or scheduling anything.
        val originalAlarm = database.alarmDao().findAlarmById(alarmId) ?: return

        // 10 * 60 * 1000 = 600000 ms, so a snooze at 07:00:00 rings at 07:10:00.
        val snoozeTime = System.currentTimeMillis() + 10 * 60 * 1000
        originalAlarm.time = snoozeTime
        database.alarmDao().updateAlarm(originalAlarm)
        Log.d("AlarmDialogActivity", "Alarm snoozed to: $snoozeTime")

        val intent = Intent(hostActivity, AlarmReceiver::class.java).apply {
            putExtra("ALARM_ID", originalAlarm.id)
        }
        // This uses the same request code and receiver as the stop path, so FLAG_UPDATE_CURRENT
        // reuses that PendingIntent and this alarm replaces any earlier one with the id.
        val pendingIntent = PendingIntent.getBroadcast(
            hostActivity.applicationContext,
            originalAlarm.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = hostActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, snoozeTime, pendingIntent)
        Log.d("AlarmDialogActivity", "New alarm set in AlarmManager")
    }
}
