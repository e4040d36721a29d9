/*
 * Room implementation of AlarmDatabase. createOpenHelper wires a RoomOpenHelper to an
 * AlarmOpenHelperDelegate, which calls back into getCallbacks and onOpenDatabase.
 * createInvalidationTracker watches alarm_database with no shadow tables or views. alarmDao builds
 * at most one AlarmDao per database using double-checked locking. There are no auto-migrations or
 * auto-migration specs, and clearAllTables empties alarm_database off the main thread.
 */
package com.ixdario.dao;

import alarm.AlarmDao;
import alarm.AlarmOpenHelperDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDatabase_Impl extends AlarmDatabase {
  // Volatile, so a DAO published inside the synchronized block is fully visible to threads that
  // read it without taking the lock.
  public volatile AlarmDao _alarmDao;

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "alarm_database");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two hash strings are the identity hash and legacy hash that RoomOpenHelper compares with
    // the schema recorded in the opened file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AlarmOpenHelperDelegate(this), "66cb60c4f448d87ce953da8b2543e718", "ec6c8187917549129cd6d218a0d60c69");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.Companion.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder's configuration creates the real helper, so any factory set on
    // the builder takes effect here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AlarmDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(AlarmDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction. The checkpoint and VACUUM come after endTransaction
      // because VACUUM cannot run inside a transaction, which is also why inTransaction is checked
      // first.
      _db.execSQL("DELETE FROM `alarm_database`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the cleared pages back into the main database file before
      // VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** The callbacks given to the builder, for the open helper delegate. */
  public final List<? extends Callback> getCallbacks() {
    return mCallbacks;
  }

  /** Keeps the opened database and starts the invalidation tracker on it (open helper delegate). */
  public final void onOpenDatabase(final SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final AlarmDao alarmDao() {
    // Fast path without the lock once the DAO exists. The second null check inside the lock stops
    // two racing threads from each creating a DAO.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao(this);
        }
        return _alarmDao;
      }
    }
  }
}
