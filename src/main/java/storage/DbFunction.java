/*
 * One callback class implements many single-method interfaces, with the kind given at construction
 * choosing what apply and create do. For the event database, apply reads cursors: listing
 * transport contexts that have events, reading a first long, testing for rows and joining blob
 * rows into one byte array; other apply kinds forward to static converters or throw timeout
 * errors. create builds instances for a component container, including a heartbeat registrar over
 * a lazily created shared store. The remaining interface methods forward, do nothing or return a
 * registrar's components.
 */
package storage;

import app.event.Encoding;
import app.event.ErrorCallback;

import container.ComponentContainer;

import runtime.TransportContext;
import runtime.TransportContextBuilder;

import input.TextInputHandler;

import persistence.DbHelper;
import persistence.ResultHandler;

import dberror.DbException;

import R.PriorityMapping;

import components.ComponentFactory;
import components.ComponentHolder;
import components.ComponentQualifier;
import components.ExecutorHandle;

import executors.NoOpHandler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.ub;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import app.time.Clock;
import tracking.Listener;

import heartbeat.HeartbeatCheck;
import heartbeat.HeartbeatRegistrar;
import heartbeat.HeartbeatStore;
import heartbeat.HeartbeatTag;

public final class DbFunction implements ComponentFactory, ub.b_2, Function, ErrorCallback, ResultHandler, TextInputHandler, HeartbeatCheck, ComponentHolder, Listener {
    public final int kind;

    public DbFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Forwards the argument, cast, to another class's static handler whatever the kind.
     */
    @Override
    public void a(Object obj) {
        tr.d((com.applovin.impl.adview.b_2) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 1 to 11 each forward to a different static converter; kinds 0, 12, 13 and any
        // unlisted kind fall to the default branch that joins blobs.
        switch (this.kind) {
            case 1:
                return com.applovin.impl.sdk.ad.b_2.C((tl) obj);
            case 2:
                return com.applovin.impl.sdk.ad.b_2.N((tl) obj);
            case 3:
                return com.applovin.impl.sdk.ad.b_2.O((tl) obj);
            case 4:
                return com.applovin.impl.sdk.ad.b_2.B((tl) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.G((tl) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b_2.x((tl) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b_2.I((tl) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.y((tl) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.R((tl) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.P((tl) obj);
            case 11:
                return AppLovinNativeAdImpl.x((tl) obj);
            // Kinds 14 and 15 wrap the given cause in a DbException whose message names the
            // timeout, and always throw instead of returning.
            case 14:
                Throwable th = (Throwable) obj;
                Encoding encoding = DbHelper.encoding;
                throw new DbException("Timed out while trying to acquire the lock.", th);
            case 15:
                Throwable th2 = (Throwable) obj;
                Encoding encoding2 = DbHelper.encoding;
                throw new DbException("Timed out while trying to open db.", th2);
            case 16:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encoding5 = DbHelper.encoding;
                // Selects each transport context that at least one event points to; DISTINCT keeps
                // one row per context even when many events share it, and the cursor is handed to
                // kind 18 to become a list.
                return (List) DbHelper.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new DbFunction(18));
            case 17:
                Cursor cursor3 = (Cursor) obj;
                Encoding encoding6 = DbHelper.encoding;
                // Kind 17 gives the first column of the first row as a long, or 0 when no row came
                // back; kind 20 below differs only by returning null in that case.
                return cursor3.moveToNext() ? Long.valueOf(cursor3.getLong(0)) : Long.valueOf(0L);
            case 18:
                Cursor cursor = (Cursor) obj;
                Encoding encoding3 = DbHelper.encoding;
                ArrayList arrayList = new ArrayList();
                // Column indexes follow the SELECT in kind 16: 1 is backend_name, 2 priority and 3
                // extras; no rows give an empty list.
                while (cursor.moveToNext()) {
                    TransportContextBuilder a = TransportContext.builder();
                    a.setBackendName(cursor.getString(1));
                    // The stored integer is turned back into a priority value through
                    // PriorityMapping.
                    a.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with flag 0, Base64.DEFAULT; a
                    // null column stays null rather than becoming an empty array.
                    a.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(a.build());
                }
                return arrayList;
            case 19:
                // Kind 19 advances the cursor and reports whether a row was there, while kind 21
                // answers from the row count without moving the cursor.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 20:
                Cursor cursor4 = (Cursor) obj;
                Encoding encoding7 = DbHelper.encoding;
                return cursor4.moveToNext() ? Long.valueOf(cursor4.getLong(0)) : null;
            case 21:
                Cursor cursor2 = (Cursor) obj;
                Encoding encoding4 = DbHelper.encoding;
                return Boolean.valueOf(cursor2.getCount() > 0);
            default:
                // Joins the blob column of every row into one byte array.
                Cursor cursor5 = (Cursor) obj;
                Encoding encoding8 = DbHelper.encoding;
                ArrayList chunks = new ArrayList();
                int total = 0;
                // Two passes: the first collects the blobs and sums their lengths so the result is
                // allocated once at the exact size, the second copies each chunk at the running
                // offset. E.g. blobs of 3 and 5 bytes give an 8-byte array with the second blob
                // starting at offset 3; no rows give an empty array, and a null blob makes
                // blob.length throw NullPointerException.
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                byte[] result = new byte[total];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }

    /**
     * Does nothing, for every kind.
     */
    @Override
    public void onStart(Clock clock) {
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Kinds 0 and 5 delegate to registrar factory methods with the container; kinds 1 to 3
        // each return one of three shared scheduled executors held by ExecutorsRegistrar; kind 4
        // returns NoOpHandler.INSTANCE; every other kind builds a heartbeat registrar.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c_3.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                ExecutorHandle executorHandle = ExecutorsRegistrar.a;
                return NoOpHandler.INSTANCE;
            case 5:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                // Gathers every component the container provides under the HeartbeatTag qualifier
                // and hands the set to the registrar unchanged.
                Set<?> all = componentContainer.getAll(ComponentQualifier.of(HeartbeatTag.class));
                HeartbeatStore store = HeartbeatStore.INSTANCE;
                // Double-checked creation: the unlocked read skips the lock once a store exists,
                // and the second read inside the lock stops two threads that both saw null from
                // each creating a store.
                if (store == null) {
                    synchronized (HeartbeatStore.class) {
                        store = HeartbeatStore.INSTANCE;
                        if (store == null) {
                            store = new HeartbeatStore(0);
                            HeartbeatStore.INSTANCE = store;
                        }
                    }
                }
                return new HeartbeatRegistrar(all, store);
        }
    }

    /**
     * Errors are dropped for every kind.
     */
    @Override
    public void onError(Exception exc) {
    }

    @Override
    public List components(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list, for every kind.
        return componentRegistrar.getComponents();
    }
}
