/*
 * Receives location events through zzd, zze and zzf and wraps each in a notifier for the holder
 * that zza returns. The three events are a LocationResult, a LocationAvailability, and an
 * unregister event that carries this dispatcher.
 */
package app.location;

import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzv;

public final class LocationCallbackDispatcher extends zzv {
   public final zzdr holder;

   public LocationCallbackDispatcher(zzdr holder) {
      this.holder = holder;
   }

   public final void zzd(LocationResult result) {
      this.holder.zza().notifyListener(new LocationResultNotifier(result));
   }

   public final void zze(LocationAvailability availability) {
      this.holder.zza().notifyListener(new LocationAvailabilityNotifier(availability));
   }

   public final void zzf() {
      this.holder.zza().notifyListener(new LocationCallbackUnregisterNotifier(this));
   }
}
