/*
 * Carries out one write of an Alarm through the Room objects held by owner when call runs, and
 * returns Unit. Kind 0 inserts through owner.secondary, kind 1 runs the adapter in
 * owner.quaternary, and any other kind runs the one in owner.tertiary. Each write sits in its own
 * transaction on owner.primary.
 */
package alarm;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdario.models.Alarm;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class AlarmWriteTask implements Callable {
    public final Alarm entity;
    public final AlarmDao owner;
    public final int kind;

    public AlarmWriteTask(AlarmDao owner, Alarm entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        // Every kind does its work in runInTransaction and returns Unit, so callers get no row id
        // or row count.
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                runInTransaction();
                return result;
            }
            case 1: {
                runInTransaction();
                return result;
            }
            default: {
                runInTransaction();
                return result;
            }
        }
    }

    /**
     * setTransactionSuccessful is reached only if the write does not throw; endTransaction in
     * finally then commits, or rolls back when the flag was never set, and the exception still
     * reaches the caller.
     */
    public final Unit runInTransaction() {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ((RoomDatabase) owner.primary).beginTransaction();
                try {
                    ((EntityInsertionAdapter) owner.secondary).insert(entity);
                    ((RoomDatabase) owner.primary).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.primary).endTransaction();
                }
                return result;
            }
            case 1: {
                ((RoomDatabase) owner.primary).beginTransaction();
                try {
                    final AlarmEntityUpdater updater = (AlarmEntityUpdater) owner.quaternary;
                    // The statement goes back to the adapter in finally, so a failed
                    // executeUpdateDelete does not leave it held.
                    final SupportSQLiteStatement statement = updater.acquire();
                    try {
                        // What gets bound depends on the kind the quaternary adapter was built
                        // with, as AlarmEntityUpdater shows.
                        updater.bind(statement, entity);
                        statement.executeUpdateDelete();
                    } finally {
                        updater.release(statement);
                    }
                    ((RoomDatabase) owner.primary).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.primary).endTransaction();
                }
                return result;
            }
            default: {
                ((RoomDatabase) owner.primary).beginTransaction();
                try {
                    final AlarmEntityUpdater deleter = (AlarmEntityUpdater) owner.tertiary;
                    SupportSQLiteStatement statement = deleter.acquire();
                    try {
                        deleter.bind(statement, entity);
                        // The row count from executeUpdateDelete is dropped, so removing an id
                        // that is not there ends without error.
                        statement.executeUpdateDelete();
                    } finally {
                        deleter.release(statement);
                    }
                    ((RoomDatabase) owner.primary).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) owner.primary).endTransaction();
                }
                return result;
            }
        }
    }
}
