/*
 * Binder callback contract: the proxy turns each call into a numbered transaction, and the stub
 * turns it back into the same method. Only requestValue returns data. The proxy sends
 * requestBundle, requestWithName and requestValue synchronously and every other method one-way.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    /**
     * Computed when the interface is initialized by turning each '$' into '.'. Proxy and stub must
     * use this same token, or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    Bundle requestValue(String str, Bundle bundle) throws RemoteException;

    void requestBundle(Bundle bundle) throws RemoteException;

    void requestWithName(String str, Bundle bundle) throws RemoteException;

    void sendBundle(Bundle bundle) throws RemoteException;

    void sendExtras(Bundle bundle) throws RemoteException;

    void sendIntPair(int i2, int i3, Bundle bundle) throws RemoteException;

    void sendNamedBundle(String str, Bundle bundle) throws RemoteException;

    void sendSizes(int i2, int i3, int i4, int i5, int i6, Bundle bundle) throws RemoteException;

    void notifyBundle(Bundle bundle) throws RemoteException;
    void notifyNavigation(int i2, Bundle bundle) throws RemoteException;
    void notifyUriEvent(int i2, Uri uri, boolean z, Bundle bundle) throws RemoteException;
}
