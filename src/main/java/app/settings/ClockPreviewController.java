package app.settings;

import android.database.Cursor;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.AppRoomDb_Impl;

import java.util.ArrayList;

/**
 * One class for three roles, each with its own constructor: the DAO of the app_names table
 * (AppRoomDb), the preview controller of the clock editors, and the view binding of an alarm row.
 */
public final class ClockPreviewController {

    // Alarm row binding (layout item_alarm), for AlarmAdapter.
    public CardView alarmRoot;
    public CardView alarmCard;
    public SwitchCompat alarmSwitch;
    public TextView alarmTimeText;
    public TextView countdownTimerText;
    public TextView ringtoneName;
    public Button ringtoneResource;
    public TextView ringtoneSelectButton;

    public ClockPreviewController(CardView alarmRoot, CardView alarmCard, SwitchCompat alarmSwitch, TextView alarmTimeText,
            TextView countdownTimerText, TextView ringtoneName, Button ringtoneResource, TextView ringtoneSelectButton) {
        this.alarmRoot = alarmRoot;
        this.alarmCard = alarmCard;
        this.alarmSwitch = alarmSwitch;
        this.alarmTimeText = alarmTimeText;
        this.countdownTimerText = countdownTimerText;
        this.ringtoneName = ringtoneName;
        this.ringtoneResource = ringtoneResource;
        this.ringtoneSelectButton = ringtoneSelectButton;
    }

    // app_names DAO (AppRoomDb), built by AppRoomDb_Impl.getDao().
    public AppRoomDb_Impl appNamesDb;

    public ClockPreviewController(AppRoomDb_Impl appNamesDb) {
        this.appNamesDb = appNamesDb;
    }

    /**
     * Every row of app_names: the packages that light up in their own colours.
     */
    public ArrayList<AppNameEntity> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_names", 0);
        appNamesDb.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(appNamesDb, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int namesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "names");
            int colorBgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorbg");
            int colorBorderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorborder");
            ArrayList<AppNameEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AppNameEntity row = new AppNameEntity();
                row.id = cursor.getLong(idIndex);
                row.names = cursor.isNull(namesIndex) ? null : cursor.getString(namesIndex);
                row.colorBg = cursor.getInt(colorBgIndex);
                row.colorBorder = cursor.getInt(colorBorderIndex);
                rows.add(row);
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
