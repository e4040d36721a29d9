package app.alarm

import com.ixdario.models.Alarm
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the given alarm from the database.
 *
 * @param alarm The alarm to remove from the database.
 */
public suspend fun AlarmRepository.removeAlarm(alarm: Alarm) {
    // Deleting an alarm that is not stored depends on the DAO.
    alarmDao.delete(alarm)
}

/** The coroutine that the alarm screen launches to delete [alarm]. */
class AlarmRemoveCoroutine(
    private val repository: AlarmRepository,
    private val alarm: Alarm
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.removeAlarm(alarm)
}
