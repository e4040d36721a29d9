/*
 * Completes a TaskCompletionSource when the App Set id call reports back. zzb builds an
 * AppSetIdInfo from zzc's two values, or leaves it null when zzc is null. TaskUtil then either
 * sets it as the task result or fails the task with an ApiException, according to status.
 */
package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdResultCallback extends zze {
    public final TaskCompletionSource completionSource;

    public AppSetIdResultCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, zzc zzc) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        AppSetIdInfo appSetIdInfo = null;
        if (zzc != null) {
            appSetIdInfo = new AppSetIdInfo(zzc.zzb(), zzc.zza());
        }
        TaskUtil.setResultOrApiException(status, appSetIdInfo, taskCompletionSource);
    }
}
