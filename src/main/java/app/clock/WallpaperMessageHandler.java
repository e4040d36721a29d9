/*
 * Drives periodic redraws for both wallpaper engines. Each message 0 draws one frame and, while
 * the engine is visible, posts the next message 0 delayed to the next interval boundary. The
 * engines stop this self-rescheduling loop by removing message 0; other message codes are ignored.
 */
package app.clock;

import app.settings.BlockerPrefs;

import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;

import java.util.concurrent.TimeUnit;

public final class WallpaperMessageHandler extends Handler {
    public final android.service.wallpaper.WallpaperService.Engine engine;
    /**
     * Fixed at construction; it must match the engine's class, or the cast in handleMessage throws
     * ClassCastException.
     */
    public final int kind;


    public WallpaperMessageHandler(WallpaperService.Engine engine, int kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = this.kind;
        WallpaperService.Engine engine = this.engine;
        // kind 0 drives the analog engine, any other value the digital one;
        // the next redraw is scheduled at the start of the next interval
        switch (i) {
            case 0:
                if (message.what == 0) {
                    AnalogClockEngine analogEngine = (AnalogClockEngine) engine;
                    analogEngine.draw();
                    if (analogEngine.isVisible()) {
                        long toMillis = TimeUnit.SECONDS.toMillis(1L);
                        // The delay is 1000 minus the current millisecond remainder. At a
                        // remainder of 250 ms it waits 750 ms, landing on the next whole second.
                        analogEngine.handler.sendEmptyMessageDelayed(0, toMillis - (System.currentTimeMillis() % toMillis));
                    }
                    return;
                }
                return;
            default:
                if (message.what == 0) {
                    DigitalClockEngine digitalEngine = (DigitalClockEngine) engine;
                    digitalEngine.drawFrame();
                    if (digitalEngine.isVisible()) {
                        long toMillis2;
                        digitalEngine.settings.getClass();
                        // The "anim" style redraws every 5 seconds and other styles every minute.
                        // At 42 seconds past the minute the delay is 60000 - 42000 = 18000 ms.
                        if (BlockerPrefs.getClockStyle().equals("anim")) {
                            toMillis2 = TimeUnit.SECONDS.toMillis(5L);
                        } else {
                            toMillis2 = TimeUnit.MINUTES.toMillis(1L);
                        }
                        digitalEngine.handler.sendEmptyMessageDelayed(0, toMillis2 - (System.currentTimeMillis() % toMillis2));
                    }
                    return;
                }
                return;
        }
    }
}
