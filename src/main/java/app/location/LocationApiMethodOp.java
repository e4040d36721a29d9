/*
 * Base class for location API calls, bound to zzbi.zzb on a GoogleApiClient. Subclasses implement
 * doExecute, and a failure status is returned as the result object.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzbi;

public abstract class LocationApiMethodOp extends BaseImplementation.ApiMethodImpl {
   public LocationApiMethodOp(GoogleApiClient client) {
      super(zzbi.zzb, client);
   }

   public final Result createFailedResult(Status status) {
      return status;
   }

   /**
    * The untyped result is cast to Result before it is handed to the base class.
    */
   public final void setResult(Object result) {
      super.setResult((Result)result);
   }
}
