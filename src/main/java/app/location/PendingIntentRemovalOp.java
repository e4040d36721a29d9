/*
 * Location API operation that passes its PendingIntent and the value zzbb.a returns for this
 * operation to zzdz.zzx, with null as the third argument.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentRemovalOp extends LocationApiMethodOp {
   public final PendingIntent intent;

   public PendingIntentRemovalOp(GoogleApiClient client, PendingIntent intent) {
      super(client);
      this.intent = intent;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      zzdz locationClient = (zzdz)anyClient;
      PendingIntent pendingIntent = this.intent;
      TaskCompletionSource source = zzbb.a(this);
      // This is the same call as the default branch of PendingIntentUpdatesOperation, except that
      // the task source comes from zzbb.a instead of from the caller.
      locationClient.zzx(pendingIntent, source, (String)null);
   }
}
