/*
 * Delivers a stored LocationAvailability to a listener. notifyListener casts the listener to
 * LocationCallback and calls onLocationAvailability with the stored value.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
   public final LocationAvailability availability;

   public LocationAvailabilityNotifier(LocationAvailability availability) {
      this.availability = availability;
   }

   public final void notifyListener(Object listener) {
      ((LocationCallback)listener).onLocationAvailability(this.availability);
   }

   /**
    * Does nothing when delivery fails.
    */
   public final void onNotifyListenerFailed() {
   }
}
