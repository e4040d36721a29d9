/*
 * Location API operation that sends its PendingIntent and LocationRequest to zzdz.zzu. It also
 * passes the value that zzbb.a returns for this operation.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentLocationUpdatesOp extends LocationApiMethodOp {
   public final PendingIntent intent;
   public final LocationRequest request;

   public PendingIntentLocationUpdatesOp(GoogleApiClient client, PendingIntent intent, LocationRequest request) {
      super(client);
      this.intent = intent;
      this.request = request;
   }

   /**
    * Neither field is checked here, so null values reach zzu exactly as they were given to the
    * constructor.
    */
   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      zzdz locationClient = (zzdz)anyClient;
      PendingIntent pendingIntent = this.intent;
      LocationRequest locationRequest = this.request;
      TaskCompletionSource source = zzbb.a(this);
      locationClient.zzu(pendingIntent, locationRequest, source);
   }
}
