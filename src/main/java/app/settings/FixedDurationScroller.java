package app.settings;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    /**
     * Every scroll lasts 350 ms, whether it moves one pixel or a whole page.
     */
    private static final int DURATION_MS = 350;

    // Ignores the requested duration and always scrolls over a fixed time.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION_MS);
    }

    public FixedDurationScroller(Context ctx, Interpolator interp) { super(ctx, interp); }
}
