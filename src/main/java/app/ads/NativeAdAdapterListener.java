/*
 * Stores each loaded AdMob native ad in the static NativeAdHolder.nativeAd and asks the
 * RecyclerView adapter to rebind all rows so the ad can be drawn. With a null adapter the ad is
 * only stored.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdAdapterListener implements NativeAd.OnNativeAdLoadedListener {
    public final RecyclerView.Adapter adapter;
    public NativeAdAdapterListener(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        NativeAdHolder.nativeAd = nativeAd;
        if(adapter !=null){
            adapter.notifyDataSetChanged();
        }
        Log.i("iaminad", "refreshNativeAdRecyler loadNativeAd ");
    }
}
