/*
 * Stateless RemoteCall and Continuation with two shared instances. accept gives the task source to
 * the client's zzz, which completes it, and then ignores what the finished task held.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveAllGeofencesCall implements RemoteCall, Continuation {
    public static final RemoveAllGeofencesCall INSTANCE = new RemoveAllGeofencesCall();
    public static final RemoveAllGeofencesCall ALT_INSTANCE = new RemoveAllGeofencesCall();

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object taskCompletionSource) throws RemoteException {
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        ((zzdz) client).zzz(source);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return null;
    }
}
