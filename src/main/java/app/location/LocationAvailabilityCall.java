/*
 * Stateless RemoteCall and Continuation with two shared instances. accept casts the client and
 * gives the completion source to its zzy, and the remote side completes that task; then discards
 * the finished task's value.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationAvailabilityCall implements RemoteCall, Continuation {
    public static final LocationAvailabilityCall INSTANCE = new LocationAvailabilityCall();
    public static final LocationAvailabilityCall ALT_INSTANCE = new LocationAvailabilityCall();

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object source) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        ((zzdz) client).zzy(taskCompletionSource);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return null;
    }
}
