package app.alarm.db;

import app.alarm.AlarmEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateAlarmCallable implements Callable {
    public final AlarmDaoImpl dao;
    public final AlarmEntity alarm;

    /**
     * Updates one alarm by id. n() runs only if the update did not throw, and e() in finally
     * always runs.
     */
    @Override 
    public Object call() {
        dao.database.c();
        try {
            dao.updateAdapter.a(alarm);
            dao.database.n();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.e();
        }
    }

    public UpdateAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }
}
