/*
 * Base class for activity recognition calls, bound to ActivityRecognition.API on a given
 * GoogleApiClient. Subclasses supply doExecute, and a failure status is returned as the result
 * itself.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.ActivityRecognition;

public abstract class ActivityRecognitionOp extends BaseImplementation.ApiMethodImpl {
   public ActivityRecognitionOp(GoogleApiClient client) {
      super(ActivityRecognition.API, client);
   }

   public final Result createFailedResult(Status status) {
      return status;
   }

   /**
    * The untyped result is cast to Result before it reaches the base class, so a value of another
    * type throws ClassCastException.
    */
   public final void setResult(Object result) {
      super.setResult((Result)result);
   }
}
