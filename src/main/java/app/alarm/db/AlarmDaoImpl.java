/*
 * Maps alarm records to and from the alarm_data_table rows of a Room database. The constructor
 * builds an insert, a delete and an update adapter, each binding an AlarmEntity's fields to a
 * fixed SQL statement. The insert, update and delete methods wrap those adapters in callables run
 * through CoroutinesRoom. getAllAlarms returns LiveData that re-runs a SELECT whenever the table
 * is invalidated and rebuilds entities column by column. Booleans are stored as 0 or 1 and the
 * days list passes through daysConverter in both directions, so the write and read sides must keep
 * matching conversions.
 */
package app.alarm.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.alarm.AlarmEntity;

import com.elvovia.myclock.AlarmData.AlarmROOMDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AlarmDaoImpl implements AlarmDao {
    public final RoomDatabase database;
    /**
     * Shared by all write adapters and the read path, so the days column is encoded and decoded by
     * the same converter instance.
     */
    public final AlarmROOMDatabase.Converters daysConverter = new AlarmROOMDatabase.Converters();
    public final EntityInsertionAdapter<AlarmEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<AlarmEntity> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<AlarmEntity> updateAdapter;
    public AlarmDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<AlarmEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE turns an insert whose id already exists into a silent no-op instead of
                // an error, so inserting the same alarm twice keeps the first row.
                return "INSERT OR IGNORE INTO `alarm_data_table` (`alarm_hour`,`alarm_min`,`is_am`,`alarm_days`,`is_on`,`label`,`id`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlarmEntity value) {
                // Placeholder indexes are 1-based and follow the column list in the query: hour,
                // minute, is_am, days, is_on, label, id.
                statement.bindLong(1, value.hour);
                statement.bindLong(2, value.min);
                // SQLite has no boolean type, so true is bound as 1 and false as 0; the read side
                // treats any nonzero value as true.
                final int _tmp = value.isAm ? 1 : 0;
                statement.bindLong(3, _tmp);
                // A null days string from the converter is bound as SQL NULL through bindNull
                // rather than passed to bindString.
                final String _tmp_1 = daysConverter.fromIntList(value.days);
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final int _tmp_2 = value.isOn ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                if (value.label == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.label);
                }
                statement.bindLong(7, value.id);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AlarmEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on id only; the other fields of the passed alarm are not
                // consulted.
                return "DELETE FROM `alarm_data_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlarmEntity value) {
                statement.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AlarmEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw and roll back this statement. The id
                // appears twice, once as a SET value and once in the WHERE clause.
                return "UPDATE OR ABORT `alarm_data_table` SET `alarm_hour` = ?,`alarm_min` = ?,`is_am` = ?,`alarm_days` = ?,`is_on` = ?,`label` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlarmEntity value) {
                statement.bindLong(1, value.hour);
                statement.bindLong(2, value.min);
                final int _tmp = value.isAm ? 1 : 0;
                statement.bindLong(3, _tmp);
                final String _tmp_1 = daysConverter.fromIntList(value.days);
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final int _tmp_2 = value.isOn ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                if (value.label == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.label);
                }
                statement.bindLong(7, value.id);
                // Index 8 is the WHERE id; binding the same id at 7 and 8 writes the row's id back
                // to itself, so the update never moves a row to another key.
                statement.bindLong(8, value.id);
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM alarm_data_table";
            }
        };
    }

    /**
     * The query is held in one RoomSQLiteQuery and re-run by the callable each time the
     * invalidation tracker sees a change to alarm_data_table while the LiveData is observed; rows
     * come back ordered by id ascending.
     */
    public LiveData<List<AlarmEntity>> getAllAlarms() {
        final String _sql = "SELECT * FROM alarm_data_table ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"alarm_data_table"}, false, new Callable<List<AlarmEntity>>() {
            @Override
            public List<AlarmEntity> call() throws Exception {
                // No cursor copy and no cancellation signal; the finally block closes the cursor
                // even if a column lookup throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column index is resolved by name once per run rather than once per row,
                    // and a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_hour");
                    final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_min");
                    final int _cursorIndexOfIsAm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_am");
                    final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_days");
                    final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Presized to the row count so the list does not grow while it is filled.
                    final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AlarmEntity _item;
                        final int _tmpHour;
                        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
                        final int _tmpMin;
                        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
                        final boolean _tmpIsAm;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsAm);
                        _tmpIsAm = _tmp != 0;
                        final java.util.ArrayList<java.lang.Integer> _tmpDays;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfDays);
                        // Inverse of the encoding done in the adapters; a NULL column reaches
                        // toIntList as null.
                        _tmpDays = daysConverter.toIntList(_tmp_1);
                        final boolean _tmpIsOn;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOn);
                        _tmpIsOn = _tmp_2 != 0;
                        final String _tmpLabel;
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // Argument order must match AlarmEntity's constructor; columns are read by
                        // name, so their order in the table does not matter.
                        _item = new AlarmEntity(_tmpHour,_tmpMin,_tmpIsAm,_tmpDays,_tmpIsOn,_tmpLabel,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The shared statement is released only when this callable is finalized, so it
                // stays reusable across every re-query of the LiveData.
                _statement.release();
            }
        });
    }

    @Override
    public Object insert(AlarmEntity alarm, Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor, and the callable also opens its
        // own transaction; the caller suspends until it returns Unit.
        return CoroutinesRoom.execute(database, true, new InsertAlarmCallable(this, alarm), continuation);
    }

    @Override
    public Object update(AlarmEntity alarm, Continuation<? super Unit> continuation) {
        // Same path as insert but through the update adapter; an alarm whose id matches no row
        // changes nothing.
        return CoroutinesRoom.execute(database, true, new UpdateAlarmCallable(this, alarm), continuation);
    }

    @Override
    public Object delete(AlarmEntity alarm, Continuation<? super Unit> continuation) {
        // Deletes by id through the delete adapter; an id with no matching row leaves the table
        // unchanged.
        return CoroutinesRoom.execute(database, true, new DeleteAlarmCallable(this, alarm), continuation);
    }
}
