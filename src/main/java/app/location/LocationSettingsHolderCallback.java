/*
 * Passes the remote LocationSettingsResult unchanged to the result holder given at construction,
 * which for CheckLocationSettingsOperation is the operation itself.
 */
package app.location;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsHolderCallback extends zzaa {
    public final BaseImplementation.ResultHolder holder;

    public LocationSettingsHolderCallback(BaseImplementation.ResultHolder resultHolder) {
        this.holder = resultHolder;
    }

    @Override
    public final void zzb(LocationSettingsResult locationSettingsResult) {
        this.holder.setResult(locationSettingsResult);
    }
}
