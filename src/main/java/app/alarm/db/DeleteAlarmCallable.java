package app.alarm.db;

import app.alarm.AlarmEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAlarmCallable implements Callable {
    public final AlarmDaoImpl dao;
    public final AlarmEntity alarm;

    /**
     * Deletes one alarm by id. n() runs only after a delete that did not throw, and e() always
     * runs.
     */
    @Override 
    public Object call() {
        dao.database.c();
        try {
            dao.deleteAdapter.a(alarm);
            dao.database.n();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.e();
        }
    }

    public DeleteAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }
}
