/*
 * Unpacks Binder transactions 2, 3 and 4 into the three EngagementSignalsCallback methods after
 * the usual interface token check. Descriptor queries get the token string, and other codes fall
 * through to Binder.
 */
package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EngagementSignalsCallbackStub extends Binder implements EngagementSignalsCallback {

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
            // Each call writes its value first, then a presence int: nonzero means a Bundle
            // follows, zero means extras is null. This read order differs from the methods'
            // argument order.
            boolean isDirectionUpwards = data.readInt() != 0;
            Bundle extras = null;
            if (data.readInt() != 0) {
                extras = Bundle.CREATOR.createFromParcel(data);
            }
            onVerticalScrollEvent(extras, isDirectionUpwards);
        } else if (code == 3) {
            int percentage = data.readInt();
            Bundle extras = null;
            if (data.readInt() != 0) {
                extras = Bundle.CREATOR.createFromParcel(data);
            }
            // None of these calls writes anything to the reply, not even writeNoException.
            onGreatestScrollPercentageIncreased(percentage, extras);
        } else {
            if (code != 4) {
                return super.onTransact(code, data, reply, flags);
            }
            // Any nonzero int means the user interacted; 0 means false.
            int isFinished = data.readInt();
            Bundle extras = null;
            if (data.readInt() != 0) {
                extras = Bundle.CREATOR.createFromParcel(data);
            }
            onSessionEnded(extras, isFinished != 0);
        }
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
