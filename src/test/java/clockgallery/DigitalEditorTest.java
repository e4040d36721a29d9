/*
 * Builds the digital clock editor after putting the face the gallery would choose into static
 * ClockDefaults fields and one preference. It checks the layout, the battery toggle, the position
 * and Apply buttons, and which view each style shows. Every test picks its face before building
 * the activity, so the editor reads the chosen values while it is created.
 */
package clockgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionDigitalClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesDigitalActivity;

/** The digital clock editor in its styles, its position screen and Apply. */
@RunWith(RobolectricTestRunner.class)
public class DigitalEditorTest {

    /** The face the gallery hands to the editor (AdSession.openDigitalClock). */
    private static void pickDigitalClock(String style) {
        ClockDefaults.selectedTheme = style;
        // These values stand in for what the gallery sets when a face is opened; the editor reads
        // them while it is created.
        ClockDefaults.defaultIndex = 2;
        ClockDefaults.handWidth = 20;
        ClockDefaults.handLength = 50;
        ClockDefaults.selectedIndex = 3;
        // The emoji drawable for the "love" style comes from this preference; the test at 348
        // checks that digi_5 is the image shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0).edit()
                .putInt("emojiClockDrawable", R.drawable.digi_5).commit();
    }

    @Before
    public void defaults() {
        // "no" is the plain style, and the position test uses it.
        pickDigitalClock("no");
    }

    @Test
    public void thePositionButtonOpensThePositionEditorAndApplyOpensTheApplyScreenForDigital() {
        WatchesDigitalActivity editor = Robolectric.buildActivity(WatchesDigitalActivity.class).setup().get();
        assertEquals(View.VISIBLE, editor.digitalClockView.getVisibility());
        // With no banner filled, Apply stays at the bottom and the texture rows show above it.
        ListView textures = editor.findViewById(R.id.option_list);
        // The texture list has at least one row of real height, and the rows sit within the list's
        // bounds.
        assertTrue(textures.getChildCount() > 0 && textures.getChildAt(0).getHeight() > 20);
        assertTrue(textures.getChildAt(0).getBottom() <= textures.getHeight());
        assertTrue(editor.findViewById(R.id.apply_button).getTop() >= textures.getBottom());
        // With Battery switched off, the date keeps its place below the time.
        editor.findViewById(R.id.bottom_layout).performClick();
        assertEquals(View.GONE, editor.clockContainer.getVisibility());
        // Runs the relayout the hide posts, so the date's new top is measured after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.dateText.getTop() >= editor.digitalClockView.getBottom());
        // The swap button opens the digital position screen.
        editor.findViewById(R.id.swap_btn).performClick();
        assertEquals(PositionDigitalClockActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // The type is preset to "side", so the check at 321 proves that Apply wrote "digital" over
        // it.
        ApplyClockActivity.clockType = "side";
        editor.findViewById(R.id.apply_button).performClick();
        Intent toApply = shadowOf(editor).getNextStartedActivity();
        assertEquals(ApplyClockActivity.class.getName(), toApply.getComponent().getClassName());
        assertEquals("digital", ApplyClockActivity.clockType);
        // Apply also captures a preview bitmap into a static field before opening the apply
        // screen.
        assertNotNull(ClockDefaults.previewBitmap);
    }

    @Test
    public void eachStyleShowsItsOwnClockView() {
        pickDigitalClock("no7");
        WatchesDigitalActivity no7 = Robolectric.buildActivity(WatchesDigitalActivity.class).setup().get();
        assertEquals(View.VISIBLE, no7.noteSevenView.getVisibility());
        assertEquals(View.GONE, no7.clockContainer.getVisibility());
        // The minute field always has two digits, for example "05".
        assertTrue(((TextView) no7.noteSevenView.findViewById(R.id.minute)).getText().length() == 2);

        pickDigitalClock("no8");
        WatchesDigitalActivity no8 = Robolectric.buildActivity(WatchesDigitalActivity.class).setup().get();
        assertEquals(View.VISIBLE, no8.noteEightView.getVisibility());
        assertTrue(((TextView) no8.noteEightView.findViewById(R.id.am_pm)).getText().length() > 0);

        pickDigitalClock("anim");
        WatchesDigitalActivity anim = Robolectric.buildActivity(WatchesDigitalActivity.class).setup().get();
        assertEquals(View.VISIBLE, anim.animatedText.getVisibility());
        // Five characters is the length of a time such as "09:41", and a shader is set on its
        // paint.
        assertEquals(5, anim.animatedText.getText().length());
        assertNotNull(anim.animatedText.getPaint().getShader());

        pickDigitalClock("love");
        WatchesDigitalActivity love = Robolectric.buildActivity(WatchesDigitalActivity.class).setup().get();
        assertEquals(View.VISIBLE, love.emojiImage.getVisibility());
        assertEquals(View.VISIBLE, love.secondDigitalView.getVisibility());
        // The emoji view was created from the resource id stored in the preferences.
        assertEquals(R.drawable.digi_5, shadowOf(love.emojiImage.getDrawable()).getCreatedFromResId());
    }
}
