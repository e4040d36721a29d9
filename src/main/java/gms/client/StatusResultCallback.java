/*
 * Callback that turns an integer status code from the service into a Status and passes it to the
 * waiting result holder through setResult.
 */
package gms.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zaa;

public final class StatusResultCallback extends zaa {
  /**
   * In ServiceCallImpl this is the call object itself.
   */
  public final BaseImplementation.ResultHolder resultHolder;

  public StatusResultCallback(BaseImplementation.ResultHolder resultHolder) {
    this.resultHolder = resultHolder;
  }

  @Override
  public final void zab(int statusCode) {
    Status status = new Status(statusCode);
    resultHolder.setResult(status);

  }
}
