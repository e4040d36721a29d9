/*
 * Room insert adapter whose type, fixed at construction, picks the table: 0 writes AppNameEntity
 * rows into app_names, and any other value writes Alarm rows into alarm_database. Room compiles
 * createQuery once and calls bind for each item. bind fills the placeholders in the order the
 * chosen query lists its columns.
 */
package app.settings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdario.models.Alarm;

// type 0 inserts app names, any other type inserts alarms
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final int type;
    public final Object owner;

    public EntityInsertAdapter(Object owner, RoomDatabase database, int type) {
        super(database);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (type) {
            case 0: {
                // The cast throws ClassCastException if an item of the other kind reaches this
                // branch; the Alarm cast below works the same way.
                AppNameEntity entity = (AppNameEntity) item;
                statement.bindLong(1, entity.id);

                if (entity.names == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.names);
                }

                statement.bindLong(3, entity.colorBg);
                statement.bindLong(4, entity.colorBorder);
                return;
            }
            default: {
                Alarm alarm = (Alarm) item;
                statement.bindLong(1, alarm.alarmId);
                statement.bindLong(2, alarm.hour);
                statement.bindLong(3, alarm.minute);

                if (alarm.state == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, alarm.state);
                }

                // Booleans are stored as 1 or 0.
                statement.bindLong(5, alarm.checked ? 1L : 0L);
                statement.bindLong(6, alarm.timeInMillis);

                if (alarm.ringtoneUri == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, alarm.ringtoneUri);
                }
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                // nullif turns an id of 0 into NULL, so SQLite assigns a new id. A non-zero id
                // such as 7 replaces the existing row 7.
                return "INSERT OR REPLACE INTO `app_names` (`id`,`names`,`colorbg`,`colorborder`) VALUES (nullif(?, 0),?,?,?)";
            default:
                // An alarmId of 0 is assigned the same way, but OR ABORT makes an existing alarmId
                // fail the insert instead of replacing the row.
                return "INSERT OR ABORT INTO `alarm_database` (`alarmId`,`Hour`,`Minute`,`State`,`Checked`,`TimeInMillis`,`RingtoneUri`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }
}
