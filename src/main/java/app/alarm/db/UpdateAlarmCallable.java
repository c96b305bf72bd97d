package app.alarm.db;

import app.alarm.AlarmEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateAlarmCallable implements Callable {
    public final AlarmDaoImpl dao;
    public final AlarmEntity alarm;

    /**
     * Updates one alarm by id. setTransactionSuccessful() runs only if the update did not throw,
     * and endTransaction() in finally always runs.
     */
    @Override 
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(alarm);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.endTransaction();
        }
    }

    public UpdateAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }
}
