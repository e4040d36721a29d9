/*
 * Wraps a device-orientation request and its listener holder as a remote call. When the API client
 * runs it, accept casts the client and task source and passes the holder, the request and the
 * source to zzdz.zzC. The kind field picks a switch branch, but both branches make that same call
 * with the same arguments.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeviceOrientationCall implements RemoteCall {

    public final int kind; // both kinds issue the same request

    public final DeviceOrientationRequest request;
    public final ListenerHolder listenerHolder;

    /**
     * All three references are stored as given, and none is checked for null, so a null holder or
     * request reaches zzC unchanged.
     */
    public DeviceOrientationCall(ListenerHolder listenerHolder, DeviceOrientationRequest request, int kind) {
        this.kind = kind;
        this.listenerHolder = listenerHolder;
        this.request = request;
    }

    @Override
    public final void accept(Object zzdz, Object taskCompletionSource) throws RemoteException {
        switch (this.kind) {
            case 0:
                // These casts throw ClassCastException if the caller passes another client type or
                // task type.
                TaskCompletionSource source = (TaskCompletionSource)taskCompletionSource;
                zzdz deviceOrientationService = (zzdz)zzdz;
                // reading the key keeps zzbi initialised
                deviceOrientationService.zzC(this.listenerHolder, this.request, source);
                break;

            default:
                TaskCompletionSource twoFactorSource = (TaskCompletionSource)taskCompletionSource;
                zzdz twoFactorDeviceService = (zzdz)zzdz;
                ListenerHolder holder = this.listenerHolder;
                twoFactorDeviceService.zzC(holder, this.request, twoFactorSource);
                break;
        }
    }
}
