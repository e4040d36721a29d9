/*
 * Unpacks the two post-message Binder calls, code 2 opening the channel and code 3 sending a
 * message, into PostMessageService methods. It first checks the interface token and answers
 * descriptor queries; other codes fall through to Binder.
 */
package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class PostMessageServiceStub extends Binder implements PostMessageService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code == 2) {
            CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle args = null;
            // A zero presence int means no Bundle was written and args stays null; nonzero means a
            // Bundle follows in the parcel.
            if (data.readInt() != 0) {
                args = creator.createFromParcel(data);
            }
            initPostMessageChannel(callback, args);
            // Both calls return void, so the reply holds only the no-exception header.
            reply.writeNoException();
            return true;
        }
        if (code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
        // The message string sits between the callback binder and the Bundle presence int.
        String message = data.readString();
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle args = null;
        if (data.readInt() != 0) {
            args = creator.createFromParcel(data);
        }
        postMessage(callback, message, args);
        reply.writeNoException();
        return true;
    }
}
