/*
 * One stateless class fills three roles, and each role has its own shared instance. As a remote
 * call it asks zzdz.zzq for the last location. As a remover it forwards a listener key and flag to
 * zzdz.zzv. As a task continuation it drops its input. No instance holds fields, so the three
 * constants behave the same and differ only in which role the caller uses.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCall2 implements Continuation, RemoteCall, LocationListenerRemover {
   public final static LastLocationCall2 REMOVER = new LastLocationCall2();
   public final static LastLocationCall2 LAST_LOCATION_CALL = new LastLocationCall2();
   public final static LastLocationCall2 LAST_LOCATION_CONTINUATION = new LastLocationCall2();

   @Override
   public void accept(Object client, Object task) throws RemoteException {
      TaskCompletionSource source = (TaskCompletionSource)task;
      zzdz locationClient = (zzdz)client;
      // A new request from a default Builder, with no builder options set.
      LastLocationRequest request = new LastLocationRequest.Builder().build();

        locationClient.zzq(request, source);
   }

   @Override
   public void removeListener(zzdz client, ListenerHolder.ListenerKey key, boolean active, TaskCompletionSource source) throws RemoteException {
      client.zzv(key, active, source);

   }

   @Override
   public Object then(Task task) {
      // reading the key keeps zzbi initialised
      // Discards the finished task's result; the continuation always yields null.
      return null;
   }
}
