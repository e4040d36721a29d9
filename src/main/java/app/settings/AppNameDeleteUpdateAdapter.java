/*
 * Room delete-or-update adapter for app_names rows, with the statement kind fixed by the type
 * given at construction: 0 deletes a row by id, and any other value rewrites a whole row. Room
 * compiles createQuery once and then calls bind for each entity. bind hands the entity to
 * bindEntity, which fills the placeholders in the order the chosen query lists them.
 */
package app.settings;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.AppRoomDb;

// type 0 deletes app names by id, any other type updates them
public final class AppNameDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int type;

    public AppNameDeleteUpdateAdapter(AppRoomDb db, int type) {
        super(db);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "DELETE FROM `app_names` WHERE `id` = ?";
            default:
                // OR ABORT makes a clash with the table's unique index fail this update and undo
                // the statement.
                return "UPDATE OR ABORT `app_names` SET `id` = ?,`names` = ?,`colorbg` = ?,`colorborder` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (type) {
            case 0:
                bindEntity(statement, (AppNameEntity) item);
                return;
            default:
                bindEntity(statement, (AppNameEntity) item);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, AppNameEntity entity) {
        switch (type) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default: {
                // The id is bound twice, as the new value at 1 and as the WHERE key at 5. For id
                // 7, names "a" and colours 1 and 2, the bindings are 7, "a", 1, 2, 7.
                statement.bindLong(1, entity.id);

                if (entity.names == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.names);
                }

                statement.bindLong(3, entity.colorBg);
                statement.bindLong(4, entity.colorBorder);
                statement.bindLong(5, entity.id);
                return;
            }
        }
    }
}
