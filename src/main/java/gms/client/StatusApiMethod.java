/*
 * API call whose result is a Status; on failure, createFailedResult returns the given Status
 * itself as the result, without wrapping it.
 */
package gms.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusApiMethod extends ApiMethodBase {

  public StatusApiMethod(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  public final Result createFailedResult(Status status) {
    return status;
  }
}
