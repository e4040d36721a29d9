/*
 * Shared Room statements on app_names, chosen by the type given at construction: 0 deletes rows
 * whose names match a LIKE pattern, 1 sets every row's background colour, 2 sets the background
 * for rows with an exact name, and any other value sets their border colour.
 */
package app.settings;

import androidx.room.SharedSQLiteStatement;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.AppRoomDb;

public final class AppNameSqlStatement extends SharedSQLiteStatement {
    public final int type;

    public AppNameSqlStatement(AppRoomDb db, int type) {
        super(db);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "delete from app_names where names like ?";
            case 1:
                return "UPDATE app_names SET colorbg=?";
            case 2:
                return "UPDATE app_names SET colorbg = ? WHERE names = ?";
            default:
                return "UPDATE app_names SET colorborder = ? WHERE names = ?";
        }
    }
}
