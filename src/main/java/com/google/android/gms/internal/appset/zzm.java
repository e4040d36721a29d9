/*
 * Sends one App Set ID request over an already-connected client: it takes the client's bound
 * service, wraps the caller's task completion source in a result callback and passes the service a
 * request built with two null arguments.
 */
package com.google.android.gms.internal.appset;

import app.appset.AppSetIdResultCallback;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(zzp client) {
        zza = client;
    }

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        // The casts rely on the call handing over the client first and the completion source
        // second.
        BaseGmsClient gmsClient = (zzd) o;

        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;

        zzg service = (zzg) gmsClient.getService();
        AppSetIdResultCallback callback = new AppSetIdResultCallback(taskCompletionSource);
        com.google.android.gms.appset.zza appSetIdRequest = new com.google.android.gms.appset.zza(null, null);
        service.zzc(appSetIdRequest, callback);
    }
}
