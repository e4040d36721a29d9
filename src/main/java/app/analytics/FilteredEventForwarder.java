/*
 * Listens for measurement events and passes on only names found in the owning EventFilter's set,
 * sending each as a one-entry bundle to that filter's sink with code 2.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhb;

public final class FilteredEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventFilter filter;

    public FilteredEventForwarder(EventFilter eventFilter) {
        this.filter = eventFilter;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        EventFilter eventFilter = this.filter;
        // Names absent from the set are dropped, so an empty set forwards nothing.
        if (!eventFilter.allowedEvents.contains(name)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        zzjb blockedNames = BlockedEventNames.names;
        // When zzhb.zza gives a non-null result, that result replaces the name; a null result
        // keeps the original name.
        String mappedName = zzhb.zza(name);
        if (mappedName != null) {
            name = mappedName;
        }
        bundle2.putString("events", name);
        eventFilter.sink.g(2, bundle2);
    }
}
