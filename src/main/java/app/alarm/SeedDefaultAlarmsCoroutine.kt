package app.alarm

import android.util.Log
import com.ixdario.models.Alarm
import kotlinx.coroutines.CoroutineScope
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
        Alarm(0, 6, 30, "AM", false, todayAt(6, 30), null),
        Alarm(0, 7, 0, "AM", false, todayAt(7, 0), null),
        Alarm(0, 12, 0, "PM", false, todayAt(12, 0), null),
        Alarm(0, 8, 0, "PM", false, todayAt(20, 0), null)
    )

    alarmDao.insertAlarms(defaultAlarms)
    Log.d("AlarmViewModel", "Inserted ${defaultAlarms.size} default alarms.")
}

/** Today's date at [hourOfDay]:[minute]:00, the time a default alarm is stored with. */
private fun todayAt(hourOfDay: Int, minute: Int): Long = Calendar.getInstance().run {
    set(Calendar.HOUR_OF_DAY, hourOfDay)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    timeInMillis
}

/** The coroutine that the alarm screen launches on its first run to store the default alarms. */
class SeedDefaultAlarmsCoroutine(
    private val repository: AlarmRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.seedDefaultAlarms()
}
