package app.alarm

import android.util.Log
import data.Alarm
import java.util.Calendar

/**
 * Logs how many alarms are stored and then inserts 4 default alarms.
 *
 * Default alarms:
 * - 06:30 AM
 * - 07:00 AM
 * - 12:00 PM
 * - 08:00 PM
 */
public suspend fun AlarmRepository.seedDefaultAlarms() {
    // The count is only logged; seeding never checks it, so repeated calls add duplicates.
    val existingCount = alarmDao.getAlarmCount()
    Log.d("AlarmViewModel", "Existing alarms in database: $existingCount")

    // Id 0 lets the database assign ids; hours are 12-hour with "AM"/"PM", all start disabled.
    val defaultAlarms = listOf(
        Alarm(0, 6, 30, "AM", false, Calendar.getInstance().timeInMillis, null),
        Alarm(0, 7, 0, "AM", false, Calendar.getInstance().timeInMillis, null),
        Alarm(0, 12, 0, "PM", false, Calendar.getInstance().timeInMillis, null),
        Alarm(0, 8, 0, "PM", false, Calendar.getInstance().timeInMillis, null)
    )

    alarmDao.insertAlarms(defaultAlarms)
    Log.d("AlarmViewModel", "Inserted ${defaultAlarms.size} default alarms.")
}
