/*
 * Receiving side of the callback interface. asInterface turns a binder into a callable object in
 * one of three ways. Null stays null, and an object in this process that already implements the
 * interface is used directly with no marshalling. Anything else is wrapped in a
 * CustomTabsCallbackProxy. onTransact checks the interface token for ordinary call codes and
 * answers the descriptor query. It then decodes arguments in the order the proxy wrote them and
 * invokes the abstract method a subclass supplies. Codes 4, 5 and 7 write a reply header; the
 * others send none.
 */
package app.customtabs;

import parcel.ParcelUtils;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {
    public static CustomTabsCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(CustomTabsCallback.DESCRIPTOR);
        // The instanceof check stops a local object registered under this descriptor, but of
        // another type, from being cast; it gets a proxy instead.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof CustomTabsCallback)) {
            CustomTabsCallbackProxy customTabsCallback = new CustomTabsCallbackProxy();
            customTabsCallback.binder = iBinder;
            return customTabsCallback;
        }
        return (CustomTabsCallback) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i2, Parcel parcel, Parcel parcel2, int i6) throws RemoteException {
        String str = CustomTabsCallback.DESCRIPTOR;
        // 1 to 16777215 is the user transaction range. Only those codes must carry the token, so
        // system codes such as the descriptor query skip the check.
        if (i2 >= 1 && i2 <= 16777215) {
            parcel.enforceInterface(str);
        }
        // Interface descriptor query
        if (i2 == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        switch (i2) {
            case 2:
                notifyNavigation(parcel.readInt(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 3:
                sendNamedBundle(parcel.readString(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 4:
                requestBundle((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 5:
                requestWithName(parcel.readString(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 6:
                // Java evaluates arguments left to right, so the reads run int, Uri, int, bundle,
                // the same order the proxy's notifyUriEvent writes them.
                notifyUriEvent(parcel.readInt(), (Uri) ParcelUtils.readParcelable(parcel, Uri.CREATOR), parcel.readInt() != 0, (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 7:
                Bundle requestValue = requestValue(parcel.readString(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                // The result is written after the no-exception header, matching the order in which
                // the proxy's requestValue reads it.
                ParcelUtils.writeParcelable(parcel2, requestValue, 1);
                return true;
            case 8:
                sendIntPair(parcel.readInt(), parcel.readInt(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 9:
                notifyBundle((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 10:
                sendSizes(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 11:
                sendBundle((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 12:
                sendExtras((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            default:
                // Code 1 passes the token check but has no case, so it lands here along with
                // unknown codes. Binder.onTransact handles the framework's own codes and returns
                // false for the rest.
                return super.onTransact(i2, parcel, parcel2, i6);
        }
    }
}
