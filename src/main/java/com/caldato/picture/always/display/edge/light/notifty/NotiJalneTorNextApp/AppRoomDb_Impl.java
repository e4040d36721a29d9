package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import app.settings.AppDbOpenHelper;
import app.settings.ClockPreviewController;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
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
    public volatile ClockPreviewController daoPrefs;

    public AppRoomDb_Impl() {
    }

    @Override
    public final InvalidationTracker d() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "app_names");
    }

    @Override
    public final SupportSQLiteOpenHelper e(DatabaseConfiguration configuration) {
        // Room compares these two identity hashes with the ones stored in the database file when
        // it opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new AppDbOpenHelper(this), "676633258103cc195e4853a15b57ce56", "a3f687ef13c08264878a9611fe6f6fb0");
        SupportSQLiteOpenHelper.Configuration.Companion companion = SupportSQLiteOpenHelper.Configuration.Companion;
        Context context = configuration.a;
        SupportSQLiteOpenHelper.Configuration.Builder builder = companion.a(context);
        builder.b = configuration.b;
        builder.c = openHelper;
        SupportSQLiteOpenHelper.Configuration sqliteConfiguration = builder.a();
        return configuration.c.a(sqliteConfiguration);
    }

    @Override
    public final List g(LinkedHashMap specs) {
        // No migrations are registered, so opening a file from any other version has nothing to
        // run.
        ArrayList migrations = new ArrayList();
        return migrations;
    }

    @Override
    public final Map j() {
        HashMap converters = new HashMap();
        // The DAO is listed with no required type converters.
        converters.put(ClockPreviewController.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final Set i() {
        HashSet specs = new HashSet();
        return specs;
    }

    @Override
    public final ClockPreviewController getDao() {
        // Double-checked lazy init. The volatile field lets the fast path skip the lock, and the
        // second check under the lock ensures only one ClockPreviewController is created per
        // database.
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
