/*
 * Stateless RemoteCall and Continuation with two shared instances. accept hands the task source to
 * the client's zzB, which completes it, and then turns any finished task into a null value.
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

public final class LastLocationCall implements RemoteCall, Continuation {
    public static final LastLocationCall INSTANCE = new LastLocationCall();
    public static final LastLocationCall ALT_INSTANCE = new LastLocationCall();

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object source) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        ((zzdz) client).zzB(taskCompletionSource);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return null;
    }
}
