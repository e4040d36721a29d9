/*
 * A notification listener that reacts to posted and removed notifications. onCreate registers
 * commandReceiver for the "com.noti.NOTIFICATION_LISTENER_SERVICE" action, puts the default SMS
 * package in excludedPackages, sets instance, and stores "ENABLE_NOTI" true in "GLANCE_PLUS".
 * onDestroy reverses the receiver registration and the flag. Each posted or removed notification
 * broadcasts a "list" command on that action. A post also replaces any running
 * NotificationFilterTask with a new one for that notification, so postTask holds only the newest
 * task.
 */
package com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext;

import app.compat.ForegroundCompat;

import app.melradex.NotificationFilterTask;

import app.settings.BlockerPrefs2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.android.gms.internal.ads.AppBroadcastReceiver;

import java.util.ArrayList;

import app.font.FontHelper;

import tasks.DelayedStarter;

public class NotiServiceListner extends NotificationListenerService {

    public static String activeTag = "clocks";
    /**
     * Set in onCreate so other code can reach the running listener.
     */
    public static NotiServiceListner instance;
    public static boolean enabled = true;

    public Context appContext;

    public BlockerPrefs2 settings;

    public AppBroadcastReceiver commandReceiver;
    public ArrayList excludedPackages;

    public ArrayList items;
    public NotificationFilterTask postTask;
    public String smsPackage;

    public final FontHelper buffer = new FontHelper(25);

    public static void scheduleRefresh(NotiServiceListner listner) {
        try {
            // The delay is BlockerPrefs2.getCornerTime() plus one second, so a corner time of 2000
            // gives 3000 ms. The Handler needs a Looper on the calling thread, and failures are
            // only printed.
            new Handler().postDelayed(new DelayedStarter(listner, 17), BlockerPrefs2.getCornerTime() + 1000L);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        this.commandReceiver = new AppBroadcastReceiver(this, 11);

        IntentFilter commandFilter = new IntentFilter();
        commandFilter.addAction("com.noti.NOTIFICATION_LISTENER_SERVICE");

        instance = this;
        // API 26 is Android O. From there the receiver is registered through ForegroundCompat;
        // earlier versions use the plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= 26) {
            ForegroundCompat.registerListenerServiceReceiver(this, this.commandReceiver, commandFilter);
        } else {
            this.registerReceiver(this.commandReceiver, commandFilter);
        }

        this.excludedPackages = new ArrayList();

        try {
            // A failure here is printed and leaves excludedPackages empty.
            this.excludedPackages.add(Telephony.Sms.getDefaultSmsPackage(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        this.settings = new BlockerPrefs2(this);
        this.appContext = this.getApplicationContext();

        // "ENABLE_NOTI" is true only between onCreate and onDestroy, which sets it back to false.
        SharedPreferences.Editor e = this.getSharedPreferences("GLANCE_PLUS", 0).edit();
        e.putBoolean("ENABLE_NOTI", true);
        e.apply();

        super.onCreate();

    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped so that a receiver that was never registered does not stop the rest of the
            // teardown.
            this.unregisterReceiver(this.commandReceiver);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        SharedPreferences.Editor e = this.getSharedPreferences("GLANCE_PLUS", 0).edit();
        e.putBoolean("ENABLE_NOTI", false);
        e.apply();

        // Cancels any filter task still running so it does not continue after the listener is
        // gone.
        if (this.postTask != null) {
            this.postTask.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        // The "list" command reaches commandReceiver, registered for this action in onCreate, as
        // well as any other receiver of the action.
        Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        intent.putExtra("command", "list");
        this.sendBroadcast(intent);
        // Refreshed on every post, so a change of default SMS app is picked up.
        this.smsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        Log.i("iaminnf", " onNotificationPosted= " + smsPackage);

        try {
            // The older task is cancelled and dropped before the new one starts, so only the
            // latest notification is filtered.
            if (this.postTask != null) {
                this.postTask.cancel(true);
                this.postTask = null;
            }

            this.postTask = new NotificationFilterTask(this, sbn);
            this.postTask.execute();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
        Log.i("iaminq", "onNotification Ranked Update" + rankingMap);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        intent.putExtra("command", "list");
        this.sendBroadcast(intent);
        // A removal only cancels the current task and starts none. postTask keeps the cancelled
        // reference until the next post replaces it.
        if (this.postTask != null) {
            this.postTask.cancel(true);
        }

        super.onNotificationRemoved(sbn);
    }


}
