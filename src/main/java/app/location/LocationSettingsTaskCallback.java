/*
 * Wraps the incoming LocationSettingsResult in a LocationSettingsResponse. That response becomes
 * the task's value when the result's status succeeds; otherwise the status becomes an
 * ApiException.
 */
package app.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsTaskCallback extends zzaa {
    public final TaskCompletionSource source;

    public LocationSettingsTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void zzb(LocationSettingsResult locationSettingsResult) {
        TaskUtil.setResultOrApiException(locationSettingsResult.getStatus(), new LocationSettingsResponse(locationSettingsResult), this.source);
    }
}
