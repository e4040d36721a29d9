/*
 * Copies each measurement event into a new bundle holding its name, timestamp and original
 * parameter bundle, and sends it to the relay's sink with code 3.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class UnfilteredEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventRelay relay;

    public UnfilteredEventForwarder(EventRelay eventRelay) {
        this.relay = eventRelay;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        // Events with no origin, or whose name is in BlockedEventNames, are dropped.
        if (origin == null || BlockedEventNames.names.contains(name)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", name);
        bundle2.putLong("timestampInMillis", timestamp);
        bundle2.putBundle("params", bundle);
        this.relay.sink.g(3, bundle2);
    }
}
