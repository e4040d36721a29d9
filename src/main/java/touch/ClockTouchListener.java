package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the clock screens: mode says which screen it serves.
 */
public final class ClockTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ClockTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            default:
                return false;
        }
    }
}
