/*
 * Exposes alarm storage by forwarding each write to the DAO and handing out one LiveData list
 * built at construction.
 */
package app.alarm.db;

import androidx.lifecycle.LiveData;

import app.alarm.AlarmEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AlarmRepositoryImpl implements AlarmRepository {
    public final AlarmDao dao;
    public final AlarmDao alarmDao;
    public final LiveData<List<AlarmEntity>> alarms;

    public AlarmRepositoryImpl(AlarmDao dao){
        // A null dao throws through the Kotlin null check before any field is set.
        if (dao == null) {
            Intrinsics.checkParameterIsNotNull(dao, "dao");
            throw null;
        }
        this.dao = dao;

        alarmDao = this.dao;

        // The cast requires the concrete AlarmDaoImpl, and any other AlarmDao throws
        // ClassCastException. The LiveData is created once, so every getAlarms caller observes the
        // same query.
        alarms = ((AlarmDaoImpl) alarmDao).getAllAlarms();
    }

    @Override
    public LiveData<List<AlarmEntity>> getAlarms() {
        return alarms;
    }

    @Override
    public Object insertAlarm(AlarmEntity alarm, Continuation<? super Unit> continuation) {
        // Returns the DAO's coroutine result unchanged; the caller resumes when the write
        // completes.
        return alarmDao.insert(alarm, continuation);
    }

    @Override
    public Object updateAlarm(AlarmEntity alarm, Continuation<? super Unit> continuation) {
        return alarmDao.update(alarm, continuation);
    }

    @Override
    public Object deleteAlarm(AlarmEntity alarm, Continuation<? super Unit> continuation) {
        return alarmDao.delete(alarm, continuation);
    }
}
