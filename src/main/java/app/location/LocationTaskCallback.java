/*
 * Completes the task from a remote Status and Location: the location, possibly null, on success,
 * or an ApiException built from a failing status.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzy;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskCallback extends zzy {
    public final TaskCompletionSource source;

    public LocationTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, Location location) {
        TaskUtil.setResultOrApiException(status, location, this.source);
    }
}
