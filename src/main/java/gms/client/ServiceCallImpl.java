/*
 * Runs one call on the connected client. doExecute casts the client to zah, takes its service as
 * zal and calls zae with a StatusResultCallback, which later sets a Status as this call's result.
 */
package gms.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zah;
import com.google.android.gms.common.internal.service.zal;

public final class ServiceCallImpl extends StatusApiMethod {

  public ServiceCallImpl(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  public final void doExecute(Api.AnyClient client) throws RemoteException {
    ((zal) ((zah) client).getService()).zae(new StatusResultCallback(this));
  }
}
