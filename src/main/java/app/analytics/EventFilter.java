/*
 * Keeps a name set and a sink, and on construction registers a FilteredEventForwarder with the
 * measurement SDK that checks each event name against this set.
 */
package app.analytics;

import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class EventFilter {
    public final HashSet allowedEvents;
    public final x7 sink;

    public EventFilter(AppMeasurementSdk appMeasurementSdk, x7 eventSink) {
        this.sink = eventSink;
        appMeasurementSdk.registerOnMeasurementEventListener(new FilteredEventForwarder(this));
        this.allowedEvents = new HashSet();
    }
}
