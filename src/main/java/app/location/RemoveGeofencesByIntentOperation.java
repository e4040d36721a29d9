/*
 * Sends the PendingIntent given at construction to the client's zzF, converted by zzem.zzb. It
 * uses the same zzF call and zzcr.a(this) source as the id-based variant and differs only in the
 * zzem factory.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzem;

public final class RemoveGeofencesByIntentOperation extends StatusResultMethod {
    /**
     * Read only when doExecute runs, not at construction.
     */
    public final PendingIntent pendingIntent;

    public RemoveGeofencesByIntentOperation(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzdz) anyClient).zzF(zzem.zzb(this.pendingIntent), zzcr.a(this));
    }
}
