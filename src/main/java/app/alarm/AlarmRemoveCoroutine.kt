package app.alarm

import data.Alarm

/**
 * Deletes the given alarm from the database.
 *
 * @param alarm The alarm to remove from the database.
 */
public suspend fun AlarmRepository.removeAlarm(alarm: Alarm) {
    // Deleting an alarm that is not stored depends on the DAO.
    alarmDao.delete(alarm)
}
