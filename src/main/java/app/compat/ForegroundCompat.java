/*
 * Static one-line wrappers over Android calls that start foreground services, build two
 * notification channels, register receivers as not exported, set a configuration's color mode,
 * clip a canvas and turn on StrictMode unbuffered-I/O detection. The class is abstract and holds
 * only static methods. startForegroundService, NotificationChannel, clipOutRect, colorMode and
 * detectUnbufferedIo all came in API 26, so callers must check the SDK version first.
 */
package app.compat;

import android.app.Activity;
import android.app.Service;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;

import com.google.android.gms.internal.ads.AppBroadcastReceiver;

public abstract class ForegroundCompat {
    public static void startMainForegroundService(Activity act, Intent service) {
        // The started service must call startForeground soon after it starts, or the system stops
        // the app; the same rule holds for the other start methods here.
        act.startForegroundService(service);
    }

    public static void startAlarmForegroundService(Activity act, Intent i) {
        act.startForegroundService(i);
    }

    /**
     * The id "CHANNEL_ID" is fixed. The channel only takes effect once it is passed to
     * NotificationManager.createNotificationChannel, and low importance means it makes no sound.
     */
    public static NotificationChannel createDefaultNotificationChannel() {
        return new NotificationChannel("CHANNEL_ID", "Notification", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * NotificationManager returns null when no channel with this id has been created yet.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * It has the same id that getAvailabilityChannel looks up, so once this channel is registered
     * the lookup finds it. High importance allows sound and heads-up display.
     */
    public static NotificationChannel createAvailabilityChannel(String channelName) {
        NotificationChannel channel = new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
        return channel;
    }

    public static void registerActivityScreenReceiver(Activity act, BroadcastReceiver screenReceiver, IntentFilter intentFilter) {
        // With RECEIVER_NOT_EXPORTED, other apps' broadcasts do not reach the receiver, and all
        // five register methods here pass this flag. The caller must unregister it on the same
        // activity.
        act.registerReceiver(screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerActivityBroadcastReceiver(Activity act, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        act.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerActivityAdReceiver(Activity act, AppBroadcastReceiver ad, IntentFilter filter) {
        act.registerReceiver(ad, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void startContextForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setColorMode(Configuration newConfig, int c) {
        // The passed Configuration is changed in place; c holds Configuration.COLOR_MODE_* bits.
        newConfig.colorMode = c;
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rBackground) {
        // Later drawing skips the rectangle until the clip is restored.
        canvas.clipOutRect(rBackground);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // This only adds detection to the builder; it has no effect until the policy is built and
        // set with StrictMode.setThreadPolicy.
        builder.detectUnbufferedIo();
    }

    public static void registerOverlayServiceReceiver(Service nextAppOverlayService, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        // The receiver is tied to the service's context, so the service must unregister it before
        // it is destroyed.
        nextAppOverlayService.registerReceiver(receiver,
                intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerListenerServiceReceiver(Service notiServiceListner, AppBroadcastReceiver receiver, IntentFilter intentFilter) {
        notiServiceListner.registerReceiver(receiver,
                intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void startAppliedClockForegroundService(Activity appliedAfterClockActivity, Intent service) {
        appliedAfterClockActivity.startForegroundService(service);
    }
}
