/*
 * Routes touch gestures to a clock engine held in target, choosing behaviour by mode. In mode 1,
 * long presses on the analog dial cycle the dial image when dial changes are enabled in
 * preferences, and flings and single tap ups are logged and consumed. Mode 2 consumes double taps.
 * Gestures a mode does not handle fall through to the default listener behaviour.
 */
package zoom;

import app.clock.AnalogClockEngine;
import app.clock.DigitalClockEngine;
import app.settings.BlockerPrefs;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Date;

public final class ClockGestureListener extends GestureDetector.SimpleOnGestureListener {
  // 1: AnalogClockEngine, 2: DigitalClockEngine (mode 0 is the Zoomage library's own listener)
  public int mode;

  public final Object target;

  /**
   * The caller must pair mode with the matching engine type, because handlers cast target by mode;
   * the two typed constructors do this.
   */
  public ClockGestureListener(Object obj, int mode) {
    super();

    this.mode = mode;
    target = obj;
  }

  public ClockGestureListener(AnalogClockEngine analogClockEngine) {
    this(analogClockEngine, 1);
  }

  public ClockGestureListener(DigitalClockEngine digitalClockEngine) {
    this(digitalClockEngine, 2);
  }

  /**
   * Reports every down event as consumed, whatever the mode.
   */
  public boolean onDown(MotionEvent motionEvent) {
    switch (mode) {
      default:
        return true;
    }
  }

  public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
    switch (mode) {
      case 1:
        Log.i("iamincs", "  onFilling");
        return true;
    }
    return super.onFling(motionEvent, motionEvent2, f, f2);
  }

  public boolean onDoubleTap(MotionEvent motionEvent) {
    switch (mode) {
      case 1:
        return true;
      case 2:
        Date date = ((DigitalClockEngine) target).currentTime;
        return true;
    }
    return super.onDoubleTap(motionEvent);
  }

  public boolean onDoubleTapEvent(MotionEvent motionEvent) {
    return super.onDoubleTapEvent(motionEvent);
  }

  public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
    return super.onSingleTapConfirmed(motionEvent);
  }

  public boolean onSingleTapUp(MotionEvent motionEvent) {
    switch (mode) {
      case 1:
        Log.i("iamincs", " onSingleTapUp duration = " + (motionEvent.getEventTime() - motionEvent.getDownTime()));
        return true;
    }
    return super.onSingleTapUp(motionEvent);
  }

  public void onLongPress(MotionEvent motionEvent) {
    switch (mode) {
      case 1:
        AnalogClockEngine analogClockEngine = (AnalogClockEngine) target;
        analogClockEngine.settings.getClass();
        // Re-reads the shared preferences from the stored context on every long press before
        // checking whether dial changes are enabled.
        BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
        if (BlockerPrefs.prefs.getBoolean("DialChangeEnabled", false)) {
          long eventTime = motionEvent.getEventTime() - motionEvent.getDownTime();
          int x = (int) motionEvent.getX();
          int y = (int) motionEvent.getY();
          int i = analogClockEngine.offsetX;
          // Hit-tests the press against the dial bitmap's rectangle, which is half-open on the
          // right and bottom; with offsetX 40 and width 200, x from 40 to 239 hits.
          if (x >= i && x < analogClockEngine.clockDial.getWidth() + i) {
            int i2 = analogClockEngine.offsetY;
            if (y >= i2 && y < analogClockEngine.clockDial.getHeight() + i2) {
              Log.i("iamincs", " clokc clickc dial_" + analogClockEngine.refreshCount);
              if (analogClockEngine.settings != null) {
                // The dial name uses refreshCount before it advances, then the bitmaps are
                // released and reloaded so the new dial shows.
                BlockerPrefs.setClockDialName("clock_" + analogClockEngine.refreshCount);
                analogClockEngine.recycleBitmaps();
                analogClockEngine.loadBitmaps();
                int i3 = analogClockEngine.refreshCount;
                // refreshCount cycles from 1 to 6: a press at 6 applies clock_6 and wraps the
                // count back to 1.
                if (i3 >= 6) {
                  analogClockEngine.refreshCount = 1;
                } else {
                  analogClockEngine.refreshCount++;
                }
              }
            }
          }
          Log.i("iamincs", " onLongPress duration = " + eventTime);
        }
        return;
    }
    super.onLongPress(motionEvent);
  }
}
