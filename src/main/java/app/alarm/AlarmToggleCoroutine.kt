package app.alarm

import com.ixdario.models.Alarm

/**
 * Updates the given alarm in the database.
 *
 * @param alarm The alarm to update in the database.
 */
public suspend fun AlarmRepository.toggleAlarm(alarm: Alarm) {
    // Writes the whole alarm as given, not only the enabled flag.
    alarmDao.update(alarm)
}
