/*
 * Supplies the concrete Room database for the alarm store. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and validates the single alarm_data_table, then hands it to
 * the configured SQLite helper factory. The open step stores the database and starts the
 * invalidation tracker, which createInvalidationTracker sets to watch only alarm_data_table.
 * clearAllTables empties that table in one transaction, and alarmDao lazily builds one
 * AlarmDaoImpl that later calls reuse.
 */
package com.elvovia.myclock.AlarmData;

import android.content.Context;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AlarmROOMDatabase_Impl extends AlarmROOMDatabase {
  /**
   * Volatile so that the unlocked first read in alarmDao sees a fully built instance published by
   * another thread.
   */
  public volatile AlarmDao _alarmDao;

  // Builds the open helper that creates and validates the alarm table
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate declares schema version 1, and the two strings after it are the identity hashes
    // RoomOpenHelper checks against the stored database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates all tables
      @Override
      public void createAllTables(SupportSQLiteDatabase supportDb) {
        // Every column but alarm_days is NOT NULL, so a row may leave its days unset but must
        // carry hour, minute, both flags, label and id.
        supportDb.execSQL("CREATE TABLE IF NOT EXISTS `alarm_data_table` (`alarm_hour` INTEGER NOT NULL, `alarm_min` INTEGER NOT NULL, `is_am` INTEGER NOT NULL, `alarm_days` TEXT, `is_on` INTEGER NOT NULL, `label` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        supportDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps one row holding the identity hash read back on
        // later opens.
        supportDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea40fb0e3983b6f794e89af9324a2d14')");
      }

      // Drops all tables
      @Override
      public void dropAllTables(SupportSQLiteDatabase supportDb) {
        // room_master_table is kept; the INSERT OR REPLACE in createAllTables overwrites its row
        // on re-creation.
        supportDb.execSQL("DROP TABLE IF EXISTS `alarm_data_table`");
        // mCallbacks may be null, in which case no listener is called; the size is read once before
        // looping.
        if (AlarmROOMDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AlarmROOMDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AlarmROOMDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(supportDb);
          }
        }
      }

      // Database created
      @Override
      public void onCreate(SupportSQLiteDatabase supportDb) {
        if (AlarmROOMDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AlarmROOMDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AlarmROOMDatabase_Impl.this.mCallbacks.get(_i).onCreate(supportDb);
          }
        }
      }

      // Database opened
      @Override
      public void onOpen(SupportSQLiteDatabase supportDb) {
        // Assigned before the invalidation tracker and the listener loop, so both run with this instance
        // already holding the opened database.
        AlarmROOMDatabase_Impl.this.mDatabase = supportDb;
        AlarmROOMDatabase_Impl.this.internalInitInvalidationTracker(supportDb);
        if (AlarmROOMDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AlarmROOMDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AlarmROOMDatabase_Impl.this.mCallbacks.get(_i).onOpen(supportDb);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Before migration
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Validates the schema of the existing table
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // This expected schema mirrors createAllTables; the Column arguments give the name, type,
        // not-null flag, primary-key position (0 when not in the key) and default.
        final HashMap<String, TableInfo.Column> _columnsAlarmDataTable = new HashMap<String, TableInfo.Column>(7);
        _columnsAlarmDataTable.put("alarm_hour", new TableInfo.Column("alarm_hour", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("alarm_min", new TableInfo.Column("alarm_min", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("is_am", new TableInfo.Column("is_am", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("alarm_days", new TableInfo.Column("alarm_days", "TEXT", false, 0, null, 1));
        _columnsAlarmDataTable.put("is_on", new TableInfo.Column("is_on", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        // Position 1 makes id the first and only primary-key column.
        _columnsAlarmDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmDataTable = new TableInfo("alarm_data_table", _columnsAlarmDataTable, _foreignKeysAlarmDataTable, _indicesAlarmDataTable);
        // TableInfo.equals compares columns and foreign keys, so an added column or a changed type
        // or nullability fails validation.
        final TableInfo _existingAlarmDataTable = TableInfo.read(db, "alarm_data_table");
        if (! _infoAlarmDataTable.equals(_existingAlarmDataTable)) {
          // The message names the entity behind the table and prints both schemas, so the failed
          // open shows exactly what differs.
          return new RoomOpenHelper.ValidationResult(false, "alarm_data_table(com.elvovia.myclock.Alarm.Alarm).\n"
                  + " Expected:\n" + _infoAlarmDataTable + "\n"
                  + " Found:\n" + _existingAlarmDataTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea40fb0e3983b6f794e89af9324a2d14", "f0ac5bb1bab2b46b37b570231d3b2fdc");
    Context context = config.context;
    String name = config.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, both maps stay empty and only alarm_data_table is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm_data_table");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `alarm_data_table`");
      // This is reached only after the DELETE succeeds, so an exception makes endTransaction roll
      // the delete back.
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Returns without locking once the DAO exists; the second null check inside the lock stops two
    // threads that both saw null from each creating an instance.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDaoImpl(this);
        }
        return _alarmDao;
      }
    }
  }
}
