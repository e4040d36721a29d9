/*
 * Base for settings calls made through GoogleApiClient, bound to zzbi.zzb, whose result type is
 * LocationSettingsResult.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationSettingsResult;

public abstract class LocationSettingsOperation extends BaseImplementation.ApiMethodImpl {
    public LocationSettingsOperation(GoogleApiClient googleApiClient) {
        super(zzbi.zzb, googleApiClient);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        return new LocationSettingsResult(status, null);
    }

    @Override
    public final void setResult(Object result) {
        setResult((Result) result);
    }
}
