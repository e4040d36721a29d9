/*
 * Binder stub for status callbacks. Its onResult completes the held task through TaskUtil, giving
 * a result on success and an ApiException for any other status.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends com.google.android.gms.common.api.internal.IStatusCallback.Stub {
   public final TaskCompletionSource source;

   public TaskStatusCallback(TaskCompletionSource source) {
      this.source = source;
   }

   public final void onResult(Status status) {
      TaskUtil.setResultOrApiException(status, this.source);
   }
}
