/*
 * Builds the client for the activity recognition API: the framework calls buildClient with its
 * context, looper, settings and connection callbacks, and all of them go straight into a new zzg.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzg;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder {
   public ActivityRecognitionClientBuilder() {
   }

   /**
    * The options argument is cast to NoOptions, so a non-null options object of another type
    * throws ClassCastException.
    */
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions)options;
      return new zzg(context, looper, settings, callbacks, listener);
   }
}
