/*
 * Carries one DeviceOrientation to a listener. ListenerHolder passes its registered listener to
 * notifyListener, and that listener must be a DeviceOrientationListener or the cast fails.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.DeviceOrientationListener;

public final class DeviceOrientationNotifier implements ListenerHolder.Notifier {
    public final DeviceOrientation orientation;

    public DeviceOrientationNotifier(DeviceOrientation deviceOrientation) {
        this.orientation = deviceOrientation;
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void notifyListener(Object listener) {
        ((DeviceOrientationListener) listener).onDeviceOrientationChanged(this.orientation);
    }

    /**
     * Empty, so an update whose delivery fails is dropped without notice.
     */
    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void onNotifyListenerFailed() {
    }
}
