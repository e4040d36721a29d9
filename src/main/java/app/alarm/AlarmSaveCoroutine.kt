package app.alarm

import com.ixdario.models.Alarm
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts the given alarm into the database.
 *
 * @param alarm The alarm to insert.
 */
public suspend fun AlarmRepository.saveAlarm(alarm: Alarm) {
    // Conflict handling on a duplicate id depends on the DAO insert.
    alarmDao.insert(alarm)
}

/** The coroutine that the alarm screen launches to insert [alarm]. */
class AlarmSaveCoroutine(
    private val repository: AlarmRepository,
    private val alarm: Alarm
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.saveAlarm(alarm)
}
