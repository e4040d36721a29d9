/*
 * Turns a posted status-bar notification into an AppEntry at the front of a list, and also acts as
 * a callback adapter whose behaviour is chosen by two fields: target, the object a callback works
 * on, and kind, the branch selector. Each callback casts target to the type it needs, such as a
 * CountDownLatch, TaskCompletionSource, ResultHolder, ICancelToken, SettingsFragment, zabe or
 * LastLocationRequest. So an instance must be built, or have target assigned, to match the one
 * callback it will serve; a mismatch fails with ClassCastException. Only onCanceled and onComplete
 * read kind; the other callbacks depend on target's type alone.
 */
package app.notification;

import app.notificationitem.AppEntry;
import app.settings.BlockerPrefs2;
import app.settings.SettingsFragment;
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
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class NotificationFilter implements zaj, RemoteCall, OnCompleteListener, OnTokenCanceledListener, OnSuccessListener, OnFailureListener, OnCanceledListener, ViewStateListener {
    // Object the callbacks work on; its type depends on kind.
    public Object target;
    /**
     * Read by the int constructor (22 is special) and by the onCanceled (13) and onComplete (11)
     * switches; any other value takes their default branches.
     */
    public int kind;

    /**
     * Kind 20 takes the constructor's default branch, so target starts as a fresh CountDownLatch
     * with count 1.
     */
    public NotificationFilter() {
        this(20);
    }

    /**
     * Replaces target with entries, so afterwards this instance's latch-based callbacks would fail
     * their casts. The new entry goes in at index 0, so the list runs newest first; label takes
     * the ticker text, category the body text, and icon the PNG bytes.
     */
    public final void captureNotification(NotiServiceListner listener, StatusBarNotification notification, ArrayList entries) {
        Log.i("iaminn", "notiiiiiii  Receiver = m8704a");
        this.target = entries;
        String packageName = notification.getPackageName();
        Log.i("iaminn", "notiiiiiii  Receiver = statusBarNotification = " + packageName);
        String title;
        // Ticker text is optional; falling back to an empty string keeps the label non-null.
        if (notification.getNotification().tickerText != null) {
            String charSequence = notification.getNotification().tickerText.toString();
            Log.i("iaminn", "notiiiiiii  Name = " + charSequence);
            title = charSequence;
        } else {
            title = "";
        }
        // Icon resource ids belong to the posting app, so they must be resolved through that
        // package's context, not this app's.
        Context createPackageContext = null;
        try {
            createPackageContext = listener.createPackageContext(notification.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        // An icon id of 0 means no small icon resource, leaving drawable null.
        Drawable drawable = notification.getNotification().icon != 0 ? createPackageContext.getResources().getDrawable(notification.getNotification().icon) : null;
        byte[] byteArray = null;
        // A large icon is preferred over the small one; PNG is lossless, so Bitmap.compress
        // ignores the quality value here and at the fallback's 5.
        if (notification.getNotification().largeIcon != null) {
            Bitmap largeIcon = notification.getNotification().largeIcon;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            largeIcon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
            Log.i("iaminn", "New Notification bArr = " + byteArray);
        } else {
            try {
                Bitmap bitmap;
                // Non-bitmap drawables are drawn onto an ARGB_8888 bitmap at their intrinsic size.
                // Any exception, such as a null drawable or an intrinsic size of -1 that
                // createBitmap rejects, is caught and leaves byteArray null.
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
        // When the extras hold no "android.text" entry, get returns null and toString throws; the
        // catch keeps text as the empty string.
        try {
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
     * Kind 22 leaves target null, for the caller to assign. Every other kind gets a one-count
     * latch, so the first onSuccess, onFailure or onCanceled releases any thread waiting on it.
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

    /**
     * The remote call hands the LastLocationRequest held in target, together with the task
     * completion source, to the client's zzq.
     */
    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        zzdz zzdzVar = (zzdz) client;
        zzdzVar.zzq((LastLocationRequest) this.target, taskCompletionSource);
    }

    /**
     * The argument is ignored: kind becomes 2 and target stays null until the public field is set.
     */
    public NotificationFilter(Object source) {
        this.kind = 2;
    }

    /**
     * Target must be the SettingsFragment. The colour is stored under "edgecornerColor1" in the
     * "BlockerPrefrences" file. apply() updates the in-memory preferences at once and writes to
     * disk in the background, so the service started below can already read the new value. The
     * preview view is then tinted, and the service is stopped if running and started again.
     */
    @Override
    public final void setEdgeColor(int color) {
        BlockerPrefs2 blockerPrefs2 = ((SettingsFragment) this.target).preferences;
        blockerPrefs2.getClass();
        SharedPreferences.Editor edit = (BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0)).edit();
        edit.putInt("edgecornerColor1", color);
        edit.apply();
        ((SettingsFragment) this.target).colorOneView.setColorFilter(color);
        // Restart the service so it picks up the new color.
        if (((SettingsFragment) this.target).isServiceRunning(RoundCornerService.class)) {
            ((SettingsFragment) this.target).getActivity().stopService(new android.content.Intent(((SettingsFragment) this.target).getActivity(), RoundCornerService.class));
        }
        ((SettingsFragment) this.target).getActivity().startService(new android.content.Intent(((SettingsFragment) this.target).getActivity(), RoundCornerService.class));
    }

    /**
     * Delegates entirely to the zabe held in target.
     */
    @Override
    public final boolean isConnected() {
        return ((zabe) this.target).isConnected();
    }

    /**
     * Kind 13 forwards the cancellation through the ICancelToken and drops any RemoteException;
     * every other kind only counts the latch down.
     */
    @Override
    public final void onCanceled() {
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

    /**
     * For kind 11 the task's outcome becomes a Status: success gives RESULT_SUCCESS, cancellation
     * gives RESULT_CANCELED, an ApiException gives its own status, and any other failure gives
     * RESULT_INTERNAL_ERROR. Cancellation is checked before the exception is read. The default
     * branch passes the exception of a task that did not succeed to trySetException, which leaves
     * an already completed source unchanged. A successful task leaves the source untouched.
     */
    @Override
    public final void onComplete(Task task) {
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
                    exception2.getClass();
                    taskCompletionSource.trySetException(exception2);
                    return;
                }
                return;
        }
    }

    /**
     * Failure and success release the same latch, so a waiter wakes on whichever outcome comes
     * first; with a count of 1, later countDown calls change nothing.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Unlike the int-only constructor, no latch is created: target is used exactly as given, and
     * kind picks the branches.
     */
    public NotificationFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
