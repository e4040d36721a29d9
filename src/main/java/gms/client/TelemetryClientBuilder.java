/*
 * Client builder that creates a zap client for telemetry logging. buildClient casts the API
 * options to TelemetryLoggingOptions and passes them, together with the context, looper, client
 * settings and both connection callbacks, into the zap constructor.
 */
package gms.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper,
                                                  ClientSettings clientSettings, Object apiOptions,
                                                  ConnectionCallbacks connectionCallbacks,
                                                  OnConnectionFailedListener onConnectionFailedListener) {
    // Options of any other type make this cast throw a ClassCastException.
    TelemetryLoggingOptions telemetryLoggingOptions = (TelemetryLoggingOptions) apiOptions;

    return new zap(context, looper, clientSettings, telemetryLoggingOptions, connectionCallbacks, onConnectionFailedListener);
  }
}
