/*
 * Remote call that holds a PendingIntent and an operation code. For code 0, accept sends the
 * intent to the service's zzk through a StatusCallback built on a TaskResultHolder. For every
 * other code it sends the intent to zzdz.zzx with the caller's task source.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentUpdatesOperation implements RemoteCall {
   /**
    * Only 0 is special. Any other value, negatives included, takes the default branch.
    */
   public final int operation;
   public final PendingIntent intent;

   public PendingIntentUpdatesOperation(int operation, PendingIntent intent) {
      this.operation = operation;
      this.intent = intent;
   }

   public final void accept(Object client, Object taskSource) throws RemoteException {
      int operation = this.operation;
      PendingIntent intent = this.intent;
      // the operation code selects which service call receives the intent
      switch(operation) {
      // The task completes when the service reports a Status through the callback, which reaches
      // TaskResultHolder.setResult and so TaskUtil.
      case 0: {
         TaskCompletionSource source = (TaskCompletionSource)taskSource;
         BaseGmsClient gmsClient = (zzg)client;
         Api api = zzaj.zzb;
         TaskResultHolder resultHolder = new TaskResultHolder(source);
         Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
         StatusCallback callback = new StatusCallback(resultHolder);
         ((zzv)gmsClient.getService()).zzk(intent, callback);
         return;
      }
      // The null third argument matches PendingIntentRemovalOp, and the task source is handed to
      // zzx rather than completed here.
      default: {
         TaskCompletionSource source = (TaskCompletionSource)taskSource;
         zzdz locationClient = (zzdz)client;
         locationClient.zzx(intent, source, (String)null);
         return;
      }
      }
   }
}
