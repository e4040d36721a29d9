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

    // Clock editors (WatchesAnalogsActivity, WatchesDigitalActivity): the two toggles with what they
    // show and hide (clockface.ToggleListener), and Apply.
    public android.app.Activity activity;
    public android.widget.RelativeLayout previewToggle;
    public android.widget.RelativeLayout textToggle;
    public TextView previewText;
    public android.widget.RelativeLayout textPanel;

    public ClockPreviewController(android.app.Activity activity, android.widget.RelativeLayout previewToggle,
            android.widget.RelativeLayout textToggle, TextView batteryText, TextView previewText,
            android.widget.RelativeLayout textPanel) {
        this.activity = activity;
        this.previewToggle = previewToggle;
        this.textToggle = textToggle;
        this.previewText = previewText;
        this.textPanel = textPanel;
        // Both toggles share one listener class. The second argument, 0 for the text toggle and 1
        // for the preview toggle, is the only thing that differs between them.
        textToggle.setOnClickListener(new clockface.ToggleListener(this, 0));
        previewToggle.setOnClickListener(new clockface.ToggleListener(this, 1));
    }

    /** Apply: the apply screen opens for this clock type ("analog" or "digital"). */
    public void applyClock(String clockType) {
        // This is a static field set just before the start, so ApplyClockActivity sees this call's
        // type. The last caller wins, process-wide.
        com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity.clockType = clockType;
        activity.startActivity(new android.content.Intent(activity, com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity.class));
    }

    public void applyMode(String clockType) {
        applyClock(clockType);
    }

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
        // There are no bound arguments, hence 0. The query object comes from a pool and goes back
        // through release() in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_names", 0);
        appNamesDb.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(appNamesDb, query, false, null);
        try {
            // These throw IllegalArgumentException if a column is missing, so a renamed column
            // fails here instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int namesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "names");
            int colorBgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorbg");
            int colorBorderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorborder");
            // An empty table gives an empty list, never null.
            ArrayList<AppNameEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AppNameEntity row = new AppNameEntity();
                row.id = cursor.getLong(idIndex);
                // Only names keeps SQL NULL. id and both colours are read as primitives.
                row.names = cursor.isNull(namesIndex) ? null : cursor.getString(namesIndex);
                row.colorBg = cursor.getInt(colorBgIndex);
                row.colorBorder = cursor.getInt(colorBorderIndex);
                rows.add(row);
            }
            return rows;
        } finally {
            // This runs even when a column lookup throws, so the cursor is closed and the query
            // returned to the pool.
            cursor.close();
            query.release();
        }
    }
}
