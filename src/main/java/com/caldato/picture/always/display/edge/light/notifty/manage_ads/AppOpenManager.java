package com.caldato.picture.always.display.edge.light.notifty.manage_ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gladeapps.alwayson.display.amoled.screen.clock.edgelighting.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.caldato.picture.always.display.edge.light.notifty.NextApp;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;

import h6.AdCloseCallback;

import java.util.Date;

import app.settings.BlockerPrefs;

/**
 * App Open Ad manager.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    private static final String LOG_TAG = "AppOpenManager";
    public final NextApp app;
    @Nullable
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public BlockerPrefs adPolicy;


    /**
     * Registers for activity callbacks to track currentActivity and for process lifecycle to show
     * an ad on each return to the foreground.
     */
    public AppOpenManager(NextApp app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adPolicy=new BlockerPrefs(app);
    }

    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            Log.d(LOG_TAG, "fetchAd isAdAvailable");
            return;
        }
        // A fresh callback is made per fetch; a failed load leaves appOpenAd as it was and nothing
        // retries until the next foreground start.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.d(LOG_TAG, "fetchAd onAppOpenAdLoaded");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "fetchAd onAppOpenAdFailedToLoad");
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                app,
                app.getResources().getString(R.string.open_ad_id),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }


    /**
     * Method to check if the ad is available.
     */
    public boolean isAdAvailable() {
        // Check that ad exists and ad was loaded within the last 4 hours.
        return appOpenAd != null
                && (new Date().getTime() - loadTime) < 14400000L;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.i("iamnif", "curre = " + SplashScrenActivity.isActive);
        // Dereferences currentActivity unguarded, so this throws if no activity has started or the
        // last one was destroyed.
        Log.i("iamnif", "currentActivity.getLocalClassName().contains(\"LockedScreenActivity\") = " + currentActivity.getLocalClassName().contains("LockedScreenActivity"));
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
           AdCloseCallback fullScreenCallback = new AdCloseCallback(this);

            // An available ad is kept unshown while the splash or a LockedScreenActivity is
            // current or ads are disabled, and is tried again at the next start.
            if(!SplashScrenActivity.isActive&&!currentActivity.getLocalClassName().contains("LockedScreenActivity")&&!adPolicy.isAdsDisabled()) {
                appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                appOpenAd.show(currentActivity);
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad."+"isShowingAd = "+isShowingAd);
            // Fetching only when nothing is shown means an ad loaded now is used at the next
            // foreground start, not this one.
            fetchAd();
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume so the ad is shown over whichever activity is in front.
        currentActivity = activity;
        Log.i("iamnif", "curre = " + currentActivity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any activity destroy, even one that is not the current activity.
        currentActivity = null;
    }
}
