/*
 * Binds a location request to a ListenerRegistrationCall as a remote call. When it runs, kind 0
 * sends the registration, the request and the task source to zzdz.zzs, and every other kind sends
 * the same three to zzdz.zzt.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRequestCall implements RemoteCall {
    public final int kind;
    public final ListenerRegistrationCall registration;
    public final LocationRequest request;

    /**
     * Keeps the registration object itself rather than its holder, and the same object is handed
     * to zzs or zzt.
     */
    public LocationRequestCall(ListenerRegistrationCall registration, LocationRequest request, int kind) {
        this.kind = kind;
        this.registration = registration;
        this.request = request;
    }

    @Override
    public final void accept(Object zzdz, Object taskCompletionSource) throws RemoteException {
        switch (this.kind) {
            case 0:
                ListenerRegistrationCall requestRegistration = this.registration;
                LocationRequest locationRequest = this.request;
                zzdz locationClient = (zzdz)zzdz;
                TaskCompletionSource source = (TaskCompletionSource)taskCompletionSource;
                locationClient.zzs(requestRegistration, locationRequest, source);

                break;

            // Any kind other than 0, negative values included, lands here and calls zzt instead of
            // zzs.
            default:
                ListenerRegistrationCall registrationCall = this.registration;
                LocationRequest request = this.request;
                zzdz service = (zzdz)zzdz;
                TaskCompletionSource taskSource = (TaskCompletionSource)taskCompletionSource;
                service.zzt(registrationCall, request, taskSource);

                break;
        }
    }
}
