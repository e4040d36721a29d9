/*
 * Adapts a TaskCompletionSource to the ResultHolder interface. A Status result completes the task
 * through TaskUtil, and a failure status fails it with an ApiException.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {
   public final TaskCompletionSource taskSource;

   public TaskResultHolder(TaskCompletionSource taskSource) {
      Preconditions.checkNotNull(taskSource);
      this.taskSource = taskSource;
   }

   public final void setFailedResult(Status status) {
      // A null failure status is ignored and leaves the task incomplete.
      if(status != null) {
         ApiException exception = new ApiException(status);
         this.taskSource.setException(exception);
      }
   }

   public final void setResult(Object result) {
      // TaskUtil sets a null result for a successful status and an ApiException otherwise. A
      // non-Status result throws ClassCastException at the cast.
      TaskUtil.setResultOrApiException((Status)result, (Object)null, this.taskSource);
   }
}
