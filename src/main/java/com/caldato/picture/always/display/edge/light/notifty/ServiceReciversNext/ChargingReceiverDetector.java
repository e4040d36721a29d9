/*
 * Keeps the "charging_status" flag in the "BlockerPrefrences" preferences matched to power-connect
 * and power-disconnect broadcasts. It may also close the lock screen when the stored charge option
 * no longer matches the new power state. On connect it stores true and checks option 3. On
 * disconnect it stores false and checks option 2. In both cases the close happens only when
 * "u_msgcode" is set and a LockedScreenActivity instance exists. NextAppOverlayService reads the
 * same flag to decide whether to post its delayed check.
 */
package com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext;

import app.settings.BlockerPrefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;

public class ChargingReceiverDetector extends BroadcastReceiver {

    public BlockerPrefs blockerHelper;

    public ChargingReceiverDetector() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A new BlockerPrefs is built for each broadcast, so the charge option read below is the
        // one current at delivery.
        blockerHelper = new BlockerPrefs(context);
        // Any exception in either branch is swallowed, so a broadcast with a null action ends here
        // without effect.
        try {
            if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                // apply() writes in the background, and the static BlockerPrefs.prefs field is
                // reassigned to this preference file as a side effect.
                SharedPreferences.Editor editor = (BlockerPrefs.prefs = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).edit();
                editor.putBoolean("charging_status", true);
                editor.apply();
                Log.i("iamnc", "cahrger connectes");

                // Option 3 is the "only while not charging" case in NextAppOverlayService, so
                // connecting power leaves that case.
                if (blockerHelper.getChargOptions() == 3) {
                    if ((BlockerPrefs.prefs = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).getBoolean("u_msgcode", false)) {
                        LockedScreenActivity activity = LockedScreenActivity.instance;
                        // The static instance may be null, in which case nothing is closed.
                        if (activity != null) {
                            activity.closeLockScreen();
                        }
                    }
                }

            } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                SharedPreferences.Editor editor = (BlockerPrefs.prefs = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).edit();
                editor.putBoolean("charging_status", false);
                editor.apply();
                // Option 2 is the "only while charging" case, so disconnecting power leaves it.
                if (blockerHelper.getChargOptions() == 2) {
                    if ((BlockerPrefs.prefs = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0)).getBoolean("u_msgcode", false)) {
                        LockedScreenActivity activity = LockedScreenActivity.instance;
                        if (activity != null) {
                            activity.closeLockScreen();
                        }
                    }
                }
                Log.i("iamnc", "cahrger Diss connectes");
            }
        } catch (Exception ignored) {
        }
    }
}
