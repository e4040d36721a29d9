/*
 * Declares the two post-message calls, opening a channel and sending a string, that
 * PostMessageServiceStub dispatches.
 */
package app.customtabs;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface PostMessageService extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');

    void initPostMessageChannel(CustomTabsCallback callback, Bundle extras) throws RemoteException;

    void postMessage(CustomTabsCallback callback, String message, Bundle extras) throws RemoteException;
}
