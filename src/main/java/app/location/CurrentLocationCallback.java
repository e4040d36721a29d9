/*
 * A one-shot location listener: the first LocationResult completes the task with its last
 * location, then the listener unregisters itself from the client.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentLocationCallback extends LocationCallback {
    public final TaskCompletionSource source;
    public final zzdz client;

    public CurrentLocationCallback(zzdz locationClient, TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
        this.client = locationClient;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        // trySetResult leaves an already finished task alone, so a second delivery before removal
        // does not throw.
        this.source.trySetResult(locationResult.getLastLocation());
        try {
            // Removal finds the listener by a key made from this object and the name
            // GetCurrentLocation. Its own completion source is discarded, and a RemoteException is
            // ignored because the task already holds its result.
            this.client.zzw(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskCompletionSource());
        } catch (RemoteException ignored) {
        }
    }
}
