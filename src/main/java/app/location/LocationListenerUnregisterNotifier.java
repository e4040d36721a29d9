/*
 * Notifier that ignores the listener it receives. Instead it calls zzc on the holder of the
 * LocationListenerDispatcher it was created with.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationListenerUnregisterNotifier implements ListenerHolder.Notifier {
   public final LocationListenerDispatcher dispatcher;

   public LocationListenerUnregisterNotifier(LocationListenerDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   public final void notifyListener(Object listener) {
      this.dispatcher.holder.zzc();
   }

   public final void onNotifyListenerFailed() {
   }
}
