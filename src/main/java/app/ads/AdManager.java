/*
 * Decides whether a full-screen ad comes before opening the next screen, and keeps one
 * process-wide AdMob interstitial and one AppLovin MAX interstitial in static fields. The first
 * constructor starts loading both for non-premium users, and the load callbacks fill or clear
 * interstitialAd. showAdOrLaunch compares a click counter kept in BlockerPrefs.preferences with a
 * threshold. Below the threshold the counter grows and the intent starts at once. At or above it a
 * dialog appears and DelayedAdLaunch runs 1.5 seconds later.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.safedk.android.utils.Logger;

import app.dialogs.AdDialog;
import app.settings.BlockerPrefs;
import app.tasks.DelayedAdLaunch;
import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class AdManager {
    /**
     * Shared by every instance; null means no AdMob interstitial is ready.
     * AdMobInterstitialLoadCallback and InterstitialDismissCallback write it.
     */
    public static InterstitialAd interstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    public final Activity activity;
    public BlockerPrefs adSettings;
    public AdDialog dialog;

    public AdManager(Activity activity) {
        this.activity = activity;
        adSettings = new BlockerPrefs(activity);
        // Because the fields are static, only the first instance, or one made after a field went
        // back to null, starts a new load.
        if(!BlockerPrefs.isPremium() && interstitialAd==null){
            loadAdMobInterstitial();
        }
        if (!BlockerPrefs.isPremium() && maxInterstitialAd==null){
            // The mediation provider is set before initializeSdk, and the MAX ad is created and
            // loaded right away without waiting for AppLovinInitListener.
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity, new AppLovinInitListener());
            maxInterstitialAd = new MaxInterstitialAd(activity.getString(R.string.applovin_inter_id),activity);
            maxInterstitialAd.loadAd();
        }
    }

    public void showAdOrLaunch(Intent launchIntent, boolean finishAfterDismiss, boolean isLogoPopup) {
        // Both values fall back to ClockDefaults. Example: counter 2 with threshold 3 stores 3 and
        // launches; the next call sees 3 >= 3 and takes the dialog path. This method never resets
        // the counter.
        int counter = BlockerPrefs.preferences.getInt("inter_ad_counter", ClockDefaults.DEFAULT_INTER_AD_COUNTER);
        int rangeCount = BlockerPrefs.preferences.getInt("inter_ad_shown_after_click_server", ClockDefaults.DEFAULT_INTER_AD_SHOWN_AFTER_CLICK);
        Log.i("AdCounterLog", "Current Interstitial Ad Counter: " + counter);
        // The MAX ad is not consulted here; without isLogoPopup or a loaded AdMob ad, the intent
        // simply starts.
        if (!BlockerPrefs.isPremium() && interstitialAd != null && isLogoPopup) {
            if(counter >= rangeCount){
                Log.i("AdCounterLog", "Ad will be shown. Counter has reached the threshold: " + counter);
                // Outside the RESUMED process state nothing is launched and the activity is not
                // finished.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialog = new AdDialog(activity, R.style.AdDialogTheme);
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            Log.i("iamadflow", "dialog.show() Exception  = " + activity + " error = " + e);
                            // Returning here skips the delayed launch, so the intent is not
                            // started.
                            return;
                        }
                    } catch (Exception e) {
                        dialog = null;
                        e.printStackTrace();
                        Log.i("iamadflow", " isADShown Exception = " + e);
                    }
                    // The Handler uses the current thread's Looper; DelayedAdLaunch receives code
                    // 1, this manager, the intent and the finish flag.
                    new Handler().postDelayed(new DelayedAdLaunch(1, this, launchIntent, finishAfterDismiss), 1500);
                    Log.i("iamadflow", "Activity Live");
                } else {
                    Log.i("iamadflow", "Activity Dead");
                }
            } else {
                Log.i("AdCounterLog", "Counter incremented from " + counter + " to " + (counter + 1));
                SharedPreferences.Editor editor = BlockerPrefs.preferences.edit();
                editor.putInt("inter_ad_counter", counter + 1);
                editor.commit();
                startActivityChecked(activity, launchIntent);
                if (finishAfterDismiss) {
                    activity.finish();
                }
            }
        }else {
            Log.i("AdCounterLog", "No ad shown, proceeding with activity. Counter: " + counter);
            startActivityChecked(activity, launchIntent);
            if (finishAfterDismiss) {
                activity.finish();
            }
        }
    }


    public void loadAdMobInterstitial() {
        Log.i("iaminapd", "if (admob mInterstitialAd==null)");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: AdMobInterstitialLoadCallback later sets or clears
        // interstitialAd, so the field may still be null when this returns.
        InterstitialAd.load(activity, activity.getString(R.string.admob_inter_id), adRequest, new AdMobInterstitialLoadCallback());
    }

    public AdManager(Activity activity, int variant) {
        this.activity = activity;
        if (adSettings == null) {
            adSettings = new BlockerPrefs(activity);
        }
    }

    /**
     * A null intent starts nothing, yet callers above still call finish when finishAfterDismiss is
     * true.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
