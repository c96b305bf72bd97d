package app.alarm.db;

import androidx.lifecycle.LiveData;

import app.alarm.AlarmEntity;

import c.y.c.j;

import java.util.List;

public final class AlarmRepositoryImpl implements AlarmRepository {
    public final AlarmDao dao;
    public final AlarmDao alarmDao;
    public final LiveData<List<AlarmEntity>> alarms;

    public AlarmRepositoryImpl(AlarmDao dao){
        // A null dao fails here, before any query is built.
        if (dao == null) {
            j.a("dao");
            throw null;
        }
        this.dao = dao;

        alarmDao = this.dao;

        // The cast requires an AlarmDaoImpl. Any other AlarmDao implementation throws
        // ClassCastException.
        alarms = ((AlarmDaoImpl) alarmDao).getAllAlarms();
    }

}
