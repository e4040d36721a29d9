/*
 * Hosts a native ad slot. The constructor reads an optional loading layout from styled attributes,
 * inflates it as a shimmer placeholder and stacks it over an empty frame container. Callers can
 * add a loading layout later or obtain a default AdRequest.
 */
package com.pelvavik.manage_ads;

import app.resources.ThemeAttrs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;

public class AperoNativeAdView extends RelativeLayout {
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adContainer;

    public AperoNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttrs.nativeAdViewAttrs, 0, 0);
        typedArray.getResourceId(0, 0);
        // Attribute 1 holds the loading (shimmer) layout
        int layoutLoading = typedArray.getResourceId(1, 0);
        if (layoutLoading != 0) {
            // The inflated root must be a ShimmerFrameLayout, or the cast throws. Inflating with a
            // null parent drops the root's own layout params.
            shimmerLayout = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(layoutLoading, null);
        }
        adContainer = new FrameLayout(getContext());
        // The container is added before the shimmer, so the shimmer is drawn on top of it.
        addView(adContainer);
        if (shimmerLayout != null) {
            addView(shimmerLayout);
        }
    }

    /**
     * Each call builds a fresh request with no extra targeting.
     */
    public AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Each call inflates and adds another child. The field then refers only to the latest one.
     */
    public void setLayoutLoading(int layoutLoading) {
        shimmerLayout = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(layoutLoading, null);
        addView(shimmerLayout);
    }

    public void setLayoutCustomNativeAd(int layoutCustomNativeAd) {
    }
}
