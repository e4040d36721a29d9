/*
 * Notifier that ignores the listener it receives. Instead it calls zzc on the holder of the
 * LocationCallbackDispatcher it was created with.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationCallbackUnregisterNotifier implements ListenerHolder.Notifier {
   public final LocationCallbackDispatcher dispatcher;

   public LocationCallbackUnregisterNotifier(LocationCallbackDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   public final void notifyListener(Object listener) {
      this.dispatcher.holder.zzc();
   }

   public final void onNotifyListenerFailed() {
   }
}
