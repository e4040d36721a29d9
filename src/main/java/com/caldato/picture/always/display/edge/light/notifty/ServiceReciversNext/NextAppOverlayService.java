/*
 * A long-running service. onStartCommand puts it in the foreground with a notification on Android
 * O and later, stores a BlockerPrefs in helper and runs a NotificationLoadTask. checkChargeState
 * compares the charge option with the "charging_status" flag kept by ChargingReceiverDetector.
 * When they agree, postDelayedCheck runs a ClockAnimator 500 ms later. getBatteryPercent and
 * checkChargeState both read helper, so onStartCommand must run before either is called. onDestroy
 * unregisters receiver and only prints an error if that fails.
 */
package com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext;

import app.compat.ForegroundCompat;

import app.melradex.NotificationLoadTask;

import app.settings.BlockerPrefs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.internal.ads.AppBroadcastReceiver;

import animation.ClockAnimator;
import com.caldato.picture.always.display.edge.light.notifty.R;

public class NextAppOverlayService extends Service {
    public static final int defaultValue = 0;

    public final AppBroadcastReceiver receiver = new AppBroadcastReceiver(this, 10);
    public BlockerPrefs helper;
    public boolean running = false;

    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;

    public NextAppOverlayService() {

    }

    @Override
    public void onDestroy() {
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public float getBatteryPercent() {

        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // last intent without subscribing to updates.
        Intent batteryStatus = registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The result stays 50 unless both extras are present and isUBattMode is true. For example,
        // level 45 of scale 100 gives 45.0, and level 3 of scale 4 gives 75.0.
        float batteryPct = 50;
        if (level != -1 && scale != -1 && helper.isUBattMode()) {

            batteryPct = level / (float) scale * 100;
        }

        return batteryPct;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder refers to channel id "CHANNEL_ID", and the channel it creates comes from
            // ForegroundCompat.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "CHANNEL_ID");
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel serviceChannel = ForegroundCompat.createDefaultNotificationChannel();
            notificationManager.createNotificationChannel(serviceChannel);
            notificationBuilder.setOngoing(false);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle("Always On Display");
            notificationBuilder.setAutoCancel(true);
            // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // passed there. Earlier versions pass no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, defaultValue, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            } else {
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, defaultValue, new Intent(), defaultValue));

            }
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.build();
            // A service started as a foreground service on O and later must call startForeground
            // promptly, otherwise the system stops it. Here it uses notification id 2.
            startForeground(2, notificationBuilder.build());
        }

        // helper is replaced on every start command, after the foreground notification is set up.
        this.helper = new BlockerPrefs(this);
        new NotificationLoadTask(this).execute();
        return super.onStartCommand(intent, flags, startId);
    }

    public void postDelayedCheck(Context context) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new ClockAnimator(this, context, 12), 500);
    }

    // Charge option 1: always; 2: only while charging; otherwise: only while not charging.
    public void checkChargeState(Context context) {
        // Nothing is posted while getTdDownloadSms is false. Example: option 2 with
        // charging_status false posts nothing, while option 3 with it false posts the check.
        if (helper.getTdDownloadSms()) {
            if (helper.getChargOptions() == 1) {

                postDelayedCheck(context);
            } else if (helper.getChargOptions() == 2) {
                // The flag defaults to false, so before any power broadcast has been recorded the
                // device counts as not charging.
                if ((BlockerPrefs.prefs = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).getBoolean("charging_status", false)) {
                    postDelayedCheck(context);
                }
            } else {
                if (!(BlockerPrefs.prefs = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).getBoolean("charging_status", false)) {
                    postDelayedCheck(context);
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start this service.
        return null;
    }
}
