/*
 * Groups callbacks from unrelated interfaces on one object whose target field holds what they act
 * on. Each method casts target to the type it expects, so an instance only serves the callbacks
 * that match what target holds; any other callback throws ClassCastException. The connection
 * callbacks zaa, zab and zac change state on the b_2 only while holding its lock o.
 */
package app.notification;

import app.analytics.AnalyticsConnector;
import app.analytics.AnalyticsHandle;
import app.callbacks.BundleCallback;
import app.crash.CrashController;
import app.crash.ReportTask;
import app.crash.TaskAwaiter;
import app.event.Priority;
import app.helpers.ScreenReceiverHelper;
import app.listeners.AnalyticsListener;
import app.providers.ContextProvider;
import app.scheduler.CrashReporter;
import app.scheduler.SchedulerFlag;
import app.scheduler.SchedulingConfig;
import app.sheet.SheetCallback;
import app.sheet.SheetHostFragment;
import app.time.Clock;
import app.video.VideoHolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeoutException;

/**
 * Library callbacks that R8 merged into NotificationFilter beside the app's own parts: Play Billing's
 * proxy activity, Crashlytics' crash handler, a bottom sheet's insets, the transport scheduler's
 * config, Audience Network's media view, a Play services connection and Firebase analytics. None
 * of those libraries is in this build, so this file stays out of it (pom.xml, internals).
 */
final class NotificationFilterLibraryParts implements ActivityResultCallback, MediaViewListener, AnalyticsListener, zabz, OnApplyWindowInsetsListener, BundleCallback {
    public Object target;
    public int kind;

    @Override
    public final void onActivityResult(Object value) {
        // Runs when the external offer dialog returns: forwards the result, logs anything short of
        // success, then closes the proxy activity.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) value;
        // Throws NullPointerException here if target is null, before anything is sent.
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.c;
        int i = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.y;
        if (resultReceiver != null) {
            // Forwards the code with the intent's extras, or a null bundle when no intent came
            // back; nothing is sent when the activity holds no receiver.
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        int i2 = activityResult.b;
        // Only result code -1 (Activity.RESULT_OK) with response code 0 is silent. For example,
        // result 0 with response 0 is still logged.
        if (i2 != -1 || i != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("External offer dialog finished with resultCode: ");
            sb.append(i2);
            sb.append(" and billing's responseCode: ");
            sb.append(i);
            String obj = sb.toString();
            zzb.zzk("ProxyBillingActivityV2", obj);
        }
        // The activity finishes on every path, after the receiver has been told.
        proxyBillingActivityV2.finish();
    }

    public final void handleUncaughtException(CrashReporter crashReporter, Thread thread, Throwable th) {
        CrashController crashController = (CrashController) this.target;
        // Locking the controller makes uncaught exceptions from several threads get handled one
        // after another.
        synchronized (crashController) {
            Task task;
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so this line appears only when debug logging is on for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The report runs on the controller's background worker with the crash time taken
            // here, while this thread blocks until it ends.
            task = crashController.backgroundWorker.submitTask(new ReportTask(crashController, currentTimeMillis, th, thread, crashReporter));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Each insets change replaces the sheet's callback: the old one leaves the behavior's list
        // Y first, so only the one built from the latest insets stays registered.
        SheetHostFragment sheetHostFragment = (SheetHostFragment) this.target;
        SheetCallback sheetCallback = sheetHostFragment.insetsCallback;
        if (sheetCallback != null) {
            sheetHostFragment.behavior.Y.remove(sheetCallback);
        }
        SheetHostFragment sheetHostFragment2 = (SheetHostFragment) this.target;
        sheetHostFragment2.insetsCallback = new SheetCallback(sheetHostFragment2.sheetView, windowInsetsCompat);
        SheetHostFragment sheetHostFragment3 = (SheetHostFragment) this.target;
        sheetHostFragment3.insetsCallback.setWindow(sheetHostFragment3.getWindow());
        SheetHostFragment sheetHostFragment4 = (SheetHostFragment) this.target;
        BottomSheetBehavior bottomSheetBehavior = sheetHostFragment4.behavior;
        SheetCallback sheetCallback2 = sheetHostFragment4.insetsCallback;
        ArrayList arrayList = bottomSheetBehavior.Y;
        // The contains check stops the same callback being added twice.
        if (!arrayList.contains(sheetCallback2)) {
            arrayList.add(sheetCallback2);
        }
        // Returned unchanged, so this listener does not consume the insets.
        return windowInsetsCompat;
    }

    @Override
    public final Object get() {
        // Builds one config per priority, each from ScreenReceiverHelper(3) with flags and both
        // delays set before build(), then wraps them with the provided clock.
        Clock clock = (Clock) ((ContextProvider) this.target).get();
        HashMap hashMap = new HashMap();
        Priority priority = Priority.DEFAULT;
        ScreenReceiverHelper builder = new ScreenReceiverHelper(3);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder.flags = emptySet;
            // DEFAULT: 30000 ms (30 seconds) delay, capped at 86400000 ms (24 hours), no flags.
            builder.delay = 30000L;
            builder.maxDelay = 86400000L;
            hashMap.put(priority, builder.build());
            Priority priority2 = Priority.HIGHEST;
            ScreenReceiverHelper builder2 = new ScreenReceiverHelper(3);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.flags = emptySet2;
                // HIGHEST: 1000 ms (1 second) delay, same 24-hour cap.
                builder2.delay = 1000L;
                long j = 86400000L;
                builder2.maxDelay = j;
                hashMap.put(priority2, builder2.build());
                Priority priority3 = Priority.VERY_LOW;
                ScreenReceiverHelper builder3 = new ScreenReceiverHelper(3);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    builder3.flags = emptySet3;
                    long j2 = 86400000L;
                    // VERY_LOW: delay and cap both 24 hours, with the flag set replaced by one
                    // holding only DEVICE_IDLE.
                    builder3.delay = j2;
                    builder3.maxDelay = j;
                    HashSet hashSet = new HashSet(Arrays.asList(new SchedulerFlag[]{SchedulerFlag.DEVICE_IDLE}));
                    Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
                    if (unmodifiableSet != null) {
                        builder3.flags = unmodifiableSet;
                        hashMap.put(priority3, builder3.build());
                        // A null clock from the provider fails here, after all three configs were
                        // built.
                        if (clock == null) {
                            throw new NullPointerException("missing required property: clock");
                        } else if (hashMap.keySet().size() >= Priority.values().length) {
                            HashMap linkedHashMap = new HashMap();
                            return new SchedulingConfig(clock, hashMap);
                        } else {
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // Tells the holder's listener the video finished; does nothing when no listener is set.
        Object holder = this.target;
        if (((VideoHolder) holder).listener != null) {
            ((VideoHolder) holder).listener.onVideoComplete();
        }
    }

    /**
     * This and the other media view events below are ignored.
     */
    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    /**
     * Stores the given result in m and calls d under lock o; the finally block releases the lock
     * even if d throws.
     */
    @Override
    public final void zaa(ConnectionResult result) {
        ((b_2) this.target).o.lock();
        try {
            b_2 connectionManager = (b_2) this.target;
            connectionManager.m = result;
            b_2.d(connectionManager);
        } finally {
            ((b_2) this.target).o.unlock();
        }
    }

    /**
     * Like zaa, but stores ConnectionResult.RESULT_SUCCESS; the bundle is ignored.
     */
    @Override
    public final void zab(Bundle bundle) {
        ((b_2) this.target).o.lock();
        try {
            b_2 connectionManager = (b_2) this.target;
            ConnectionResult result = ConnectionResult.RESULT_SUCCESS;
            connectionManager.m = result;
            b_2.d(connectionManager);
        } finally {
            ((b_2) this.target).o.unlock();
        }
    }

    /**
     * Flag n makes calls alternate: with n false it is set and the suspension goes to f; the next
     * call clears it, forwards i and z to c.zac and nulls m and l. Three calls in a row give
     * suspend, forward, suspend.
     */
    @Override
    public final void zac(int i, boolean z) {
        ((b_2) this.target).o.lock();
        try {
            b_2 connectionManager = (b_2) this.target;
            if (!connectionManager.n) {
                connectionManager.n = true;
                ((b_2) this.target).f.onConnectionSuspended(i);
                // Returning inside try still runs finally, so the lock is released here too.
                return;
            }
            b_2 connectionManager1 = (b_2) this.target;
            connectionManager1.n = false;
            connectionManager1.c.zac(i, z);
            b_2 connectionManager2 = (b_2) this.target;
            connectionManager2.m = null;
            connectionManager2.l = null;
        } finally {
            ((b_2) this.target).o.unlock();
        }
    }

    /**
     * Passes the bundle unchanged to logEvent with the fixed strings "clx" and "_ae".
     */
    @Override
    public final void deliverBundle(Bundle bundle) {
        ((AnalyticsHandle) ((AnalyticsConnector) this.target)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Sets kind to 7 and targets the b_2, so such an instance suits zaa, zab and zac; other
     * callbacks would fail their casts.
     */
    public NotificationFilterLibraryParts(b_2 manager) {
        this.kind = 7;
        this.target = manager;
    }
}
