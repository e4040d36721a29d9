/*
 * Declares the calls a Custom Tabs browser service accepts over Binder, from warmup and session
 * setup to URL prefetch, post messages, relationship checks and visual updates.
 * CustomTabsServiceStub unpacks each incoming transaction into one of these methods.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface CustomTabsService extends IInterface {
    /**
     * Replacing every '$' with '.' yields "android.support.customtabs.ICustomTabsService", the
     * token each call must carry and the answer to descriptor queries.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean extraCommand(CustomTabsCallback callback, IBinder binder, Bundle bundle);

    boolean keepAliveSession(CustomTabsCallback callback, Bundle bundle) throws RemoteException;

    /**
     * otherLikelyBundles holds further Bundles, which the stub reads as a typed list after the
     * main Bundle.
     */
    boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, ArrayList otherLikelyBundles) throws RemoteException;

    /**
     * Unlike the other calls, this returns an int, which the stub writes back unchanged.
     */
    int postMessage(CustomTabsCallback callback, String message, Bundle bundle) throws RemoteException;

    boolean requestPostMessageChannel(CustomTabsCallback callback, Uri postMessageOrigin, Bundle bundle) throws RemoteException;

    boolean setPostMessageOrigin(CustomTabsCallback callback, Uri uri) throws RemoteException;

    boolean startWarmupSession(CustomTabsCallback callback, Bundle bundle);

    boolean updateSessionStatus(Bundle bundle, CustomTabsCallback callback);

    boolean updateVisuals(CustomTabsCallback callback, Bundle bundle);

    boolean validateRelationship(int relation, Uri origin, Bundle bundle, CustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags);

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    Bundle getExtras();
}
