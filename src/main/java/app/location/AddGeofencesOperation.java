/*
 * Sends a GeofencingRequest and a PendingIntent, both stored at construction, to the location
 * client when it runs doExecute. As a StatusResultMethod, the outcome is reported as a Status.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AddGeofencesOperation extends StatusResultMethod {

    public final GeofencingRequest geofencingRequest;

    public final PendingIntent pendingIntent;

    public AddGeofencesOperation(GoogleApiClient googleApiClient, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.geofencingRequest = geofencingRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zzdz locationClient = (zzdz) client;
        // The source is built from this operation by zzcr.a and handed to zzE together with the
        // request and the intent.
        TaskCompletionSource source = zzcr.a(this);
        locationClient.zzE(this.geofencingRequest, this.pendingIntent, source);
    }
}
