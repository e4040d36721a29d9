/*
 * Completes the task with the Boolean fixed at construction when the status succeeds, or with an
 * ApiException when it does not. The Boolean never depends on the reply.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends IStatusCallback.Stub {
    public final Object value;
    public final TaskCompletionSource source;

    public StatusTaskCallback(Boolean bool, TaskCompletionSource taskCompletionSource) {
        this.value = bool;
        this.source = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.value, this.source);
    }
}
