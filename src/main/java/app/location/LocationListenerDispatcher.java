/*
 * Forwards a Location from zzd, and an unregister event from zze, as notifiers to the holder that
 * its zzdr's zza returns.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.location.zzy;

public final class LocationListenerDispatcher extends zzy {
   public final zzdr holder;

   public LocationListenerDispatcher(zzdr holder) {
      this.holder = holder;
   }

   public final void zzd(Location location) {
      this.holder.zza().notifyListener(new LocationListenerNotifier(location));
   }

   public final void zze() {
      this.holder.zza().notifyListener(new LocationListenerUnregisterNotifier(this));
   }
}
