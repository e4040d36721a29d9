/*
 * Sends the id list given at construction to the client's zzF, converted by zzem.zza and paired
 * with a source from zzcr.a(this). The outcome is reported as a Status.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzem;

import java.util.List;

public final class RemoveGeofencesByIdOperation extends StatusResultMethod {
    /**
     * Stored as given and read only when the client runs doExecute.
     */
    public final List ids;

    public RemoveGeofencesByIdOperation(GoogleApiClient googleApiClient, List list) {
        super(googleApiClient);
        this.ids = list;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzdz) anyClient).zzF(zzem.zza(this.ids), zzcr.a(this));
    }
}
