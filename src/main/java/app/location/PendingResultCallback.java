/*
 * A remote callback whose behaviour depends on type: zzd completes the task from the reply's
 * status, and zze runs a follow-up call on the stored payload. Because zze casts the payload, its
 * runtime class must match the type.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.internal.location.zzq;
import com.google.android.gms.location.zzw;
import com.google.android.gms.location.zzz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultCallback extends zzq {
    // 1 completes the task with the Boolean payload; the other kinds complete it with the status only
    public final int type;
    public final TaskCompletionSource source;
    public final Object payload;

    /**
     * With type 0 the callback must be a zzw, and with any type other than 0 or 1 it must be a
     * zzz, or zze throws ClassCastException. With type 1 the callback object itself becomes the
     * task's value.
     */
    public PendingResultCallback(TaskCompletionSource taskCompletionSource, zzb callback, int type) {
        this.type = type;
        this.source = taskCompletionSource;
        this.payload = callback;
    }

    @Override
    public final void zzd(zzl callbackResult) {
        switch (this.type) {
            case 0:
                TaskUtil.setResultOrApiException(callbackResult.getStatus(), this.source);
                return;
            case 1:
                TaskUtil.setResultOrApiException(callbackResult.getStatus(), this.payload, this.source);
                return;
            default:
                TaskUtil.setResultOrApiException(callbackResult.getStatus(), this.source);
                return;
        }
    }

    @Override
    public final void zze() throws RemoteException {
        int type = this.type;
        Object payload = this.payload;
        // Type 1 runs nothing here, which suits the Boolean constructor, whose payload is not a
        // callback.
        switch (type) {
            case 0:
                ((zzw) payload).zzf();
                return;
            case 1:
                break;
            default:
                ((zzz) payload).zze();
                break;
        }
    }

    /**
     * Fixed to type 1, so zzd makes the Boolean the task's result on success and zze does nothing.
     */
    public PendingResultCallback(Boolean value, TaskCompletionSource taskCompletionSource) {
        this.type = 1;
        this.payload = value;
        this.source = taskCompletionSource;
    }
}
