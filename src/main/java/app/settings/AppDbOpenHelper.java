package app.settings;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.AppRoomDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The table written in a and the shape expected in g must stay in step, or g reports a mismatch.
 */
public final class AppDbOpenHelper extends RoomOpenHelper.Delegate {
    public final AppRoomDb_Impl database;

    public AppDbOpenHelper(AppRoomDb_Impl appRoomDb_Impl) {
        // Schema version 3 is handed to Room's delegate.
        super(3);
        this.database = appRoomDb_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void a(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // IF NOT EXISTS lets this run against a file that already holds the table.
        frameworkSQLiteDatabase.j("CREATE TABLE IF NOT EXISTS `app_names` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `names` TEXT, `colorbg` INTEGER NOT NULL, `colorborder` INTEGER NOT NULL)");
        // g expects this index by this exact name, unique, over all four columns in this order.
        frameworkSQLiteDatabase.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_names_id_names_colorbg_colorborder` ON `app_names` (`id`, `names`, `colorbg`, `colorborder`)");
        frameworkSQLiteDatabase.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this id however often this runs.
        frameworkSQLiteDatabase.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '676633258103cc195e4853a15b57ce56')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void b(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.j("DROP TABLE IF EXISTS `app_names`");
        // Calling getClass on each entry throws if the list holds a null callback; nothing else is
        // done with them.
        List list = this.database.g;
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void c(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        List list = this.database.g;
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void d(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // The handle is stored on the database before l runs and before any callback sees it.
        this.database.a = frameworkSQLiteDatabase;
        this.database.l(frameworkSQLiteDatabase);
        List list = this.database.g;
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.a(frameworkSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void f(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        DBUtil.a(frameworkSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        HashMap hashMap = new HashMap(4);
        // These entries mirror the CREATE TABLE in a, where names is the only column without NOT
        // NULL.
        hashMap.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        hashMap.put("names", new TableInfo.Column(0, "names", "TEXT", null, false, 1));
        hashMap.put("colorbg", new TableInfo.Column(0, "colorbg", "INTEGER", null, true, 1));
        hashMap.put("colorborder", new TableInfo.Column(0, "colorborder", "INTEGER", null, true, 1));
        // Empty because app_names declares no foreign keys.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("index_app_names_id_names_colorbg_colorborder", true, Arrays.asList("id", "names", "colorbg", "colorborder"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        TableInfo tableInfo = new TableInfo("app_names", hashMap, hashSet, hashSet2);
        TableInfo a = TableInfo.a(frameworkSQLiteDatabase, "app_names");
        // Any difference fails with both the expected and the found shape in the message; success
        // carries no message.
        if (!tableInfo.equals(a)) {
            return new RoomOpenHelper.ValidationResult(false, "app_names(com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.appDbModel).\n Expected:\n" + tableInfo + "\n Found:\n" + a);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void e(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
    }
}
