/*
 * Gets the client's service, casts it to zzv and calls zzE with a BooleanTaskCallback around the
 * task source. The remote reply then completes the task with a Boolean or an ApiException.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationAvailabilityCallback implements RemoteCall {
    public static final LocationAvailabilityCallback INSTANCE = new LocationAvailabilityCallback();

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object source) throws RemoteException {
        ((zzv) ((zzdz) client).getService()).zzE(new BooleanTaskCallback((TaskCompletionSource) source));
    }
}
