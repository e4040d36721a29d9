/*
 * Tracks one listener registration through a holder and an active flag, both guarded by the
 * object's monitor. accept reads the current key and flag and clears the holder. It then hands the
 * key to the supplied remover, or completes the task with false when there is no key. zzb swaps in
 * a new holder, and zzc marks the registration inactive and asks the client to unregister the
 * current key.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRegistrationCall implements RemoteCall, zzdr {
   public final zzbi client;
   public boolean active;
   public ListenerHolder listenerHolder;
   public final LocationListenerRemover remover;

   public ListenerRegistrationCall(zzbi client, ListenerHolder listenerHolder, LocationListenerRemover remover) {
      this.client = client;
      this.active = true;
      this.listenerHolder = listenerHolder;
      this.remover = remover;
   }

   @Override
   public final void accept(Object client, Object task) throws RemoteException {
      zzdz locationClient = (zzdz)client;
      TaskCompletionSource source = (TaskCompletionSource)task;
      ListenerHolder.ListenerKey removedKey;
      boolean wasActive;
      // The key and flag are read and the holder is cleared under one lock, so zzb or zzc cannot
      // change them between the reads. The remote work that follows runs without the lock.
      synchronized (this) {
         removedKey = this.listenerHolder.getListenerKey();
         wasActive = this.active;
         this.listenerHolder.clear();
      }

      if (removedKey == null) {
         source.setResult(false);
      } else {
         this.remover.removeListener(locationClient, removedKey, wasActive, source);
      }
   }

   @Override
   public final synchronized ListenerHolder zza() {
      return this.listenerHolder;
   }

   @Override
   public final synchronized void zzb(ListenerHolder newHolder) {
      // Passing the current holder again does nothing, so the live holder is not cleared.
      if (this.listenerHolder != newHolder) {
         this.listenerHolder.clear();
         this.listenerHolder = newHolder;
      }
   }

   @Override
   public final void zzc() {
      ListenerHolder.ListenerKey key;
      synchronized (this) {
         this.active = false;
         // active is cleared before the key is read, so any later accept passes false to the
         // remover.
         key = this.listenerHolder.getListenerKey();
      }

      if (key != null) {
         this.client.doUnregisterEventListener(key, 2441);
      }
   }
}
