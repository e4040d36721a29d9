/*
 * Delivers one stored Location by casting the listener to LocationListener and calling
 * onLocationChanged. A listener of another type throws ClassCastException.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

public final class LocationListenerNotifier implements ListenerHolder.Notifier {
   public final Location location;

   public LocationListenerNotifier(Location location) {
      this.location = location;
   }

   public final void notifyListener(Object listener) {
      ((LocationListener)listener).onLocationChanged(this.location);
   }

   /**
    * No action is taken when delivery fails.
    */
   public final void onNotifyListenerFailed() {
   }
}
