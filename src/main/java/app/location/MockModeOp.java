/*
 * Location API operation that calls zzy on the zzdz client when enabled is true and zzz when it is
 * false. Either call receives the value zzbb.a returns for this operation.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;

public final class MockModeOp extends LocationApiMethodOp {
   public final boolean enabled;

   public MockModeOp(GoogleApiClient client, boolean enabled) {
      super(client);
      this.enabled = enabled;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      zzdz locationClient = (zzdz)anyClient;
      // Exactly one of the two calls runs on each execution.
      if(this.enabled) {
         locationClient.zzy(zzbb.a(this));
      } else {
         locationClient.zzz(zzbb.a(this));
      }
   }
}
