/*
 * Runs a prepared Room query against the database in owner.primary and turns the cursor into a
 * result when call is invoked. Kind 0 maps every row to an Alarm and returns the list, keeps the
 * query for later calls and releases it only in finalize. Any other kind reads one integer from
 * the first row and releases the query at once. Each path closes the cursor even if reading
 * throws.
 */
package alarm;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixdario.models.Alarm;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Task that executes queries on the alarms table in the database
 */
public final class AlarmQueryTask implements Callable {
    public final RoomSQLiteQuery query;
    public final AlarmDao owner;
    /**
     * Sets both the result shape in call and when the query is released.
     */
    public final int kind;

    public AlarmQueryTask(final AlarmDao owner, final RoomSQLiteQuery query, final int n) {
        this.kind = n;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0: {
                // The list query is reused, so it is released only when this task is collected.
                this.query.release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
        }
    }

    @Override
    public final Object call() {
        final AlarmDao owner = this.owner;
        final RoomSQLiteQuery query = this.query;
        switch (this.kind) {
            case 0: {
                final Cursor cursor = DBUtil.query((RoomDatabase) owner.primary, query, false);
                final ArrayList<Alarm> list;
                try {
                    // Column indexes are looked up by name once, so the loop does no name lookups
                    // and a missing column throws before any row is read.
                    final int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
                    final int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Hour");
                    final int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Minute");
                    final int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "State");
                    final int checkedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Checked");
                    final int timeInMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TimeInMillis");
                    final int ringtoneUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RingtoneUri");
                    // Sized to the row count, so the list need not grow while it fills.
                    list = new ArrayList<Alarm>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Constructor order is id, hour, minute, state, checked, time, ringtone;
                        // Checked is true for any nonzero value (1 gives true, 0 false), and NULL
                        // text columns become null.
                        list.add(new Alarm(cursor.getInt(alarmIdIndex), cursor.getInt(hourIndex), cursor.getInt(minuteIndex), cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex), cursor.getInt(checkedIndex) != 0, cursor.getLong(timeInMillisIndex), cursor.isNull(ringtoneUriIndex) ? null : cursor.getString(ringtoneUriIndex)));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            default: {
                final Cursor cursor = DBUtil.query((RoomDatabase) owner.primary, query, false);
                try {
                    // Returns null both when there are no rows and when the first column of the
                    // first row is NULL; otherwise its int, so a stored 7 gives the Integer 7.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getInt(0);
                    }
                    return null;
                } finally {
                    cursor.close();
                    // Released here, after the cursor is closed, because this kind uses the query
                    // only once.
                    query.release();
                }
            }
        }
    }
}
