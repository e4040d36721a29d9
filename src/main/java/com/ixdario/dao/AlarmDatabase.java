/*
 * Declares the Room database that stores Alarm entities at schema version 2. It exposes
 * alarmDao(), a shared AlarmDaoHelper in migration and a volatile INSTANCE slot.
 */
package com.ixdario.dao;

import alarm.AlarmDao;
import alarm.AlarmDaoHelper;

import com.ixdario.models.Alarm;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Alarm.class}, version = 2)
public abstract class AlarmDatabase extends RoomDatabase {
    public static final AlarmDaoHelper migration = new AlarmDaoHelper();
    public static volatile AlarmDatabase INSTANCE;

    public abstract AlarmDao alarmDao();


}
