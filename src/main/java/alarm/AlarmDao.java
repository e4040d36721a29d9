/*
 * Packs three roles behind one class, chosen by the kind given to a constructor and kept in four
 * untyped slots that each getter or query casts back. Kind 0 is a Room data access object for the
 * alarm_database table: lookups and counts run pooled queries on the calling thread, writes go
 * through task objects run the same way, and the full list comes back as LiveData. Kind 22 binds
 * the bottom_sheet_image layout built by inflate. Kind 23 shows a battery icon and listens for
 * battery broadcasts. Each getter assumes the matching kind, so casting a slot filled by another
 * kind throws ClassCastException.
 */
package alarm;

import app.settings.BlockerPrefs;
import app.settings.EntityInsertAdapter;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AppBroadcastReceiver;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


import com.ixdario.models.Alarm;
import app.util.DateFormatHelper;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONObject;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class AlarmDao implements ViewBinding {
   public static AlarmDao sharedInstance;
   // Selects which of the shared roles this instance plays; the four slots below are interpreted per kind.
   public final int kind;
   /**
    * In kind 0 the slots hold the database, its insert adapter and two entity updaters; in kind 22
    * the root layout, indicator, button text view and pager; in kind 23 the label, activity, prefs
    * and battery receiver.
    */
   public Object primary;
   public Object secondary;
   public Object tertiary;
   public Object quaternary;

   /**
    * Uses the current time in the default time zone and locale: the result of
    * DateFormatHelper.formatNow given an "EE" weekday pattern, then a comma with no space, then
    * the day and full month name, so the fifth of March ends in "05 March".
    */
   public static String currentDateLabel() {
      Date now = Calendar.getInstance().getTime();
      String dayAndMonth = new SimpleDateFormat("dd MMMM").format(now);
      return DateFormatHelper.formatNow(new SimpleDateFormat("EE")) + "," + dayAndMonth;
   }

   /**
    * Inflates with no parent, so the root comes back unattached. missingId is moved forward just
    * before each lookup, so the exception names the first absent child; if the indicator is found
    * but nextButton is not, the message names nextButton and the pager is never searched.
    */
   public static AlarmDao inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.bottom_sheet_image, null, false);
      int missingId = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
      if (indicator != null) {
         missingId = R.id.nextButton;
         TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.nextButton);
         if (title != null) {
            missingId = R.id.viewPager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (pager != null) {
               // Slots are filled in the order root, indicator, button, pager, which is what the
               // kind 22 getters below read.
               return new AlarmDao((ConstraintLayout) view, indicator, title, pager, 22);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      // Holds the root only for kind 22; kind 23 keeps a TextView here and kind 0 a database, so
      // the cast fails for them.
      return (ConstraintLayout) this.primary;
   }

   /** Kind 22 (the widget sheet of the apply screen): its pager, page indicator and button. */
   public ViewPager getViewPager() {
      return (ViewPager) this.quaternary;
   }

   public CircleIndicator getIndicator() {
      return (CircleIndicator) this.secondary;
   }

   /**
    * Returns the TextView bound from the nextButton id.
    */
   public TextView getCloseButton() {
      return (TextView) this.tertiary;
   }

   /**
    * Runs synchronously on the caller's thread. Column indexes are looked up by name, so column
    * order does not matter, but a missing column throws. The result is null when no row has that
    * id.
    */
   public final Alarm findAlarmById(int alarmId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_database WHERE alarmId = ? LIMIT 1", 1);
      query.bindLong(1, alarmId);
      ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false);
      Alarm alarm;
      try {
         int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
         int hourColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Hour");
         int minuteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Minute");
         int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "State");
         int checkedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Checked");
         int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "TimeInMillis");
         int ringtoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "RingtoneUri");
         alarm = null;
         if (cursor.moveToFirst()) {
            int id = cursor.getInt(idColumn);
            int hour = cursor.getInt(hourColumn);
            int minute = cursor.getInt(minuteColumn);
            // State and RingtoneUri may be null in the table; Checked is stored as an integer and
            // any nonzero value reads as true.
            String state = cursor.isNull(stateColumn) ? null : cursor.getString(stateColumn);
            boolean checked = cursor.getInt(checkedColumn) != 0;
            long timeInMillis = cursor.getLong(timeColumn);
            String ringtoneUri = cursor.isNull(ringtoneColumn) ? null : cursor.getString(ringtoneColumn);
            alarm = new Alarm(id, hour, minute, state, checked, timeInMillis, ringtoneUri);
         }
      } finally {
         // Closing the cursor and releasing the query back to Room's pool happen even when reading
         // throws.
         cursor.close();
         query.release();
      }

      return alarm;
   }

   public AlarmDao(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.primary = first;
      this.secondary = second;
      this.tertiary = third;
      this.quaternary = fourth;
   }

   /**
    * The first argument goes to the fourth slot and the rest shift forward: arguments (a, b, c, d)
    * give primary b, secondary c, tertiary d, quaternary a. variant is not stored.
    */
   public AlarmDao(Object fourth, Object first, Object second, Object third, int kind, int variant) {
      this.kind = kind;
      this.primary = first;
      this.secondary = second;
      this.tertiary = third;
      this.quaternary = fourth;
   }

   /**
    * Registers the receiver on the activity for the sticky BATTERY_CHANGED broadcast. It then sets
    * the icon from BlockerPrefs.getBatteryLevel(), using strict thresholds of 90, 70, 50, 30 and
    * 10. A level of 75 or exactly 90 gives ic_battery_80, and a level of 10 or below leaves
    * batteryIcon's current image unchanged.
    */
   public AlarmDao(Activity activity, TextView label, BlockerPrefs prefs, ImageView batteryIcon) {
      this.kind = 23;
      AppBroadcastReceiver batteryReceiver = new AppBroadcastReceiver(this, 16);
      this.quaternary = batteryReceiver;
      this.primary = label;
      this.secondary = activity;
      this.tertiary = prefs;
      activity.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      ((BlockerPrefs) this.tertiary).getClass();
      if (BlockerPrefs.getBatteryLevel() > 90) {
         batteryIcon.setImageResource(R.drawable.ic_battery_100);
      } else {
         ((BlockerPrefs) this.tertiary).getClass();
         if (BlockerPrefs.getBatteryLevel() > 70) {
            batteryIcon.setImageResource(R.drawable.ic_battery_80);
         } else {
            ((BlockerPrefs) this.tertiary).getClass();
            if (BlockerPrefs.getBatteryLevel() > 50) {
               batteryIcon.setImageResource(R.drawable.ic_battery_60);
            } else {
               ((BlockerPrefs) this.tertiary).getClass();
               if (BlockerPrefs.getBatteryLevel() > 30) {
                  batteryIcon.setImageResource(R.drawable.ic_battery_40);
               } else {
                  ((BlockerPrefs) this.tertiary).getClass();
                  if (BlockerPrefs.getBatteryLevel() > 10) {
                     batteryIcon.setImageResource(R.drawable.ic_battery_20);
                  }
               }
            }
         }
      }
   }

   /**
    * The insert adapter and both updaters are built once over the same database, so every later
    * call reuses them; the codes 0 and 1 pick which updater each one is.
    */
   public AlarmDao(RoomDatabase database) {
      this.kind = 0;
      this.primary = database;
      this.secondary = new EntityInsertAdapter(this, database, 1);
      this.tertiary = new AlarmEntityUpdater(database, 0);
      this.quaternary = new AlarmEntityUpdater(database, 1);
   }

   /**
    * Every stored alarm in insertion order; the LiveData runs the query again whenever the table
    * changes.
    */
   public final LiveData<List<Alarm>> getAllAlarms() {
      // Takes no bind arguments. The table list makes alarm_database the only table whose changes
      // trigger a rerun, and false keeps the query out of a transaction.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alarm_database", 0);
      return ((RoomDatabase) this.primary).getInvalidationTracker()
            .createLiveData(new String[]{"alarm_database"}, false, new AlarmQueryTask(this, query, 0));
   }

   public final int getAlarmCount() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM alarm_database", 0);
      // Runs synchronously; a null result reads as 0.
      Integer count = (Integer) new AlarmQueryTask(this, query, 1).call();
      return count == null ? 0 : count;
   }

   public final void insert(Alarm alarm) {
      // Write tasks run on the calling thread. The code passed to AlarmWriteTask picks the
      // operation: 0 here, 1 for update and 2 for delete.
      new AlarmWriteTask(this, alarm, 0).call();
   }

   public final void update(Alarm alarm) {
      new AlarmWriteTask(this, alarm, 1).call();
   }

   public final void updateAlarm(Alarm alarm) {
      // Delegates to update with no extra steps.
      update(alarm);
   }

   public final void delete(Alarm alarm) {
      new AlarmWriteTask(this, alarm, 2).call();
   }

   /** Inserts all the alarms in one transaction. */
   public final void insertAlarms(List<Alarm> alarms) {
      RoomDatabase database = (RoomDatabase) this.primary;
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back, so no alarm from the list is kept.
      database.beginTransaction();
      try {
         ((EntityInsertAdapter) this.secondary).insert(alarms);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

}
