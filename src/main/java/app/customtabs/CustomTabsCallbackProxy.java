/*
 * Client-side marshaller for the callback interface, handed out by
 * CustomTabsCallbackStub.asInterface when the binder is not a local implementation. Each method
 * obtains a request parcel and writes the interface token. It then writes its arguments in a fixed
 * order and transacts with a code that selects the matching case in the stub's onTransact. The
 * eight methods using flag 1 are one-way: they pass no reply parcel and return without waiting.
 * requestBundle, requestWithName and requestValue use flag 0, wait for a reply and surface a
 * remote exception through readException. Every parcel is recycled in a finally block.
 */
package app.customtabs;

import parcel.ParcelUtils;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsCallbackProxy implements CustomTabsCallback {
    /**
     * Every call transacts on this binder. asInterface assigns it right after construction; if it
     * is null, each call fails at transact after the token is already written.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void sendExtras(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed, and an exception thrown
            // by the receiver is not reported back here.
            binder.transact(12, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void sendIntPair(int i2, int i6, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            // The write order must match the stub's reads for code 8: first int, second int, then
            // the bundle.
            obtain.writeInt(i2);
            obtain.writeInt(i6);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(8, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void sendNamedBundle(String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            obtain.writeString(str);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void notifyBundle(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(9, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void notifyNavigation(int i2, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            obtain.writeInt(i2);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void requestWithName(String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            obtain.writeString(str);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            // Flag 0 blocks until the receiver finishes. readException rethrows an exception the
            // stub recorded and returns quietly after writeNoException.
            binder.transact(5, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            // Both parcels are released even when transact or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void requestBundle(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(4, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void notifyUriEvent(int i2, Uri uri, boolean z, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            obtain.writeInt(i2);
            // The Uri goes between the int and the boolean. The boolean travels as 1 or 0, and the
            // stub restores it with readInt() != 0.
            ParcelUtils.writeParcelable(obtain, uri, 0);
            obtain.writeInt(z ? 1 : 0);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(6, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void sendSizes(int i2, int i6, int i9, int i10, int i11, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            obtain.writeInt(i2);
            obtain.writeInt(i6);
            obtain.writeInt(i9);
            obtain.writeInt(i10);
            obtain.writeInt(i11);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            // Code 10 carries five ints in parameter order, then the bundle, and the stub's case
            // 10 reads them in that same sequence.
            binder.transact(10, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final Bundle requestValue(String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            obtain.writeString(str);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            // The stub writes the result after the no-exception header, so the bundle is read only
            // once readException has passed. It is built from the reply before that parcel is
            // recycled.
            return (Bundle) ParcelUtils.readParcelable(obtain2, Bundle.CREATOR);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void sendBundle(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
            ParcelUtils.writeParcelable(obtain, bundle, 0);
            binder.transact(11, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
