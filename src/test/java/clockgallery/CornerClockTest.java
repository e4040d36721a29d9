/*
 * Drives the corner clock activity by calling its public click handlers directly. It checks the
 * colour grid, the colour stored under "u_id" in "BlockerPrefrences", the battery text fed by a
 * broadcast, and the Apply and cancel paths.
 */
package clockgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity;

/** The corner (side) clock stores its colour, shows battery and date, and applies as "side". */
@RunWith(RobolectricTestRunner.class)
public class CornerClockTest {

    @Test
    public void aGridColourIsStoredAndApplyOpensTheApplyScreenForTheSideClock() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        CornerClockActivity corner = Robolectric.buildActivity(CornerClockActivity.class).setup().get();
        GridView grid = corner.findViewById(R.id.dial_grid);
        // The handler is called with a null view, since it uses nothing from its argument.
        corner.SideClockColor(null);
        // Lets the grid lay out its swatch cells before they are counted.
        shadowOf(corner.getMainLooper()).idle();
        // On the default screen all 14 colour cells exist at once.
        assertEquals(14, grid.getChildCount());
        // Each colour swatch takes room on screen.
        View swatch = grid.getChildAt(2).findViewById(R.id.imgvClockColorSample);
        assertTrue(swatch.getHeight() > 20 && swatch.getWidth() > 20);

        // The click on swatch 2 stores colorPresets[2] as an int, shows that cell's check mark and
        // tints the clock text.
        grid.getChildAt(2).findViewById(R.id.imgvClockColorSample).performClick();
        assertEquals((int) ClockDefaults.colorPresets[2], prefs.getInt("u_id", 0));
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.imgvSetClock).getVisibility());
        assertEquals((int) ClockDefaults.colorPresets[2], corner.primaryClock.getCurrentTextColor());

        // A level of 57 on a scale of 100 is shown as "57%".
        corner.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100));
        shadowOf(corner.getMainLooper()).idle();
        assertEquals("57%", ((TextView) corner.findViewById(R.id.percent)).getText().toString());

        // Apply records the clock type "side" in a static field on the apply screen, then starts
        // that screen.
        corner.SideClockApply(null);
        Intent next = shadowOf(corner).getNextStartedActivity();
        assertEquals(ApplyClockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("side", ApplyClockActivity.clockType);
    }

    @Test
    public void cancelPutsTheEarlierColourBack() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        // -1 stands for the colour stored before the screen opens; cancel must put it back.
        prefs.edit().putInt("u_id", -1).commit();
        CornerClockActivity corner = Robolectric.buildActivity(CornerClockActivity.class).setup().get();
        corner.SideClockColor(null);
        shadowOf(corner.getMainLooper()).idle();
        GridView grid = corner.findViewById(R.id.dial_grid);
        // On a short screen the grid holds fewer cells than colours.
        grid.layout(0, 0, grid.getWidth(), 30);
        assertTrue(grid.getChildCount() < 14);
        grid.getChildAt(0).findViewById(R.id.imgvClockColorSample).performClick();
        // Cancel overwrites the colour the click at 248 stored with the one read at start, -1.
        corner.SideClockCanecl(null);
        assertEquals(-1, prefs.getInt("u_id", 0));
    }
}
