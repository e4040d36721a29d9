/*
 * Location API operation that builds a listener key from its LocationCallback, tagged
 * "LocationCallback". It passes that key, the flag true and the value zzbb.a returns for this
 * operation to zzdz.zzw.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationCallbackRegistrationOp extends LocationApiMethodOp {
   public final LocationCallback callback;

   public LocationCallbackRegistrationOp(GoogleApiClient client, LocationCallback callback) {
      super(client);
      this.callback = callback;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      // The key is built from the callback instance and this type string, so it matches only a
      // registration made with the same instance and tag.
      ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerKey(this.callback, "LocationCallback");
      zzdz locationClient = (zzdz)anyClient;
      boolean flag = true;
      TaskCompletionSource source = zzbb.a(this);
      locationClient.zzw(listenerKey, flag, source);
   }
}
