package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Delivers a stored LocationResult by casting the listener to LocationCallback and calling
 * onLocationResult. A listener of another type throws ClassCastException.
 */
public final class LocationResultNotifier implements ListenerHolder.Notifier {
   public final LocationResult result;

   public LocationResultNotifier(LocationResult result) {
      this.result = result;
   }

   public final void notifyListener(Object listener) {
      ((LocationCallback)listener).onLocationResult(this.result);
   }

   /**
    * Does nothing when delivery fails.
    */
   public final void onNotifyListenerFailed() {
   }
}
