/*
 * Robolectric tests open the analog clock editor with dial and hand drawables preset in
 * ClockDefaults and press its controls. The widget-settings button starts the position editor, and
 * Apply starts the apply screen after setting ApplyClockActivity.clockType to "analog". The needle
 * toggle swaps the preview to the second analog view and stores ShowNeddleAnalog as false.
 */
package clockgallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesAnalogsActivity;

/** The analog clock editor: its preview toggles, its position screen and Apply. */
@RunWith(RobolectricTestRunner.class)
public class AnalogEditorTest {

    /** The dial and hands the gallery hands to the editor (AdSession.openAnalogClock). */
    @Before
    public void pickAnalogClock() {
        // ClockDefaults fields are static and keep their values between tests, so each test starts
        // from these; all four receive drawable resource ids here.
        ClockDefaults.customOffsetX = R.drawable.dial_20;
        ClockDefaults.customOffsetY = R.drawable.watch_h;
        ClockDefaults.densityScale = R.drawable.watch_m;
        ClockDefaults.padding = R.drawable.watch_s;
        ClockDefaults.selectedIndex = 0;
    }

    @Test
    public void thePositionButtonOpensThePositionEditorAndApplyOpensTheApplyScreenForAnalog() {
        WatchesAnalogsActivity editor = Robolectric.buildActivity(WatchesAnalogsActivity.class).setup().get();
        editor.findViewById(R.id.ib_widgetSettings).performClick();
        assertEquals(PositionAnalogClockActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // Preset to another value so the check after the click proves Apply wrote "analog" rather
        // than inheriting it.
        ApplyClockActivity.clockType = "side";
        editor.findViewById(R.id.apply_button).performClick();
        Intent toApply = shadowOf(editor).getNextStartedActivity();
        assertEquals(ApplyClockActivity.class.getName(), toApply.getComponent().getClassName());
        assertEquals("analog", ApplyClockActivity.clockType);
    }

    @Test
    public void theNeedleToggleSwapsThePreviewForTheDialWithoutHands() {
        WatchesAnalogsActivity editor = Robolectric.buildActivity(WatchesAnalogsActivity.class).setup().get();
        editor.findViewById(R.id.ib_colorTime).performClick();
        assertEquals(View.INVISIBLE, editor.analogClock.getVisibility());
        assertEquals(View.VISIBLE, editor.secondAnalogClock.getVisibility());
        // The default of true makes an unwritten key fail; the toggle must have persisted false.
        assertEquals(false, RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0).getBoolean("ShowNeddleAnalog", true));
    }
}
