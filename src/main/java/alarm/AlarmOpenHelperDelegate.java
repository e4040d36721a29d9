package alarm;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.ixdario.dao.AlarmDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Room open helper for the alarm database at schema version 2: creates, drops, opens and validates
 * the alarm table.
 */
public final class AlarmOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AlarmDatabase_Impl database;

    public AlarmOpenHelperDelegate(final AlarmDatabase_Impl database) {
        super(2);
        this.database = database;
    }

    @Override
    public final void a(final FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // RingtoneUri is the only nullable column; every other column rejects NULL.
        frameworkSQLiteDatabase.j("CREATE TABLE IF NOT EXISTS `alarm_database` (`alarmId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Hour` INTEGER NOT NULL, `Minute` INTEGER NOT NULL, `State` TEXT NOT NULL, `Checked` INTEGER NOT NULL, `TimeInMillis` INTEGER NOT NULL, `RingtoneUri` TEXT)");
        frameworkSQLiteDatabase.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table stores the schema hash under the fixed id 42 so Room can detect a
        // schema mismatch when it opens.
        frameworkSQLiteDatabase.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66cb60c4f448d87ce953da8b2543e718')");
    }

    @Override
    public final void b(final FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // Dropping the table loses all stored alarms; the callbacks are only walked and not
        // called.
        frameworkSQLiteDatabase.j("DROP TABLE IF EXISTS `alarm_database`");
        final AlarmDatabase_Impl database = this.database;
        if (database.g != null) {
            Iterator iterator = database.g.iterator();
            while (iterator.hasNext()) {
                final RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.getClass();
            }
        }
    }

    @Override
    public final void c(final FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        final AlarmDatabase_Impl database = this.database;
        if (database.g != null) {
            Iterator iterator = database.g.iterator();
            while (iterator.hasNext()) {
                final RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.getClass();
            }
        }
    }

    @Override
    public final void d(final FrameworkSQLiteDatabase a) {
        final AlarmDatabase_Impl database = this.database;
        // The opened database is stored on the instance before the callbacks run, so they see it
        // set.
        database.a = a;
        this.database.l(a);
        final AlarmDatabase_Impl database2 = this.database;
        if (database2.g != null) {
            final Iterator iterator = database2.g.iterator();
            while (iterator.hasNext()) {
                final RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.a(a);
            }
        }
    }

    @Override
    public final void e(final FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
    }

    @Override
    public final void f(final FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // Runs before migration.
        DBUtil.a(frameworkSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult g(final FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // The expected schema must match the create statement column for column, including
        // nullability and primary key position, or validation fails.
        final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(7);
        hashMap.put("alarmId", new TableInfo.Column(1, "alarmId", "INTEGER", null, true, 1));
        hashMap.put("Hour", new TableInfo.Column(0, "Hour", "INTEGER", null, true, 1));
        hashMap.put("Minute", new TableInfo.Column(0, "Minute", "INTEGER", null, true, 1));
        hashMap.put("State", new TableInfo.Column(0, "State", "TEXT", null, true, 1));
        hashMap.put("Checked", new TableInfo.Column(0, "Checked", "INTEGER", null, true, 1));
        hashMap.put("TimeInMillis", new TableInfo.Column(0, "TimeInMillis", "INTEGER", null, true, 1));
        hashMap.put("RingtoneUri", new TableInfo.Column(0, "RingtoneUri", "TEXT", null, false, 1));
        final HashSet set = new HashSet(0);
        final HashSet set2 = new HashSet(0);
        final TableInfo tableInfo = new TableInfo("alarm_database", hashMap, set, set2);
        final TableInfo a = TableInfo.a(frameworkSQLiteDatabase, "alarm_database");
        // On mismatch the message lists both the expected and the found table so the difference
        // can be seen.
        if (!tableInfo.equals(a)) {
            return new RoomOpenHelper.ValidationResult(false, "alarm_database(com.ixdario.models.Alarm).\n Expected:\n" + tableInfo + "\n Found:\n" + a);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
