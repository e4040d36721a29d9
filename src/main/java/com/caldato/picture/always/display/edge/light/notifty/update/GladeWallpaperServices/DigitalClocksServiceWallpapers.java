/*
 * Live wallpaper service that gives the system a new DigitalClockEngine, tied to this service, on
 * each engine request.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices;

import app.clock.DigitalClockEngine;

import android.service.wallpaper.WallpaperService;

public class DigitalClocksServiceWallpapers extends WallpaperService {
    @Override
    public final Engine onCreateEngine() {
        return new DigitalClockEngine(DigitalClocksServiceWallpapers.this);
    }
}
