/*
 * Checks location settings against a LocationSettingsRequest through a GoogleApiClient. doExecute
 * forwards the request to the client's service together with a LocationSettingsHolderCallback,
 * which hands the LocationSettingsResult back to this operation as its result.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.location.LocationSettingsRequest;

public final class CheckLocationSettingsOperation extends LocationSettingsOperation {
    public final LocationSettingsRequest request;

    public CheckLocationSettingsOperation(GoogleApiClient googleApiClient, LocationSettingsRequest locationSettingsRequest) {
        super(googleApiClient);
        this.request = locationSettingsRequest;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        boolean hasRequest = this.request != null;
        zzdz locationClient = (zzdz) anyClient;
        // A null request fails here with IllegalArgumentException before any remote call. The cast
        // above comes first, so a wrong client type fails earlier with ClassCastException.
        Preconditions.checkArgument(hasRequest, "locationSettingsRequest can't be null");
        ((zzv) locationClient.getService()).zzD(this.request, new LocationSettingsHolderCallback(this), null);
    }
}
