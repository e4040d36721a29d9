/*
 * Tells Room's open helper how to create, drop, open, migrate and check the single alarm table at
 * schema version 2. Room calls createAllTables for a new file, onValidateSchema to compare the
 * table on disk with the expected layout, onPreMigrate and onPostMigrate around migrations, and
 * onOpen once the connection is ready. The hooks share the database object passed in, which gives
 * them its registered callbacks and its open hook.
 */
package alarm;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixdario.dao.AlarmDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class AlarmOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AlarmDatabase_Impl database;

    public AlarmOpenHelperDelegate(final AlarmDatabase_Impl database) {
        // 2 is passed to the base as the schema version this delegate describes.
        super(2);
        this.database = database;
    }

    @Override
    public final void createAllTables(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // IF NOT EXISTS keeps a repeated call from failing; these columns must match the layout
        // onValidateSchema expects, or validation fails on the next open.
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `alarm_database` (`alarmId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Hour` INTEGER NOT NULL, `Minute` INTEGER NOT NULL, `State` TEXT NOT NULL, `Checked` INTEGER NOT NULL, `TimeInMillis` INTEGER NOT NULL, `RingtoneUri` TEXT)");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, holding the schema identity hash
        // that Room checks when it opens the file.
        frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66cb60c4f448d87ce953da8b2543e718')");
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // Only the alarm table is dropped; the master table stays.
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `alarm_database`");
        final AlarmDatabase_Impl database = this.database;
        // The callback list may be null, so it is checked first; the loop reads each callback's
        // class and calls none of its methods.
        if (database.getCallbacks() != null) {
            Iterator iterator = database.getCallbacks().iterator();
            while (iterator.hasNext()) {
                final RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.getClass();
            }
        }
    }

    @Override
    public final void onCreate(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        final AlarmDatabase_Impl database = this.database;
        if (database.getCallbacks() != null) {
            Iterator iterator = database.getCallbacks().iterator();
            while (iterator.hasNext()) {
                final RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.getClass();
            }
        }
    }

    @Override
    public final void onOpen(final SupportSQLiteDatabase a) {
        final AlarmDatabase_Impl database = this.database;
        // The database records the connection first, so callbacks notified below already see it as
        // open.
        database.onOpenDatabase(a);
        final AlarmDatabase_Impl database2 = this.database;
        if (database2.getCallbacks() != null) {
            final Iterator iterator = database2.getCallbacks().iterator();
            while (iterator.hasNext()) {
                final RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.onOpen(a);
            }
        }
    }

    @Override
    public final void onPostMigrate(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
    }

    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // FTS sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // Column arguments are name, type, NOT NULL flag, primary key position (0 for none),
        // default value and where the definition came from; alarmId is the only key column, at
        // position 1, and RingtoneUri is the only nullable one.
        final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(7);
        hashMap.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, 1));
        hashMap.put("Hour", new TableInfo.Column("Hour", "INTEGER", true, 0, null, 1));
        hashMap.put("Minute", new TableInfo.Column("Minute", "INTEGER", true, 0, null, 1));
        hashMap.put("State", new TableInfo.Column("State", "TEXT", true, 0, null, 1));
        hashMap.put("Checked", new TableInfo.Column("Checked", "INTEGER", true, 0, null, 1));
        hashMap.put("TimeInMillis", new TableInfo.Column("TimeInMillis", "INTEGER", true, 0, null, 1));
        hashMap.put("RingtoneUri", new TableInfo.Column("RingtoneUri", "TEXT", false, 0, null, 1));
        // Both sets are empty: the expected table has no foreign keys and no indices.
        final HashSet set = new HashSet(0);
        final HashSet set2 = new HashSet(0);
        final TableInfo tableInfo = new TableInfo("alarm_database", hashMap, set, set2);
        // The actual layout is read from the open database; equals compares the name, the columns
        // and both sets.
        final TableInfo a = TableInfo.read(frameworkSQLiteDatabase, "alarm_database");
        if (!tableInfo.equals(a)) {
            // A failed result carries both layouts in its message, so the mismatch can be read
            // from it.
            return new RoomOpenHelper.ValidationResult(false, "alarm_database(com.ixdario.models.Alarm).\n Expected:\n" + tableInfo + "\n Found:\n" + a);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
