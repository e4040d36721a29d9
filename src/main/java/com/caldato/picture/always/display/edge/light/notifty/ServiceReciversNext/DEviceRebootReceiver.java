/*
 * Restarts NextAppOverlayService whenever this receiver gets a broadcast, but only when the
 * getTdDownloadSms setting is true.
 */
package com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext;

import app.compat.ForegroundCompat;

import app.settings.BlockerPrefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class DEviceRebootReceiver extends BroadcastReceiver {

    public DEviceRebootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BlockerPrefs blockerHelper = new BlockerPrefs(context);
        if (blockerHelper.getTdDownloadSms()) {
            try {
                // From Android O the service is started through ForegroundCompat as a foreground
                // service. Older versions use plain startService. Any failure is printed and the
                // broadcast ends.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ForegroundCompat.startContextForegroundService(context, new Intent(context, NextAppOverlayService.class));
                } else {
                    context.startService(new Intent(context, NextAppOverlayService.class));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
