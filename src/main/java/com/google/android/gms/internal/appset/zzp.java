/*
 * Exposes App Set ID lookup through the Play services API framework. A static block builds one Api
 * descriptor that every instance passes to the superclass. getAppSetIdInfo first asks whether Play
 * services is available at minimum version 212800000. Only when that check returns 0 does it queue
 * a read call that runs zzm against the connected client. Otherwise it returns an already-failed
 * task carrying status code 17.
 */
package com.google.android.gms.internal.appset;

import app.appset.AppSetIdClientBuilder;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {

    /**
     * Built once in the static initializer, so all instances share the same API name and client
     * key.
     */
    public static final Api l;
    public final Context j;
    public final GoogleApiAvailabilityLight k;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        AppSetIdClientBuilder builder = new AppSetIdClientBuilder();
        l = new Api("AppSet.API", builder, clientKey);
    }

    public zzp(Context context, GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        super(context, l, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        j = context;
        k = googleApiAvailabilityLight;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Any result other than 0 (success) skips the remote call. Missing features are not
        // resolved automatically.
        return k.isGooglePlayServicesAvailable(j, 212800000) == 0 ?
                doRead(
                        TaskApiCall.builder()
                                .setFeatures(com.google.android.gms.appset.zze.zza)
                                .run(new zzm(this))
                                .setAutoResolveMissingFeatures(false)
                                .setMethodKey(27601)
                                .build()
                ) :
                Tasks.forException(new ApiException(new Status(17)));
    }

}
