/*
 * Base for API calls bound to Common.API on a given GoogleApiClient; subclasses supply the result
 * handling and the call itself.
 */
package gms.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;

public abstract class ApiMethodBase extends BaseImplementation.ApiMethodImpl {
  public ApiMethodBase(GoogleApiClient googleApiClient) {
    super(Common.API, googleApiClient);
  }
}
