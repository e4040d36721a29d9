/*
 * Location API operation that builds a listener key from its LocationListener, tagged
 * "LocationListener". It passes that key, the flag true and the value zzbb.a returns for this
 * operation to zzdz.zzv.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationListenerRegistrationOp extends LocationApiMethodOp {
   public final LocationListener listener;

   public LocationListenerRegistrationOp(GoogleApiClient client, LocationListener listener) {
      super(client);
      this.listener = listener;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      // The key combines the listener instance and this type string, so only a registration made
      // with the same instance and tag matches it.
      ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerKey(this.listener, "LocationListener");
      zzdz locationClient = (zzdz)anyClient;
      boolean flag = true;
      TaskCompletionSource source = zzbb.a(this);
      locationClient.zzv(listenerKey, flag, source);
   }
}
