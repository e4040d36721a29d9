/*
 * Checks the analog and digital position screens. A drag moves the clock, the size bar picks a
 * size step, and the Save button stores both and closes the screen. The analog screen writes to
 * two preferences files, while the digital screen keeps its results in static ClockDefaults fields
 * for the apply screen and sets one preference flag.
 */
package clockgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionDigitalClockActivity;

/** The clock editors' position screens: a dragged clock and the size bar are stored on Save. */
@RunWith(RobolectricTestRunner.class)
public class PositionEditorTest {

    /**
     * All three events share one down time, and only the offset between start and end counts:
     * 10,10 to 110,210 moves the clock by 100 and 200.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * setProgress() alone does not call onStopTrackingTouch, so the listener is invoked by hand to
     * run the code that follows a finger lift.
     */
    static void slide(SeekBar size, int progress) {
        size.setProgress(progress);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
    }

    @Test
    public void theAnalogClocksPositionAndSizeAreStored() {
        Context app = RuntimeEnvironment.getApplication();
        // The analog dial the position screen previews.
        ClockDefaults.customOffsetX = R.drawable.dial_20;
        PositionAnalogClockActivity position = Robolectric.buildActivity(PositionAnalogClockActivity.class).setup().get();
        drag(position.findViewById(R.id.layout), 10, 10, 110, 210);
        // A progress of 55 gives size step 5, and the raw 55 is kept in cornerRadius; at 415 a
        // progress of 95 gives step 9.
        slide(position.findViewById(R.id.sb_screen_height), 55);
        // button_on saves the values and finishes the screen.
        position.findViewById(R.id.button_on).performClick();

        // The stored offset is the drag distance, 110 - 10 = 100 and 210 - 10 = 200, not the touch
        // position.
        assertEquals(100, app.getSharedPreferences("ScreenDimPref", 0).getInt("X", -1));
        assertEquals(200, app.getSharedPreferences("ScreenDimPref", 0).getInt("Y", -1));
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.analog_size_step_5),
                app.getSharedPreferences("BlockerPrefrences", 0).getInt("AnalogClockSize", -1));
        assertTrue(app.getSharedPreferences("BlockerPrefrences", 0).getBoolean("isAnalogPosEdited", false));
        assertEquals(55, ClockDefaults.cornerRadius);
        assertTrue(position.isFinishing());
    }

    @Test
    public void theDigitalClocksPositionAndSizeAreKeptForTheApplyScreen() {
        // Style "no" at index 0 is the face the digital screen previews.
        ClockDefaults.selectedTheme = "no";
        ClockDefaults.selectedIndex = 0;
        PositionDigitalClockActivity position = Robolectric.buildActivity(PositionDigitalClockActivity.class).setup().get();
        drag(position.findViewById(R.id.layout), 5, 5, 65, 145);
        slide(position.findViewById(R.id.sb_screen_height), 95);
        position.findViewById(R.id.button_on).performClick();

        // Dragging from 5,5 to 65,145 moves the clock by 60 and 140, kept in tickLength and
        // dialRadius.
        assertEquals(60, ClockDefaults.tickLength);
        assertEquals(140, ClockDefaults.dialRadius);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(R.dimen.digital_size_step_9), ClockDefaults.handWidth);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0).getBoolean("isPosEdited", false));
        assertTrue(position.isFinishing());
    }
}
