/*
 * Location API operation that passes its Location to zzdz.zzA along with the value zzbb.a returns
 * for this operation.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockLocationOp extends LocationApiMethodOp {
   public final Location location;

   public SetMockLocationOp(GoogleApiClient client, Location location) {
      super(client);
      this.location = location;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      zzdz locationClient = (zzdz)anyClient;
      Location mockLocation = this.location;
      TaskCompletionSource source = zzbb.a(this);
      locationClient.zzA(mockLocation, source);
   }
}
