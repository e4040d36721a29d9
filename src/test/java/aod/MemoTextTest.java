/*
 * Drives the memo screen through its three controls on one activity. The text panel writes u_code
 * and updates the title, the size panel stores the seek bar value as asrtime, and the show toggle
 * inverts memo_id.
 */
package aod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.SeekBar;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NoteTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The memo screen stores its text, size and show toggle. */
@RunWith(RobolectricTestRunner.class)
public class MemoTextTest {

    @Test
    public void theMemoScreenStoresTextSizeAndToggle() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        NoteTextActivity activity = Robolectric.buildActivity(NoteTextActivity.class).setup().get();
        // With no memo stored, the title reads "write memo text".
        assertEquals("write memo text", activity.titleText.getText().toString());

        // button05 is clicked before typing and button08 after. The saved text goes to u_code and
        // to the title, and inputPanelOpen turns false.
        activity.findViewById(R.id.button05).performClick();
        ((EditText) activity.findViewById(R.id.editText08)).setText("Meeting at 9");
        activity.findViewById(R.id.button08).performClick();
        assertEquals("Meeting at 9", prefs.getString("u_code", null));
        assertEquals("Meeting at 9", activity.titleText.getText().toString());
        assertFalse(activity.inputPanelOpen);

        // The size follows the same pattern: button04, then the seek bar, then button02. A
        // progress of 64 is stored unchanged.
        activity.findViewById(R.id.button04).performClick();
        ((SeekBar) activity.findViewById(R.id.seekBar018)).setProgress(64);
        activity.findViewById(R.id.button02).performClick();
        assertEquals(64, prefs.getInt("asrtime", 0));

        // The toggle is read with the same default before and after the click, so the test passes
        // whatever the starting value. For example, when memo_id is absent it reads true before
        // and must read false after.
        boolean shown = prefs.getBoolean("memo_id", true);
        activity.findViewById(R.id.button03).performClick();
        assertEquals(!shown, prefs.getBoolean("memo_id", shown));
    }
}
