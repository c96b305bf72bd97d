package app.alarm.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model that exposes the stored alarms and changes them on the view model scope.
 *
 * @property alarmRepository The alarm repository.
 * @property allAlarmData All stored alarms.
 */
class AlarmViewModel(val alarmRepository: AlarmRepository) : ViewModel() {

    private val alarmRepo = alarmRepository

    /**
     * Read once at construction, so observers get the LiveData the repository held at that moment.
     */
    val allAlarmData: LiveData<List<AlarmEntity>> = alarmRepo.alarms

    /**
     * Delete alarm.
     *
     * @param alarm The alarm to delete.
     * @return The launched job.
     */
    fun deleteAlarm(alarm: AlarmEntity) = viewModelScope.launch {
        // Runs on viewModelScope, so clearing the view model cancels this call if it is still
        // pending; insert and update below behave the same.
        alarmRepo.deleteAlarm(alarm)
    }

    /**
     * Insert alarm.
     *
     * @param alarm The alarm to insert.
     * @return The launched job.
     */
    fun insertAlarm(alarm: AlarmEntity) = viewModelScope.launch {
        alarmRepo.insertAlarm(alarm)
    }

    /**
     * Update alarm.
     *
     * @param alarm The alarm to update.
     * @return The launched job.
     */
    fun updateAlarm(alarm: AlarmEntity) = viewModelScope.launch {
        alarmRepo.updateAlarm(alarm)
    }
}
