/*
 * Turns Binder transactions for the Custom Tabs service into calls on the CustomTabsService
 * methods a subclass implements. onTransact checks the interface token on ordinary call codes and
 * answers descriptor queries. It then reads each call's arguments from the request parcel in a
 * fixed order and writes a no-exception header plus the result to the reply. Codes 2 to 14 each
 * map to one method; any other code goes to Binder's own handling.
 */
package app.customtabs;

import parcels.ParcelUtils;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        // Codes from 1 to 16777215 must start with the DESCRIPTOR token; enforceInterface throws a
        // SecurityException when the caller wrote a different one.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // For this code only the descriptor string is written, and no method is called.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // Read the nest inside out: the innermost branch serves code 14, and each else serves the
        // code tested by its own if. So code 2 is the final else, and code 5 is the else that
        // calls getExtras.
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        if (code != 6) {
                            if (code != 7) {
                                if (code != 8) {
                                    if (code != 9) {
                                        if (code != 10) {
                                            if (code != 11) {
                                                if (code != 12) {
                                                    if (code != 13) {
                                                        if (code != 14) {
                                                            return super.onTransact(code, data, reply, flags);
                                                        }
                                                        // Arguments must be read in the order the caller
                                                        // wrote them (callback binder, extra binder, then
                                                        // the Bundle); any change shifts every later read.
                                                        CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                                        IBinder binder = data.readStrongBinder();
                                                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                                                        boolean ok = extraCommand(callback, binder, (Bundle) ParcelUtils.readParcelable(data, creator));
                                                        reply.writeNoException();
                                                        // Boolean results go back as int 1 or 0 after
                                                        // writeNoException, the same shape used by every
                                                        // boolean call below.
                                                        reply.writeInt(ok ? 1 : 0);
                                                    } else {
                                                        CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                                                        boolean ok = startWarmupSession(callback, (Bundle) ParcelUtils.readParcelable(data, creator));
                                                        reply.writeNoException();
                                                        reply.writeInt(ok ? 1 : 0);
                                                    }
                                                } else {
                                                    CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                                    // Code 12 reads a Uri and an int that
                                                    // updateSessionStatus never receives. They are still
                                                    // read so that the Bundle after them is taken from
                                                    // the right place in the parcel.
                                                    Uri uri = (Uri) ParcelUtils.readParcelable(data, Uri.CREATOR);
                                                    data.readInt();
                                                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                                                    boolean ok = updateSessionStatus((Bundle) ParcelUtils.readParcelable(data, creator), callback);
                                                    reply.writeNoException();
                                                    reply.writeInt(ok ? 1 : 0);
                                                }
                                            } else {
                                                CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                                Uri uri = (Uri) ParcelUtils.readParcelable(data, Uri.CREATOR);
                                                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                                                boolean ok = requestPostMessageChannel(callback, uri, (Bundle) ParcelUtils.readParcelable(data, creator));
                                                reply.writeNoException();
                                                reply.writeInt(ok ? 1 : 0);
                                            }
                                        } else {
                                            CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                                            boolean ok = keepAliveSession(callback, (Bundle) ParcelUtils.readParcelable(data, creator));
                                            reply.writeNoException();
                                            reply.writeInt(ok ? 1 : 0);
                                        }
                                    } else {
                                        CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                        // Code 9 reads the relation int before the origin Uri and
                                        // the Bundle, and passes the callback last, unlike the
                                        // other calls.
                                        int code2 = data.readInt();
                                        Uri uri = (Uri) ParcelUtils.readParcelable(data, Uri.CREATOR);
                                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                                        boolean ok = validateRelationship(code2, uri, (Bundle) ParcelUtils.readParcelable(data, creator), callback);
                                        reply.writeNoException();
                                        reply.writeInt(ok ? 1 : 0);
                                    }
                                } else {
                                    CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                    // Code 8 is the only call whose int result is written as is
                                    // rather than as 1 or 0.
                                    String message = data.readString();
                                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                                    int result = postMessage(callback, message, (Bundle) ParcelUtils.readParcelable(data, creator));
                                    reply.writeNoException();
                                    reply.writeInt(result);
                                }
                            } else {
                                CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                                Parcelable.Creator<Uri> creator2 = Uri.CREATOR;
                                boolean ok = setPostMessageOrigin(callback, (Uri) ParcelUtils.readParcelable(data, creator2));
                                reply.writeNoException();
                                reply.writeInt(ok ? 1 : 0);
                            }
                        } else {
                            CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                            boolean ok = updateVisuals(callback, (Bundle) ParcelUtils.readParcelable(data, creator));
                            reply.writeNoException();
                            reply.writeInt(ok ? 1 : 0);
                        }
                    } else {
                        // Code 5 consumes a string and a Bundle from the request, but getExtras
                        // takes no arguments. Its Bundle is written back through
                        // ParcelUtils.writeParcelable.
                        data.readString();
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, creator);
                        Bundle extras = getExtras();
                        reply.writeNoException();
                        ParcelUtils.writeParcelable(reply, extras, 1);
                    }
                } else {
                    CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                    Parcelable.Creator<Uri> creator2 = Uri.CREATOR;
                    Uri uri = (Uri) ParcelUtils.readParcelable(data, creator2);
                    Parcelable.Creator<Bundle> creator3 = Bundle.CREATOR;
                    // Code 4: after the main Bundle comes a typed list of further Bundles, built
                    // with the same Bundle creator.
                    boolean ok = mayLaunchUrl(callback, uri, (Bundle) ParcelUtils.readParcelable(data, creator3), data.createTypedArrayList(creator3));
                    reply.writeNoException();
                    reply.writeInt(ok ? 1 : 0);
                }
            } else {
                CustomTabsCallback callback = CustomTabsCallbackStub.asInterface(data.readStrongBinder());
                // Code 3 reads only the callback binder.
                boolean ok = newSession(callback);
                reply.writeNoException();
                reply.writeInt(ok ? 1 : 0);
            }
        } else {
            // Code 2 carries only a long of flags; no callback binder is read for it.
            boolean ok = warmup(data.readLong());
            reply.writeNoException();
            reply.writeInt(ok ? 1 : 0);
        }
        // Every handled code reports true, so Binder treats the transaction as understood.
        return true;
    }

    @Override
    public final IBinder asBinder() {
        // The stub serves as its own Binder object.
        return this;
    }
}
