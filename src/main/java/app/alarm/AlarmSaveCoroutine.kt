package app.alarm

import data.Alarm

/**
 * Inserts the given alarm into the database.
 *
 * @param alarm The alarm to insert.
 */
public suspend fun AlarmRepository.saveAlarm(alarm: Alarm) {
    // Conflict handling on a duplicate id depends on the DAO insert.
    alarmDao.insert(alarm)
}
