/*
 * Closes whichever screens currently have a static instance set, in response to gestures. The
 * locked screen closes on a double tap, fling or confirmed single tap when the matching setting is
 * on. The photo preview closes on all three when tap-to-close is on, clearing its open flag before
 * it finishes. The two instance checks are separate, so one gesture can close both. Every boolean
 * callback returns true, and the rest only log.
 */
package app.screen;

import app.settings.BlockerPrefs;

import android.app.Activity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.PhotoPreviewActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;

// class for gesture detection
public final class GestureController implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Made once per controller; the setting checks themselves are static calls on BlockerPrefs.
     */
    public final BlockerPrefs prefs;
    public GestureController(Activity act) {
        prefs = new BlockerPrefs(act);
    }

    /**
     * The double-tap setting governs the locked screen, but the preview still uses the
     * tap-to-close setting.
     */
    public final boolean onDoubleTap(MotionEvent e) {
        Log.i("iaming", "  onDoubleTap LockedScreenActivity.getLockedScreenAkiraActivity_obj() = " + LockedScreenActivity.instance);
        if (LockedScreenActivity.instance != null) {
            prefs.getClass();
            if (BlockerPrefs.isDoubleTapToCloseEnabled()) {
                LockedScreenActivity.instance.closeLockScreen();
            }
        }
        if (PhotoPreviewActivity.instance != null) {
            prefs.getClass();
            if (BlockerPrefs.isTapToCloseEnabled()) {
                final PhotoPreviewActivity act = PhotoPreviewActivity.instance;
                act.blockerPrefs.getClass();
                // The open flag is cleared before finish, so it already reads closed while the
                // activity finishes.
                BlockerPrefs.setPreviewOpen(false);
                act.finish();
            }
        }
        return true;
    }

    public final boolean onDoubleTapEvent(MotionEvent e) {
        Log.i("iaming", "  onDoubleTapEvent");
        return true;
    }

    public final boolean onDown(MotionEvent e) {
        Log.i("iaming", "  onDown");
        // GestureDetector.onTouchEvent reports this true for the down event. A touch handler that
        // passes it on keeps getting the rest of the gesture, which the fling and tap callbacks
        // need.
        return true;
    }

    /**
     * Any fling counts, whatever its direction or speed; the velocities are not read.
     */
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (LockedScreenActivity.instance != null) {
            prefs.getClass();
            if (BlockerPrefs.isSwipeToCloseEnabled()) {
                LockedScreenActivity.instance.closeLockScreen();
            }
        }
        if (PhotoPreviewActivity.instance != null) {
            prefs.getClass();
            if (BlockerPrefs.isTapToCloseEnabled()) {
                final PhotoPreviewActivity act = PhotoPreviewActivity.instance;
                act.blockerPrefs.getClass();
                BlockerPrefs.setPreviewOpen(false);
                act.finish();
            }
        }
        Log.i("iaming", "  onFilling");
        return true;
    }

    /**
     * A long press does nothing.
     */
    public final void onLongPress(MotionEvent e) {
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.i("iaming", "  onScroll");
        return true;
    }

    public final void onShowPress(MotionEvent e) {
        Log.i("iaming", "  onShowPress");
    }

    /**
     * With a double-tap listener set, this fires only when no second tap follows in time, so one
     * double tap does not also close the screens as a single tap.
     */
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (LockedScreenActivity.instance != null) {
            prefs.getClass();
            if (BlockerPrefs.isTapToCloseEnabled()) {
                LockedScreenActivity.instance.closeLockScreen();
            }
        }
        if (PhotoPreviewActivity.instance != null) {
            prefs.getClass();
            if (BlockerPrefs.isTapToCloseEnabled()) {
                final PhotoPreviewActivity act = PhotoPreviewActivity.instance;
                act.blockerPrefs.getClass();
                BlockerPrefs.setPreviewOpen(false);
                act.finish();
            }
        }
        return true;
    }

    /**
     * This fires on every tap, including the first tap of a double tap, so it only logs.
     */
    public final boolean onSingleTapUp(MotionEvent e) {
        Log.i("iaming", "  onSingleTapUp");
        return true;
    }
}
