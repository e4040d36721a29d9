/*
 * Activity recognition operation that calls zzp on the zzg client with its PendingIntent and then
 * reports RESULT_SUCCESS.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzg;

public final class RemoveActivityUpdatesOp extends ActivityRecognitionOp {
   public final PendingIntent pendingIntent;

   public RemoveActivityUpdatesOp(GoogleApiClient client, PendingIntent pendingIntent) {
      super(client);
      this.pendingIntent = pendingIntent;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      ((zzg)anyClient).zzp(this.pendingIntent);
      // Success is set only after zzp returns. A RemoteException from zzp propagates before this
      // line runs.
      this.setResult(Status.RESULT_SUCCESS);
   }
}
