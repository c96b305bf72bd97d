package app.alarm.db

import androidx.lifecycle.LiveData
import app.alarm.AlarmEntity

/**
 * The stored alarms and the calls that change them. AlarmRepositoryImpl implements it.
 */
interface AlarmRepository {
    val alarms: LiveData<List<AlarmEntity>>

    suspend fun insertAlarm(alarm: AlarmEntity)

    suspend fun updateAlarm(alarm: AlarmEntity)

    suspend fun deleteAlarm(alarm: AlarmEntity)
}
