/*
 * Client-side marshaller for the service interface, one binder transaction per method. Each call
 * writes the token, then usually the session callback as a binder so the service can call back
 * into it. It then writes the method's arguments and waits for the reply. Seven methods declare
 * RemoteException; warmup and those after it do not. Instead they catch any Throwable and pass it
 * through rethrowUnchecked, so callers still see the original exception without a checked
 * declaration. updateVisuals and startWarmupSession share sendCallbackAndBundle and differ only in
 * transaction code.
 */
package app.customtabs;

import parcel.ParcelUtils;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Client side of the service interface. Every call here is synchronous with flag 0 and reads an
 * int result after the exception header, except getExtras, which reads a bundle.
 */
public final class CustomTabsServiceProxy implements CustomTabsService {
    /**
     * Every transaction goes to this binder, so it must be assigned before the first call;
     * asBinder hands back the same object.
     */
    public IBinder binder;

    @Override
    public final boolean keepAliveSession(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            // writeStrongInterface puts the callback's binder into the parcel, giving the receiver
            // a handle through which it can invoke the callback methods.
            obtain.writeStrongInterface(customTabsCallback);
            ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
            binder.transact(10, obtain, obtain2, 0);
            obtain2.readException();
            // The reply holds the exception header and then an int. Any nonzero value means true,
            // so 1 and 2 both return true and only 0 returns false.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, ArrayList arrayList) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            ParcelUtils.writeParcelableChecked(obtain, uri, 0);
            ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
            // A null list is sent as count -1 and an empty one as 0, so the receiver can tell them
            // apart. A two-element list writes 2 and then each element in index order. Each
            // element is cast to Parcelable, so a list holding anything else fails with
            // ClassCastException before the transaction is sent.
            if (arrayList == null) {
                obtain.writeInt(-1);
            } else {
                int size = arrayList.size();
                obtain.writeInt(size);
                for (int i2 = 0; i2 < size; i2++) {
                    ParcelUtils.writeParcelableChecked(obtain, (Parcelable) arrayList.get(i2), 0);
                }
            }
            binder.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final int postMessage(CustomTabsCallback customTabsCallback, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            obtain.writeString(str);
            ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
            binder.transact(8, obtain, obtain2, 0);
            obtain2.readException();
            // Unlike the boolean methods, this one returns the reply int as it is.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            ParcelUtils.writeParcelableChecked(obtain, uri, 0);
            ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
            binder.transact(11, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final boolean setPostMessageOrigin(CustomTabsCallback customTabsCallback, Uri uri) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            ParcelUtils.writeParcelableChecked(obtain, uri, 0);
            binder.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean validateRelationship(int i9, Uri uri, Bundle bundle, CustomTabsCallback customTabsCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            // The callback comes before the int even though the int is the first parameter. The
            // wire order is callback, int, Uri, bundle.
            obtain.writeStrongInterface(customTabsCallback);
            obtain.writeInt(i9);
            ParcelUtils.writeParcelableChecked(obtain, uri, 0);
            ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
            binder.transact(9, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean newSession(CustomTabsCallback customTabsCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            binder.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean warmup(long j6) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                obtain.writeLong(j6);
                // Only the long is sent; warmup carries no callback.
                binder.transact(2, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readInt() != 0;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns. The throw keyword only tells the compiler this path
            // ends here.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) {
        return sendCallbackAndBundle(6, customTabsCallback, bundle);
    }

    @Override
    public final boolean startWarmupSession(CustomTabsCallback customTabsCallback, Bundle bundle) {
        // Same wire layout as updateVisuals; only the code, 13, differs.
        return sendCallbackAndBundle(13, customTabsCallback, bundle);
    }

    /** Code 6 and code 13 both send the callback and an optional bundle, and read a boolean. */
    private boolean sendCallbackAndBundle(int code, CustomTabsCallback customTabsCallback, Bundle bundle) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                obtain.writeStrongInterface(customTabsCallback);
                ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
                binder.transact(code, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readInt() != 0;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final boolean updateSessionStatus(Bundle bundle, CustomTabsCallback customTabsCallback) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                obtain.writeStrongInterface(customTabsCallback);
                // The receiver reads a Uri and an int before the bundle. This call has neither,
                // so an absent Uri and a 0 stand in their places.
                ParcelUtils.writeParcelableChecked(obtain, null, 0);
                obtain.writeInt(0);
                ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
                binder.transact(12, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readInt() != 0;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final boolean extraCommand(CustomTabsCallback customTabsCallback, IBinder iBinder, Bundle bundle) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                obtain.writeStrongInterface(customTabsCallback);
                // The extra binder goes after the callback and before the bundle, and a null
                // binder is written as a null reference.
                obtain.writeStrongBinder(iBinder);
                ParcelUtils.writeParcelableChecked(obtain, bundle, 0);
                binder.transact(14, obtain, obtain2, 0);
                obtain2.readException();
                return obtain2.readInt() != 0;
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Bundle getExtras() {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                // The receiver reads a string and a bundle that it does not use; both are sent
                // empty.
                obtain.writeString(null);
                ParcelUtils.writeParcelableChecked(obtain, null, 0);
                binder.transact(5, obtain, obtain2, 0);
                obtain2.readException();
                // The service's answer is the bundle that follows the exception header; no int is
                // read here.
                return (Bundle) ParcelUtils.readParcelable(obtain2, Bundle.CREATOR);
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call sites, so the compiler lets a checked
     * exception pass through. The cast to T is erased and checks nothing at run time, so the
     * original Throwable is thrown unchanged. The RuntimeException return type only lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
