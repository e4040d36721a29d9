/*
 * Decides off the main thread whether a posted notification should light the screen, then wakes it
 * on the main thread. doInBackground reads the "notificationenabled" flag and loads every
 * app_names row through the AppRoomDb singleton. For a row whose names equals the notification's
 * package, it copies the row's colours and the notification's title and text into fields and sets
 * wakeFlag. onPostExecute then acquires a wake lock timed by BlockerPrefs2.getCornerTime(). The
 * caller sets notification and ctxref, and constructs a BlockerPrefs2, before calling execute.
 */
package app.settings;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.AppRoomDb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class NotificationLightTask extends AsyncTask<Void, Void, Void> {
    public ArrayList<AppNameEntity> entities;
    public WeakReference<Context> ctxref;
    public StatusBarNotification notification;
    public int colorborder;
    public String title;
    public String text;
    public int colorbg;
    public String packagename;
    public BlockerPrefs2 prefs;
    public int wakeFlag;
    public int fallbackFlag;

    @Override
    public final Void doInBackground(Void[] voids) {
        StatusBarNotification sbn = notification;
        // Reads the flag through BlockerPrefs2's static context rather than through ctxref.
        boolean useroom = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getBoolean("notificationenabled", false);

        if (useroom) {
            try {
                Context ctx = ctxref.get();
                // Builds the database once and keeps it in AppRoomDb.instance for later tasks.
                // Destructive fallback recreates the tables when the version changes and no
                // migration exists.
                if (AppRoomDb.instance == null) {
                    RoomDatabase.Builder builder = Room.databaseBuilder(ctx, AppRoomDb.class, "app_names");
                    builder.fallbackToDestructiveMigration();
                    builder.allowMainThreadQueries();
                    AppRoomDb.instance = (AppRoomDb) builder.build();
                }
                entities = AppRoomDb.instance.getDao().getAll();

                // The loop does not stop at a match. With two rows for one package holding
                // background colours 1 then 2, colorbg ends as 2.
                if (!entities.isEmpty()) {
                    for (AppNameEntity entity : entities) {
                        packagename = entity.names;

                        // An exact, case-sensitive comparison, unlike the LIKE delete in
                        // AppNameSqlStatement.
                        if (sbn.getPackageName().equals(packagename)) {
                            colorbg = entity.colorBg;
                            colorborder = entity.colorBorder;
                            Bundle extras = sbn.getNotification().extras;
                            // A notification with no title or text leaves title or text null; the
                            // match still sets wakeFlag.
                            CharSequence cs = extras.getCharSequence("android.title");
                            title = cs != null ? cs.toString() : null;
                            cs = extras.getCharSequence("android.text");
                            text = cs != null ? cs.toString() : null;
                            wakeFlag = 1;
                            Log.d("56AS6D5AS56DAS65D", "turnOnScreen: " + packagename + "           " + title + "           " + text + "          " + wakeFlag + "        " + colorbg + "           " + colorborder + "             ");
                        }
                    }
                }
            } catch (Exception e) {
                // A failure in building or querying the database is printed, and the task ends
                // with the flags as they were.
                e.printStackTrace();
            }
        } else {
            wakeFlag = 0;
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Void result) {
        // wakeFlag is checked first. fallbackFlag matters only when wakeFlag is not 1, and either
        // flag leads to the same wake lock.
        if (wakeFlag == 1) {
            Context context = ctxref.get();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, context.getPackageName());
            // ACQUIRE_CAUSES_WAKEUP turns the screen on, and the timed acquire releases the lock
            // after getCornerTime() milliseconds, 4000 by default.
            wakeLock.acquire(BlockerPrefs2.getCornerTime());
        } else if (fallbackFlag == 1) {
            Context context = ctxref.get();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, context.getPackageName());
            wl.acquire(BlockerPrefs2.getCornerTime());
        }
        super.onPostExecute(result);
    }
}
