package app.alarm

import alarm.AlarmDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the [AlarmRepository] of the alarm list screen over [alarmDao]. */
class AlarmViewModelFactory(private val alarmDao: AlarmDao) : ViewModelProvider.Factory {
    /**
     * An AlarmRepository comes back whatever modelClass asks for, so the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AlarmRepository(alarmDao) as T
}
