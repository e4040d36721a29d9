package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner load result: a banner that fails to load gives its space back (the outer layout is
 * hidden again).
 */
public final class AdLoadListener extends AdListener {
    public final AdViewHolder holder;

    public AdLoadListener(AdViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Only a failed load is handled. A successful load leaves the layout's visibility as it was.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("iaminad", "banner onAdFailedToLoad " + error.getMessage());
        holder.adLayout.setVisibility(View.GONE);
    }
}
