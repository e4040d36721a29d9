/*
 * Lets a registration delegate listener removal, given the client, the key, a flag and the task
 * source to complete.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface LocationListenerRemover {
   void removeListener(zzdz client, ListenerHolder.ListenerKey key, boolean remove, TaskCompletionSource task) throws RemoteException;
}
