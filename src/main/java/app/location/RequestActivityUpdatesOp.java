/*
 * Activity recognition operation that first checks its PendingIntent and interval. It then calls
 * the service's zzh with the interval, true and the intent, and reports RESULT_SUCCESS once that
 * call returns.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;

public final class RequestActivityUpdatesOp extends ActivityRecognitionOp {
   public final PendingIntent pendingIntent;
   public final long intervalMillis;

   public RequestActivityUpdatesOp(GoogleApiClient client, long intervalMillis, PendingIntent pendingIntent) {
      super(client);
      this.intervalMillis = intervalMillis;
      this.pendingIntent = pendingIntent;
   }

   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      zzg activityClient = (zzg)anyClient;
      PendingIntent intent = this.pendingIntent;
      // A null intent throws NullPointerException before the service is reached.
      Preconditions.checkNotNull(intent);
      long interval = this.intervalMillis;
      boolean validInterval;
      // An interval of 0 passes. A value such as -1 makes checkArgument throw
      // IllegalArgumentException with the message below.
      if(interval >= 0L) {
         validInterval = true;
      } else {
         validInterval = false;
      }

      Preconditions.checkArgument(validInterval, "detectionIntervalMillis must be >= 0");
      ((zzv)activityClient.getService()).zzh(interval, true, intent);
      this.setResult(Status.RESULT_SUCCESS);
   }
}
