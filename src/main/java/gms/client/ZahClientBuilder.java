/*
 * Client builder that creates a zah client from the context, looper, client settings and both
 * connection callbacks; this API takes no options.
 */
package gms.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

public final class ZahClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper,
                                                  ClientSettings clientSettings, Object apiOptions,
                                                  GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                  GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    // The cast only checks that the options are NoOptions and throws a ClassCastException
    // otherwise; the value is not passed on.
    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;

    return new zah(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
