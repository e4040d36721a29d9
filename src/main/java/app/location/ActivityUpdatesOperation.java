/*
 * Remote call that holds a PendingIntent and an operation code. On accept it routes the intent to
 * one of three client calls. The caller's TaskCompletionSource is completed in one of three ways:
 * directly, through a status callback, or by handing it on to the client.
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
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActivityUpdatesOperation implements RemoteCall {
   /**
    * Selects the branch in accept. Values 0 and 1 expect a zzg client, and every other value
    * expects a zzdz client.
    */
   public final int operation;
   public final PendingIntent intent;

   public ActivityUpdatesOperation(int operation, PendingIntent intent) {
      this.operation = operation;
      this.intent = intent;
   }

   public final void accept(Object client, Object taskSource) throws RemoteException {
      int operation = this.operation;
      PendingIntent intent = this.intent;
      // the operation code selects which service call receives the intent
      switch(operation) {
      // Code 0 calls zzp and then resolves the task with null at once, so no service reply is
      // awaited. If zzp throws RemoteException, setResult is never reached.
      case 0: {
         TaskCompletionSource source = (TaskCompletionSource)taskSource;
         zzg activityClient = (zzg)client;
         Api api = zzaj.zzb;
         activityClient.zzp(intent);
         source.setResult(null);
         return;
      }
      // Code 1 wraps the task in a TaskResultHolder and a StatusCallback and passes them with the
      // intent to the service's zzn, so the task completes when a Status arrives. A null intent
      // fails the precondition before any service call.
      case 1: {
         TaskCompletionSource source = (TaskCompletionSource)taskSource;
         BaseGmsClient gmsClient = (zzg)client;
         Api api = zzaj.zzb;
         TaskResultHolder resultHolder = new TaskResultHolder(source);
         Preconditions.checkNotNull(intent, "PendingIntent must be specified.");
         Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
         StatusCallback callback = new StatusCallback(resultHolder);
         ((zzv)gmsClient.getService()).zzn(intent, callback);
         return;
      }
      // Any other code, negatives included, passes a wrapped intent and the task source to zzF and
      // does not complete the task itself.
      default: {
         TaskCompletionSource source = (TaskCompletionSource)taskSource;
         ((zzdz)client).zzF(zzem.zzb(intent), source);
         return;
      }
      }
   }
}
