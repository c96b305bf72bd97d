package app.alarm.db;

import app.alarm.AlarmEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertAlarmCallable implements Callable {
    public final AlarmDaoImpl dao;
    public final AlarmEntity alarm;

    /**
     * Inserts one alarm. n() is reached only if the insert did not throw, and e() in finally runs
     * on every path.
     */
    @Override 
    public Object call() {
        dao.database.c();
        try {
            dao.insertAdapter.a(alarm);
            dao.database.n();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.e();
        }
    }

    public InsertAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }
}
