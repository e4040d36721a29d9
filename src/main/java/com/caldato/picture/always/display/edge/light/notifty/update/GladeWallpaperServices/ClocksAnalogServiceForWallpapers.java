/*
 * Live wallpaper service whose engine, on each request, is a new AnalogClockEngine bound to this
 * service.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices;

import app.clock.AnalogClockEngine;

import android.service.wallpaper.WallpaperService;

public class ClocksAnalogServiceForWallpapers extends WallpaperService {


    @Override
    public final Engine onCreateEngine() {
        return new AnalogClockEngine(ClocksAnalogServiceForWallpapers.this);

    }

}
