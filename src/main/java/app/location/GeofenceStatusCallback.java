/*
 * Turns three geofence status callbacks into completion of one task. Each converts the integer
 * code with GeofenceStatusCodes.zza into a Status, then completes the task with no value on
 * success or with an ApiException otherwise.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzs;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GeofenceStatusCallback extends zzs {
    public final TaskCompletionSource source;

    public GeofenceStatusCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void zzb(int statusCode, String[] requestIds) {
        TaskUtil.setResultOrApiException(new Status(GeofenceStatusCodes.zza(statusCode)), this.source);
    }

    @Override
    public final void zzc(int statusCode, String[] requestIds) {
        TaskUtil.setResultOrApiException(new Status(GeofenceStatusCodes.zza(statusCode)), this.source);
    }

    @Override
    public final void zzd(int statusCode, PendingIntent pendingIntent) {
        TaskUtil.setResultOrApiException(new Status(GeofenceStatusCodes.zza(statusCode)), this.source);
    }
}
