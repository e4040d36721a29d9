package app.alarm

import alarm.AlarmDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdario.models.Alarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The alarm list screen's view model: the stored alarms and the writes to them. */
class AlarmRepository(@JvmField val alarmDao: AlarmDao) : ViewModel() {
    @JvmField
    val allAlarms: LiveData<List<Alarm>> = alarmDao.getAllAlarms()

    /** Writes the whole row of [alarm] (time, period, on/off, ringtone) off the main thread. */
    fun update(alarm: Alarm) {
        // The write runs on Dispatchers.IO in viewModelScope, so a write still pending is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { toggleAlarm(alarm) }
    }

    /**
     * updateAlarm and save go through update, so all three do the same write.
     */
    fun updateAlarm(alarm: Alarm) = update(alarm)

    fun save(alarm: Alarm) = update(alarm)
}
