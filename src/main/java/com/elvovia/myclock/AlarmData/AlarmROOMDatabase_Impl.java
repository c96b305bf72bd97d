package com.elvovia.myclock.AlarmData;

import android.content.Context;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmDaoImpl;

import g.r.h_2;
import g.r.k;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AlarmROOMDatabase_Impl extends AlarmROOMDatabase {
  public volatile AlarmDao _alarmDao;

  // Builds the open helper that creates and validates the alarm table
  @Override
  public g.t.a.c_2 a(g.r.b config) {
    final k _openCallback = new k(config, new k.a_2(1) {
      // Creates all tables
      @Override
      public void a(g.t.a.b supportDb) {
        ((g.t.a.g.a_2) supportDb).f.execSQL("CREATE TABLE IF NOT EXISTS `alarm_data_table` (`alarm_hour` INTEGER NOT NULL, `alarm_min` INTEGER NOT NULL, `is_am` INTEGER NOT NULL, `alarm_days` TEXT, `is_on` INTEGER NOT NULL, `label` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        g.t.a.g.a_2 frameworkDb = (g.t.a.g.a_2) supportDb;
        frameworkDb.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash string passed at the end of this callback; change both
        // together whenever the table schema changes.
        frameworkDb.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea40fb0e3983b6f794e89af9324a2d14')");
      }

      // Drops all tables
      @Override
      public void b(g.t.a.b supportDb) {
        ((g.t.a.g.a_2) supportDb).f.execSQL("DROP TABLE IF EXISTS `alarm_data_table`");
        // h may be null, in which case no listener is called; the size is read once before
        // looping.
        if (AlarmROOMDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AlarmROOMDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AlarmROOMDatabase_Impl.this.h.get(_i).b();
          }
        }
      }

      // Database created
      @Override
      public void c(g.t.a.b supportDb) {
        if (AlarmROOMDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AlarmROOMDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AlarmROOMDatabase_Impl.this.h.get(_i).a();
          }
        }
      }

      // Database opened
      @Override
      public void d(g.t.a.b supportDb) {
        // Assigned before a(supportDb) and the listener loop, so both run with this instance
        // already holding the opened database.
        AlarmROOMDatabase_Impl.this.a_5 = supportDb;
        AlarmROOMDatabase_Impl.this.a(supportDb);
        if (AlarmROOMDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AlarmROOMDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AlarmROOMDatabase_Impl.this.h.get(_i).c();
          }
        }
      }

      @Override
      public void e(g.t.a.b db) {
      }

      // Before migration
      @Override
      public void f(g.t.a.b db) {
        g.r.t.b.a(db);
      }

      // Validates the schema of the existing table
      @Override
      public k.b g(g.t.a.b db) {
        // Must mirror the CREATE TABLE above: alarm_days is the only nullable column, and only id
        // has a nonzero fourth argument, matching PRIMARY KEY(`id`).
        final HashMap<String, g.r.t.c_2.a_2> _columnsAlarmDataTable = new HashMap<String, g.r.t.c_2.a_2>(7);
        _columnsAlarmDataTable.put("alarm_hour", new g.r.t.c_2.a_2("alarm_hour", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("alarm_min", new g.r.t.c_2.a_2("alarm_min", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("is_am", new g.r.t.c_2.a_2("is_am", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("alarm_days", new g.r.t.c_2.a_2("alarm_days", "TEXT", false, 0, null, 1));
        _columnsAlarmDataTable.put("is_on", new g.r.t.c_2.a_2("is_on", "INTEGER", true, 0, null, 1));
        _columnsAlarmDataTable.put("label", new g.r.t.c_2.a_2("label", "TEXT", true, 0, null, 1));
        _columnsAlarmDataTable.put("id", new g.r.t.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<g.r.t.c_2.b> _foreignKeysAlarmDataTable = new HashSet<g.r.t.c_2.b>(0);
        final HashSet<g.r.t.c_2.d_2> _indicesAlarmDataTable = new HashSet<g.r.t.c_2.d_2>(0);
        final g.r.t.c_2 _infoAlarmDataTable = new g.r.t.c_2("alarm_data_table", _columnsAlarmDataTable, _foreignKeysAlarmDataTable, _indicesAlarmDataTable);
        final g.r.t.c_2 _existingAlarmDataTable = g.r.t.c_2.a(db, "alarm_data_table");
        // Any mismatch with the table read from the database fails validation; the message lists
        // both the expected and found descriptions.
        if (! _infoAlarmDataTable.equals(_existingAlarmDataTable)) {
          return new k.b(false, "alarm_data_table(com.elvovia.myclock.Alarm.Alarm).\n"
                  + " Expected:\n" + _infoAlarmDataTable + "\n"
                  + " Found:\n" + _existingAlarmDataTable);
        }
        return new k.b(true, null);
      }
    }, "ea40fb0e3983b6f794e89af9324a2d14", "f0ac5bb1bab2b46b37b570231d3b2fdc");
    Context context = config.b;
    String name = config.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g.t.a.c_2.b _sqliteConfig = new g.t.a.c_2.b(context, name, _openCallback);
    final g.t.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public h_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only alarm_data_table is listed; the empty maps mean no shadow tables or views.
    return new h_2(this, _shadowTablesMap, _viewTables, "alarm_data_table");
  }

  @Override
  public AlarmDao alarmDao() {
    // Double-checked lazy creation: the volatile field makes the unlocked read see a fully built
    // DAO, and the check inside the lock keeps it to one instance.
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
