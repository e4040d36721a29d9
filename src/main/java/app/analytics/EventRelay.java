/*
 * Registers an UnfilteredEventForwarder with the measurement SDK at construction so every event it
 * accepts reaches the stored sink.
 */
package app.analytics;

import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventRelay {
    public final x7 sink;

    public EventRelay(AppMeasurementSdk appMeasurementSdk, x7 eventSink) {
        this.sink = eventSink;
        appMeasurementSdk.registerOnMeasurementEventListener(new UnfilteredEventForwarder(this));
    }
}
