/*
 * Supplies the API framework with its client. Each buildClient call creates a new zzdz from the
 * context, looper, settings and both callbacks, and apiOptions is accepted but not passed on.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzdz;

public final class LocationClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object apiOptions, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      return new zzdz(context, looper, settings, callbacks, listener);
   }
}
