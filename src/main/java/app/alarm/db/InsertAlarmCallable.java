package app.alarm.db;

import app.alarm.AlarmEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertAlarmCallable implements Callable {
    public final AlarmDaoImpl dao;
    public final AlarmEntity alarm;

    /**
     * Inserts one alarm. setTransactionSuccessful() is reached only if the insert did not throw,
     * and endTransaction() in finally runs on every path.
     */
    @Override 
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(alarm);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.endTransaction();
        }
    }

    public InsertAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }
}
