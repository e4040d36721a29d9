/*
 * Creates and checks the schema of a Room database at version 3 that holds one table, app_names,
 * with an autoincrement id, a nullable names text, two integer colour columns and a unique index
 * over all four. Room's open helper calls these hooks: createAllTables on a fresh file,
 * onPreMigrate, onValidateSchema and onPostMigrate around a migration, and onOpen once the
 * connection is ready. The shared state is the database object, which supplies the callback list
 * and receives the open connection.
 */
package app.settings;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.AppRoomDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The table written in createAllTables and the shape expected in onValidateSchema must stay in
 * step, or onValidateSchema reports a mismatch.
 */
public final class AppDbOpenHelper extends RoomOpenHelper.Delegate {
    public final AppRoomDb_Impl database;

    public AppDbOpenHelper(AppRoomDb_Impl appRoomDb_Impl) {
        // 3 is the schema version given to Room, and a database file at another version goes
        // through Room's migration path.
        super(3);
        this.database = appRoomDb_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `app_names` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `names` TEXT, `colorbg` INTEGER NOT NULL, `colorborder` INTEGER NOT NULL)");
        // The index name, its uniqueness and its column order must match the TableInfo.Index built
        // in onValidateSchema.
        frameworkSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_names_id_names_colorbg_colorborder` ON `app_names` (`id`, `names`, `colorbg`, `colorborder`)");
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room checks on open against the hash it expects, so
        // a change to the table shape must come with a new value here.
        frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '676633258103cc195e4853a15b57ce56')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // Only app_names is dropped; room_master_table stays, and createAllTables later overwrites
        // its row through INSERT OR REPLACE.
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `app_names`");
        // Each callback is only touched with getClass, which throws NullPointerException on a null
        // entry; no callback method runs here or in onCreate.
        List list = this.database.callbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        List list = this.database.callbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // The handle is stored on the database before its tracker starts and before any callback sees it.
        this.database.onDatabaseOpened(frameworkSQLiteDatabase);
        // The list is read after the handle is stored, so each callback's onOpen receives a
        // database that is ready for use.
        List list = this.database.callbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onOpen(frameworkSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // Clears any FTS sync triggers before the migrations change tables.
        DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // Each Column takes a name, a declared type, a not-null flag, a primary-key position (1
        // for id and 0 for the rest), a default value (none here) and Room's created-from marker.
        HashMap hashMap = new HashMap(4);
        // These entries mirror the CREATE TABLE in createAllTables, where names is the only column
        // without NOT NULL.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("names", new TableInfo.Column("names", "TEXT", false, 0, null, 1));
        hashMap.put("colorbg", new TableInfo.Column("colorbg", "INTEGER", true, 0, null, 1));
        hashMap.put("colorborder", new TableInfo.Column("colorborder", "INTEGER", true, 0, null, 1));
        // No foreign keys are expected, so this set stays empty.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        // Mirrors the CREATE UNIQUE INDEX statement: the same name, unique, four columns, all
        // ascending.
        hashSet2.add(new TableInfo.Index("index_app_names_id_names_colorbg_colorborder", true, Arrays.asList("id", "names", "colorbg", "colorborder"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        TableInfo tableInfo = new TableInfo("app_names", hashMap, hashSet, hashSet2);
        // Reads the shape the table really has in the open database, for comparison with the
        // expected shape.
        TableInfo a = TableInfo.read(frameworkSQLiteDatabase, "app_names");
        // On a mismatch the result carries the expected and found shapes as text, so Room's error
        // shows both side by side.
        if (!tableInfo.equals(a)) {
            return new RoomOpenHelper.ValidationResult(false, "app_names(com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.appDbModel).\n Expected:\n" + tableInfo + "\n Found:\n" + a);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
    }
}
