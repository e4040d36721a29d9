package alarm;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import models.Alarm;

import common.UnitResult;

import java.util.concurrent.Callable;

/**
 * Runs an insert, update or delete of one alarm, chosen by kind 0, 1 or other, inside a single
 * transaction.
 */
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
        UnitResult result = UnitResult.INSTANCE;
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

    public final UnitResult runInTransaction() {
        UnitResult result = UnitResult.INSTANCE;
        switch (kind) {
            case 0: {
                ((RoomDatabase) owner.database).c();
                try {
                    ((EntityInsertionAdapter) owner.insertionAdapter).e(entity);
                    ((RoomDatabase) owner.database).o();
                } finally {
                    ((RoomDatabase) owner.database).f();
                }
                return result;
            }
            case 1: {
                ((RoomDatabase) owner.database).c();
                try {
                    final EntityDeletionOrUpdateAdapter updater = (EntityDeletionOrUpdateAdapter) owner.updateAdapter;
                    // The acquired statement is always handed back in the inner finally, even when
                    // binding or execution fails.
                    final SupportSQLiteStatement statement = updater.a();
                    try {
                        updater.d(statement, entity);
                        // Executes the update or delete; the affected row count is not checked.
                        statement.m();
                    } finally {
                        updater.c(statement);
                    }
                    ((RoomDatabase) owner.database).o();
                } finally {
                    ((RoomDatabase) owner.database).f();
                }
                return result;
            }
            default: {
                ((RoomDatabase) owner.database).c();
                try {
                    final EntityDeletionOrUpdateAdapter deleter = (EntityDeletionOrUpdateAdapter) owner.deleteAdapter;
                    SupportSQLiteStatement statement = deleter.a();
                    try {
                        deleter.d(statement, entity);
                        statement.m();
                    } finally {
                        deleter.c(statement);
                    }
                    ((RoomDatabase) owner.database).o();
                } finally {
                    ((RoomDatabase) owner.database).f();
                }
                return result;
            }
        }
    }
}
