/*
 * Routes a view's touch events to one of three behaviours chosen by the mode given at
 * construction. Mode 3 passes the event to the gesture detector held by a DigitalClockFragment
 * target. Modes 5 and 6 drag the touched view for the analog or digital position activity. On
 * ACTION_DOWN they store the finger-to-view offset in that activity's offsetX and offsetY fields,
 * and read it back on every later event. Any other mode leaves the event unhandled.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionDigitalClockActivity;

import app.jalnetor.ui.DigitalClockFragment;

/**
 * Touches on the clock screens: mode says which screen it serves.
 */
public final class ClockTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * The target's runtime type must match what the mode casts to, or the first touch throws
     * ClassCastException.
     */
    public final Object target;

    public ClockTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 3:
                // DigitalClockFragment: its gestures (GestureController) close the lock screen.
                return ((DigitalClockFragment) target).gd.onTouchEvent(event);
            case 5: {
                PositionAnalogClockActivity activity = (PositionAnalogClockActivity) target;
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Example: with the finger at raw x 300 and the view at x 120, the offset is
                    // 180, so a move to raw x 350 puts the view at 170.
                    activity.offsetX = (int) (event.getRawX() - view.getX());
                    activity.offsetY = (int) (event.getRawY() - view.getY());
                }
                return dragTo(view, event, activity.offsetX, activity.offsetY);
            }
            case 6: {
                PositionDigitalClockActivity activity = (PositionDigitalClockActivity) target;
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    activity.offsetX = (int) (event.getRawX() - view.getX());
                    activity.offsetY = (int) (event.getRawY() - view.getY());
                }
                return dragTo(view, event, activity.offsetX, activity.offsetY);
            }
            default:
                return false;
        }
    }

    /** Modes 5 and 6, the position editors: the touched clock follows the finger, keeping where it was taken. */
    private static boolean dragTo(View view, MotionEvent event, int offsetX, int offsetY) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setX(event.getRawX() - offsetX);
            view.setY(event.getRawY() - offsetY);
        }
        // Returns true for every action, down included, so the view keeps receiving the move
        // events of the gesture.
        return true;
    }
}
