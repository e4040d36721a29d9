/*
 * Forwards each orientation update to the current ListenerHolder, wrapped in a
 * DeviceOrientationNotifier.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.zzs;

public final class DeviceOrientationListenerHolder extends zzs {
    public ListenerHolder listenerHolder;

    @Override
    public final void zzd(DeviceOrientation deviceOrientation) {
        ListenerHolder listenerHolder;
        // The holder is read under this object's lock but notified outside it. It must be set
        // before the first update, or zzd throws NullPointerException.
        synchronized (this) {
            listenerHolder = this.listenerHolder;
        }
        listenerHolder.notifyListener(new DeviceOrientationNotifier(deviceOrientation));
    }
}
