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
import app.notificationitem.AppEntry;
import app.providers.ContextProvider;
import app.scheduler.CrashReporter;
import app.scheduler.SchedulerFlag;
import app.scheduler.SchedulingConfig;
import app.settings.BlockerPrefs2;
import app.settings.JalneTorFragment;
import app.sheet.SheetCallback;
import app.sheet.SheetHostFragment;
import app.time.Clock;
import app.video.VideoHolder;
import app.viewstate.ViewStateListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.service.notification.StatusBarNotification;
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
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

/**
 * Single callback object serving many unrelated interfaces. Each constructor call fixes kind and
 * target, and every method casts target to the type its callers pair with that kind, so a
 * mismatched pair fails with ClassCastException.
 */
public final class NotificationFilter implements ActivityResultCallback, MediaViewListener, AnalyticsListener, zaj, zabz, RemoteCall, OnCompleteListener, OnTokenCanceledListener, OnApplyWindowInsetsListener, BundleCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, ViewStateListener {
    // Object the callbacks work on; its type depends on kind.
    public Object target;
    public int kind;

    /**
     * Kind 20 takes the default branch, so target is a fresh one-count latch.
     */
    public NotificationFilter() {
        this(20);
    }

    /**
     * Turns one posted notification into an AppEntry and inserts it at index 0, so the list runs
     * newest first. Target is replaced by entries before any other step.
     */
    public final void captureNotification(NotiServiceListner listener, StatusBarNotification notification, ArrayList entries) {
        Log.i("iaminn", "notiiiiiii  Receiver = m8704a");
        this.target = entries;
        String packageName = notification.getPackageName();
        Log.i("iaminn", "notiiiiiii  Receiver = statusBarNotification = " + packageName);
        String title;
        // A notification without ticker text gets an empty title, never null.
        if (notification.getNotification().tickerText != null) {
            String charSequence = notification.getNotification().tickerText.toString();
            Log.i("iaminn", "notiiiiiii  Name = " + charSequence);
            title = charSequence;
        } else {
            title = "";
        }
        Context createPackageContext = null;
        try {
            createPackageContext = listener.createPackageContext(notification.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        Drawable drawable = createPackageContext.getResources().getDrawable(notification.getNotification().icon);
        byte[] byteArray = null;
        // The large icon is preferred over the small icon. PNG is lossless, so the quality
        // argument here and in the fallback has no effect on output.
        if (notification.getNotification().largeIcon != null) {
            Bitmap largeIcon = notification.getNotification().largeIcon;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            largeIcon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            Log.i("iaminn", "New Notification bArr = " + byteArray);
        } else {
            try {
                Bitmap bitmap;
                // Non-bitmap drawables are drawn at their intrinsic size. A drawable reporting no
                // intrinsic size makes createBitmap throw, the catch below swallows it, and the
                // icon stays null.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 5, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        String text = "";
        try {
            // When the "android.text" extra is absent, get returns null and toString throws, so
            // the catch leaves text empty.
            if (notification.getNotification().extras.get("android.text").toString() != null) {
                text = notification.getNotification().extras.get("android.text").toString();
                Log.i("iaminn", "New Notification str4 = " + text);
            }
        } catch (Exception ex) {
            Log.i("iaminn", "New Notification ERROR = " + ex);
        }
        AppEntry model = new AppEntry();
        Log.i("iaminn", "Name = " + title);
        Log.i("iaminn", "Text = " + text);
        Log.i("iaminn", "package name = " + packageName);
        Log.i("iaminn", "byte array  = " + byteArray);
        model.packageName=packageName;
        model.label=title;
        model.category=text;
        model.icon=byteArray;

        Log.i("iaminn", "Name after trim  = " + title);
        ((ArrayList) this.target).add(0, model);
    }

    /**
     * Kind 22 leaves target null for a caller to assign. Every other kind here starts with a
     * one-count latch, so the first of onSuccess, onFailure or onCanceled releases waiters, and
     * later countDown calls have no effect.
     */
    public NotificationFilter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        // Forwards the stored LastLocationRequest to the client. The completion source is the one
        // that will receive the result.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        zzdz zzdzVar = (zzdz) client;
        Api.ClientKey clientKey = zzbi.j;
        zzdzVar.zzq((LastLocationRequest) this.target, taskCompletionSource);
    }

    @Override
    public final void onActivityResult(Object value) {
        // Target is the billing proxy activity. The billing response code is read from the result
        // intent, and the activity always finishes, whatever the outcome.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) value;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.c;
        int i = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.y;
        if (resultReceiver != null) {
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        int i2 = activityResult.b;
        // -1 is Activity.RESULT_OK. Anything other than OK with response code 0 is logged, but the
        // receiver above has already been sent the code either way.
        if (i2 != -1 || i != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("External offer dialog finished with resultCode: ");
            sb.append(i2);
            sb.append(" and billing's responseCode: ");
            sb.append(i);
            String obj = sb.toString();
            zzb.zzk("ProxyBillingActivityV2", obj);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Synchronizing on the controller makes crashes on several threads report one at a time. The
     * crashing thread blocks until the report task ends or the wait times out.
     */
    public final void handleUncaughtException(CrashReporter crashReporter, Thread thread, Throwable th) {
        CrashController crashController = (CrashController) this.target;
        synchronized (crashController) {
            Task task;
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so this line appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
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
        // Guards against registering the same callback twice. The insets are returned unconsumed,
        // so child views still see them.
        if (!arrayList.contains(sheetCallback2)) {
            arrayList.add(sheetCallback2);
        }
        return windowInsetsCompat;
    }

    /**
     * The argument is ignored; target stays null and kind is 2.
     */
    public NotificationFilter(Object source) {
        this.kind = 2;
    }

    @Override
    public final void setEdgeColor(int color) {
        BlockerPrefs2 blockerPrefs2 = ((JalneTorFragment) this.target).preferences;
        blockerPrefs2.getClass();
        SharedPreferences.Editor edit = (BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0)).edit();
        edit.putInt("edgecornerColor1", color);
        edit.apply();
        ((JalneTorFragment) this.target).colorOneView.setColorFilter(color);
        // Restart the service so it picks up the new color.
        if (((JalneTorFragment) this.target).isServiceRunning(RoundCornerService.class)) {
            ((JalneTorFragment) this.target).getActivity().stopService(new android.content.Intent(((JalneTorFragment) this.target).getActivity(), RoundCornerService.class));
        }
        ((JalneTorFragment) this.target).getActivity().startService(new android.content.Intent(((JalneTorFragment) this.target).getActivity(), RoundCornerService.class));
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) ((ContextProvider) this.target).get();
        HashMap hashMap = new HashMap();
        Priority priority = Priority.DEFAULT;
        ScreenReceiverHelper builder = new ScreenReceiverHelper(3);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder.flags = emptySet;
            builder.delay = 30000L;
            builder.maxDelay = 86400000L;
            hashMap.put(priority, builder.build());
            Priority priority2 = Priority.HIGHEST;
            ScreenReceiverHelper builder2 = new ScreenReceiverHelper(3);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.flags = emptySet2;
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
                    builder3.delay = j2;
                    builder3.maxDelay = j;
                    HashSet hashSet = new HashSet(Arrays.asList(new SchedulerFlag[]{SchedulerFlag.DEVICE_IDLE}));
                    Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
                    if (unmodifiableSet != null) {
                        builder3.flags = unmodifiableSet;
                        hashMap.put(priority3, builder3.build());
                        // A null clock throws a NullPointerException with this message instead of
                        // yielding a config.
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
    public final boolean isConnected() {
        return ((zabe) this.target).isConnected();
    }

    @Override
    public final void onCanceled() {
        // Kind 13 forwards cancellation to the cancel token, and a RemoteException from it is
        // dropped. Any other kind just releases the latch.
        switch (this.kind) {
            case 13:
                ICancelToken iCancelToken = (ICancelToken) this.target;
                try {
                    iCancelToken.cancel();
                    return;
                } catch (RemoteException ex) {
                    return;
                }
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // The video listener is optional; completion is passed on only when one is set.
        Object holder = this.target;
        if (((VideoHolder) holder).listener != null) {
            ((VideoHolder) holder).listener.onVideoComplete();
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 11 maps the task outcome onto a Status: success, canceled, the ApiException's own
        // status, or else an internal error. Other kinds pass on failures only, and success is
        // left to another listener.
        switch (this.kind) {
            case 11:
                BaseImplementation.ResultHolder resultHolder = (BaseImplementation.ResultHolder) this.target;
                if (task.isSuccessful()) {
                    resultHolder.setResult(Status.RESULT_SUCCESS);
                    return;
                } else if (task.isCanceled()) {
                    resultHolder.setFailedResult(Status.RESULT_CANCELED);
                    return;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        resultHolder.setFailedResult(((ApiException) exception).getStatus());
                        return;
                    } else {
                        resultHolder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
                        return;
                    }
                }
            default:
                if (!task.isSuccessful()) {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                    Exception exception2 = task.getException();
                    // getClass throws if a failed task carries no exception, so the completion
                    // source is never given null.
                    exception2.getClass();
                    taskCompletionSource.trySetException(exception2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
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
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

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

    @Override
    public final void zac(int i, boolean z) {
        ((b_2) this.target).o.lock();
        try {
            b_2 connectionManager = (b_2) this.target;
            if (!connectionManager.n) {
                connectionManager.n = true;
                ((b_2) this.target).f.onConnectionSuspended(i);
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

    @Override
    public final void deliverBundle(Bundle bundle) {
        ((AnalyticsHandle) ((AnalyticsConnector) this.target)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Kind 7 pairs with the b_2 callbacks below, which lock b_2's o before touching its state.
     */
    public NotificationFilter(b_2 manager) {
        this.kind = 7;
        this.target = manager;
    }

    public NotificationFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
