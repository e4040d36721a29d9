/*
 * Opens the system live-wallpaper picker preset to one of this app's clock services, then closes
 * itself. onCreate picks the digital service or the analog one and wraps the intent in a chooser
 * titled "Set As". It then finishes at once, without waiting for the picker.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices.ClocksAnalogServiceForWallpapers;
import com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices.DigitalClocksServiceWallpapers;

public class ShowWallpaperServicesActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The digital or analog service of this app is preselected according to
        // ClockDefaults.flagS, which the clock picker sets for a digital clock.
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        if (ClockDefaults.flagS) {
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, DigitalClocksServiceWallpapers.class));
        } else {
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, ClocksAnalogServiceForWallpapers.class));
        }
        // Because finish() follows at once, this activity is gone when the picker closes, and no
        // result for request 555 is handled here.
        startActivityForResult(Intent.createChooser(intent, "Set As"), 555);
        finish();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }
}
