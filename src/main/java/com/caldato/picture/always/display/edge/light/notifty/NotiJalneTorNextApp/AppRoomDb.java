package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import app.settings.AppNameEntity;
import app.settings.ClockPreviewController;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Version 1 with the app_names table and no exported schema; the subclass supplies the open
 * helper and the DAO.
 */
@Database(entities = {AppNameEntity.class}, version = 1, exportSchema = false)
public abstract class AppRoomDb extends RoomDatabase {
    public static AppRoomDb instance;

    public abstract ClockPreviewController getDao();
}
