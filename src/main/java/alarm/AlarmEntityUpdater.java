/*
 * Builds and binds the two Room write statements for the alarm table, choosing delete-by-id or
 * full-row update from the kind fixed at construction. Room calls createQuery to get the SQL for a
 * statement, then bind fills its placeholders from an Alarm. Both methods switch on the same kind,
 * so the number of bound arguments always matches the chosen query.
 */
package alarm;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdario.models.Alarm;

public final class AlarmEntityUpdater extends EntityDeletionOrUpdateAdapter {

    // 0 deletes by id, any other value updates the whole row.
    public final int kind;

    /**
     * The database goes to the Room adapter base; since kind is final, n chooses the statement for
     * the object's whole lifetime.
     */
    public AlarmEntityUpdater(final RoomDatabase database, final int n) {
        super(database);
        this.kind = n;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0: {
                return "DELETE FROM `alarm_database` WHERE `alarmId` = ?";
            }
            default: {
                // Eight placeholders: the seven columns in table order, then the existing id in
                // the WHERE clause; OR ABORT makes a constraint failure abort the statement.
                return "UPDATE OR ABORT `alarm_database` SET `alarmId` = ?,`Hour` = ?,`Minute` = ?,`State` = ?,`Checked` = ?,`TimeInMillis` = ?,`RingtoneUri` = ? WHERE `alarmId` = ?";
            }
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        // Both branches forward to bindAlarm, which does the per-kind work; any object that is not
        // an Alarm fails the cast.
        switch (this.kind) {
            case 0: {
                bindAlarm(supportSQLiteStatement, (Alarm)o);
                return;
            }
            default: {
                bindAlarm(supportSQLiteStatement, (Alarm)o);
                return;
            }
        }
    }

    public final void bindAlarm(final SupportSQLiteStatement supportSQLiteStatement, final Alarm entity) {
        switch (this.kind) {
            case 0: {
                supportSQLiteStatement.bindLong(1, entity.alarmId);
                return;
            }
            default: {
                supportSQLiteStatement.bindLong(1, entity.alarmId);
                supportSQLiteStatement.bindLong(2, entity.hour);
                supportSQLiteStatement.bindLong(3, entity.minute);
                // State and RingtoneUri may be null, so a null value is bound as SQL NULL instead
                // of being passed to bindString.
                final String d = entity.state;
                if (d == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, d);
                }
                // SQLite has no boolean type, so checked is stored as 1 or 0; AlarmQueryTask reads
                // any nonzero value back as true.
                supportSQLiteStatement.bindLong(5, entity.checked ? 1 : 0);
                supportSQLiteStatement.bindLong(6, entity.timeInMillis);
                final String g = entity.ringtoneUri;
                if (g == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, g);
                }
                // The id is bound again for the WHERE placeholder, so the update rewrites the row
                // whose id equals the entity's own id; if no row matches, nothing changes.
                supportSQLiteStatement.bindLong(8, entity.alarmId);
                return;
            }
        }
    }
}
