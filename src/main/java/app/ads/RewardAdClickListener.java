/*
 * Click handler for the buttons of a dialog tied to one clock list entry, with mode picking the
 * behaviour. Mode 0 dismisses the dialog and, if the entry at adCallbacks.position in the
 * adapter's clocks list is locked, opens InApPurchaseActivity with a clock_tag extra chosen from
 * the ClockDefaults flags. Any other mode dismisses the dialog and shows the rewarded interstitial
 * ad held in a static field of RewardedInterstitialManager, if one is loaded. Both paths read the
 * adapter and position from the same AdCallbacks object.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;
import clockface.ClockDefaults;
import listeners.RewardEarnedListener;
import app.clock.picker.AdCallbacks;
import app.clock.picker.AdRequest2;
import app.clock.picker.AdSession;
import app.clock.picker.AdTarget;
import app.clock.picker.ListItem;

public final /* synthetic */ class RewardAdClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the purchase path, any other value for the rewarded ad
     * path.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ Dialog dialog;
    public final /* synthetic */ AdCallbacks callbacks;

    public /* synthetic */ RewardAdClickListener(Dialog dialog, AdCallbacks adCallbacks, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.callbacks = adCallbacks;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AdCallbacks adCallbacks = this.callbacks;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                // These checks throw if the dialog or callbacks are null; once they pass, the
                // dialog is dismissed first, whatever the state of the item.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(adCallbacks, "$videAdDialogCallbacks");
                dialog.dismiss();
                Log.d("ConditionCheck", "isChristmasClockSel: " + ClockDefaults.christmasClocksSelected);
                Log.d("ConditionCheck", "isListClockSel: " + ClockDefaults.analogClocksSelected);
                Log.d("ConditionCheck", "isListNewYearClockSel: " + ClockDefaults.newYearClocksSelected);
                AdSession adSession = adCallbacks.adapter;
                // Reads the entry at the stored position; a null entry fails the checkNotNull
                // check below.
                Object obj = adSession.clocks.get(adCallbacks.position);
                Intrinsics.checkNotNull(obj);
                // Only locked entries lead to a purchase screen; unlocked ones fall through to the
                // log line below.
                if (((ListItem) obj).locked) {
                    // The flags are tested in the order christmas, analog, newYear, and the first
                    // true one sets the tag. Example: with christmas and analog both true,
                    // clock_tag is "christmas".
                    if (ClockDefaults.christmasClocksSelected) {
                        Log.d("Navigation", "Navigating to Christmas clock purchase");
                        Activity activity = adSession.context;
                        Intent intent = new Intent(activity, InApPurchaseActivity.class);
                        intent.putExtra("clock_tag", "christmas");
                        startActivityWithLog(activity, intent);
                        return;
                    }
                    if (ClockDefaults.analogClocksSelected) {
                        Log.d("Navigation", "Navigating to Analog clock purchase");
                        Activity activity2 = adSession.context;
                        Intent intent2 = new Intent(activity2, InApPurchaseActivity.class);
                        intent2.putExtra("clock_tag", "analog");
                        startActivityWithLog(activity2, intent2);
                        return;
                    }
                    if (ClockDefaults.newYearClocksSelected) {
                        Log.d("Navigation", "Navigating to New Year clock purchase");
                        Activity activity3 = adSession.context;
                        Intent intent3 = new Intent(activity3, InApPurchaseActivity.class);
                        intent3.putExtra("clock_tag", "newyear");
                        startActivityWithLog(activity3, intent3);
                        return;
                    }
                    // Reached only when none of the three flags is true, so "digital" is the
                    // fallback tag.
                    Log.d("Navigation", "Navigating to Digital clock purchase");
                    Activity activity4 = adSession.context;
                    Intent intent4 = new Intent(activity4, InApPurchaseActivity.class);
                    intent4.putExtra("clock_tag", "digital");
                    startActivityWithLog(activity4, intent4);
                    return;
                }
                Log.d("Navigation", "Item is not locked, no navigation needed");
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(adCallbacks, "$videAdDialogCallbacks");
                dialog.dismiss();
                // Packs the position, adapter and showAd value into an AdTarget, which AdRequest2
                // carries to the close callback.
                AdTarget adRequest = new AdTarget(adCallbacks.position, adCallbacks.adapter, adCallbacks.showAd);
                RewardedInterstitialManager adHolder = adCallbacks.adapter.listener;
                // With no manager on the adapter nothing is shown, and the dialog is already
                // dismissed.
                if (adHolder != null) {
                    AdRequest2 rewardedAdCallback = new AdRequest2(adCallbacks.adapter, adRequest, adCallbacks.showAd);
                    // The loaded ad sits in a static field, so every manager instance sees the
                    // same ad; null means none is loaded.
                    RewardedInterstitialAd rewardedInterstitialAd = RewardedInterstitialManager.rewardedInterstitialAd;
                    if (rewardedInterstitialAd != null) {
                        // The reward listener gets the manager and the value 25; the close
                        // callback gets the manager and the AdRequest2, and is set on the same
                        // static ad right after show.
                        rewardedInterstitialAd.show(adHolder.activity, new RewardEarnedListener(adHolder, 25));
                        RewardedInterstitialManager.rewardedInterstitialAd.setFullScreenContentCallback(new com.google.ads.mediation.UnlockAdClosedCallback(adHolder, rewardedAdCallback));
                        return;
                    } else {
                        Log.d("iaminadraw", "The rewarded ad wasn't ready yet.");
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Logs a fixed trace line, then starts the activity; a null intent is logged but skipped.
     */
    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
