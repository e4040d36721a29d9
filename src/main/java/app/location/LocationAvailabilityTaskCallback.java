/*
 * Completes the task from a remote Status and LocationAvailability. On a successful status the
 * availability becomes the result even if it is null; any other status fails the task with an
 * ApiException.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzw;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationAvailabilityTaskCallback extends zzw {
    public final TaskCompletionSource source;

    public LocationAvailabilityTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, LocationAvailability locationAvailability) {
        TaskUtil.setResultOrApiException(status, locationAvailability, this.source);
    }
}
