/*
 * A Handler that, on message 1, rechecks Google Play services availability and posts the library's
 * error notification when the user can resolve the problem.
 */
package app.playservices;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.base.zau;

public final class GoogleApiErrorHandler extends zau {
    public final GoogleApiAvailability availability;
    public final Context appContext;

    public GoogleApiErrorHandler(GoogleApiAvailability googleApiAvailability, Context context) {
        // Binds to the calling thread's Looper, falling back to the main Looper when the thread
        // has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = googleApiAvailability;
        // Only the application context is kept, so the handler does not hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        GoogleApiAvailability googleApiAvailability = this.availability;
        Context context = this.appContext;
        // Status is read when the message is handled, not when it was sent.
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (googleApiAvailability.isUserResolvableError(status)) {
            googleApiAvailability.showErrorNotification(context, status);
        }
    }
}
