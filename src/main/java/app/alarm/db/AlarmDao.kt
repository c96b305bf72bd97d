package app.alarm.db

import app.alarm.AlarmEntity

/**
 * Data access for alarm_data_table; AlarmDaoImpl runs each call in a transaction.
 */
interface AlarmDao {
    suspend fun insert(alarm: AlarmEntity)

    suspend fun update(alarm: AlarmEntity)

    suspend fun delete(alarm: AlarmEntity)
}
