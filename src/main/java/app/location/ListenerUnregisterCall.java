/*
 * Remote call that holds a ListenerHolder. On accept it passes that holder's listener key and the
 * task source to a zzdz client. The holder can be read or swapped under this object's lock.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerUnregisterCall implements zzdr, RemoteCall {
   /**
    * Swapped by zzb, which clears the old holder first. zza and zzb synchronize on this object,
    * but accept reads the field without the lock.
    */
   public ListenerHolder holder;

   public ListenerUnregisterCall(ListenerHolder holder) {
      this.holder = holder;
   }

   public final void accept(Object client, Object taskSource) throws RemoteException {
      TaskCompletionSource source = (TaskCompletionSource)taskSource;
      zzdz locationClient = (zzdz)client;
      // A null key makes accept return without calling the client and without completing the task.
      ListenerHolder.ListenerKey listenerKey = this.holder.getListenerKey();
      if(listenerKey != null) {
         locationClient.zzD(listenerKey, source);
      }
   }

   public final synchronized ListenerHolder zza() {
      return this.holder;
   }

   /**
    * Passing the current holder again does nothing. Any other holder causes the current one to be
    * cleared and then replaced.
    */
   public final synchronized void zzb(ListenerHolder newHolder) {
      if(this.holder != newHolder) {
         this.holder.clear();
         this.holder = newHolder;
      }
   }

   /**
    * Both unregister notifiers reach this method through their dispatcher's holder, and here it
    * does nothing.
    */
   public final void zzc() {
   }
}
