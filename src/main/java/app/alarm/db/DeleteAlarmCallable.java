package app.alarm.db;

import app.alarm.AlarmEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAlarmCallable implements Callable {
    public final AlarmDaoImpl dao;
    public final AlarmEntity alarm;

    /**
     * Deletes one alarm by id. setTransactionSuccessful() runs only after a delete that did not
     * throw, and endTransaction() always runs.
     */
    @Override 
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handle(alarm);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            dao.database.endTransaction();
        }
    }

    public DeleteAlarmCallable(AlarmDaoImpl dao, AlarmEntity alarm) {
        this.dao = dao;
        this.alarm = alarm;
    }
}
