/*
 * Completes the wrapped task from a remote Status and boolean. A successful status makes the
 * boolean the result; any other status fails the task with an ApiException.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanTaskCallback extends zzn {
    public final TaskCompletionSource source;

    public BooleanTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, boolean value) {
        TaskUtil.setResultOrApiException(status, Boolean.valueOf(value), this.source);
    }
}
