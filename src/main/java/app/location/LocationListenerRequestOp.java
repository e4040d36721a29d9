/*
 * Location API operation that wraps its ListenerHolder in a new ListenerUnregisterCall. It sends
 * that wrapper, the LocationRequest and the value zzbb.a returns for this operation to zzdz.zzs.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationListenerRequestOp extends LocationApiMethodOp {
   public final ListenerHolder holder;
   public final LocationRequest request;

   public LocationListenerRequestOp(GoogleApiClient client, ListenerHolder holder, LocationRequest request) {
      super(client);
      this.holder = holder;
      this.request = request;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      zzdz locationClient = (zzdz)anyClient;
      // This is built the same way as in LocationListenerRequestInternalOp; the only difference is
      // that the client call is zzs rather than zzt.
      ListenerUnregisterCall unregisterCall = new ListenerUnregisterCall(this.holder);
      LocationRequest locationRequest = this.request;
      TaskCompletionSource source = zzbb.a(this);
      locationClient.zzs(unregisterCall, locationRequest, source);
   }
}
