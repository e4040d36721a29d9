/*
 * Location API operation whose execution casts the client to zzdz and calls zzB with the value
 * that zzbb.a returns for this operation.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;

public final class FlushLocationsOperation extends LocationApiMethodOp {
   public FlushLocationsOperation(GoogleApiClient client) {
      super(client);
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      ((zzdz)anyClient).zzB(zzbb.a(this));
   }
}
