/*
 * Base for GoogleApiClient calls bound to zzbi.zzb whose result is a plain Status.
 */
package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzbi;

public abstract class StatusResultMethod extends BaseImplementation.ApiMethodImpl {
    public StatusResultMethod(GoogleApiClient googleApiClient) {
        super(zzbi.zzb, googleApiClient);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    public final void setResult(Object result) {
        setResult((Result) result);
    }
}
