/*
 * Room database implementation for the single app_names table. createOpenHelper builds a
 * RoomOpenHelper around AppDbOpenHelper and hands it to the configured SQLite factory, which
 * drives create, upgrade and open through that callback. On open, AppDbOpenHelper calls back into
 * callbacks() and onDatabaseOpened, which expose the base class's protected state across packages.
 * getDao lazily builds one ClockPreviewController per database instance and shares it.
 * clearAllTables empties the table and then compacts the file.
 */
package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import app.settings.AppDbOpenHelper;
import app.settings.ClockPreviewController;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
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

@SuppressWarnings("all")
public final class AppRoomDb_Impl extends AppRoomDb {
    /**
     * Volatile so that the unlocked read in getDao sees a fully built DAO once another thread has
     * published it.
     */
    public volatile ClockPreviewController daoPrefs;

    public AppRoomDb_Impl() {
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The tracker watches only app_names, with no shadow tables and no views, so only changes
        // to that table notify observers.
        return new InvalidationTracker(this, shadowTables, viewTables, "app_names");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are passed as the identity and legacy hashes that RoomOpenHelper checks
        // against the stored schema when the database is opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new AppDbOpenHelper(this), "676633258103cc195e4853a15b57ce56", "a3f687ef13c08264878a9611fe6f6fb0");
        SupportSQLiteOpenHelper.Configuration.Companion companion = SupportSQLiteOpenHelper.Configuration.Companion;
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = companion.builder(context);
        builder.name(configuration.name);
        // RoomOpenHelper is the callback, so the factory's helper routes onCreate, onUpgrade and
        // onOpen through it and, from there, to AppDbOpenHelper.
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration sqliteConfiguration = builder.build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        ArrayList migrations = new ArrayList();
        return migrations;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        converters.put(ClockPreviewController.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        HashSet specs = new HashSet();
        return specs;
    }

    @Override
    public final void clearAllTables() {
        // Fails when called on the main thread, because the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `app_names`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws, so the transaction is never left
            // open.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file before VACUUM
            // rebuilds it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The open-time steps of AppDbOpenHelper, which lives in another package: the callbacks, and
     * the handle the database and its invalidation tracker keep.
     */
    public final List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised, so the tracker and later queries
        // work on this open handle.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final ClockPreviewController getDao() {
        // Double-checked locking: the fast path skips the lock, and the second null check inside
        // it keeps two threads from each creating a DAO.
        if (this.daoPrefs != null)  return this.daoPrefs;
        else {
            synchronized(this) {
                if (this.daoPrefs == null) {
                    this.daoPrefs = new ClockPreviewController(this);
                }
                return this.daoPrefs;
            }
        }
    }
}
