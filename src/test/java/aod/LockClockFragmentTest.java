/*
 * Hosts ClockSettingsFragment in a bare activity after writing prefs, then checks what its view
 * shows. When AmoledClockName is "analog", the analog clock shows the stored dial and the digital
 * clock is hidden. The memo line shows the text stored under u_code only while memo_id is true.
 */
package aod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jalnetor.ui.ClockSettingsFragment;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.AnalogClockAmoledView;

/** The rules of the default lock-screen clock: which clock, and which lines, the prefs ask for. */
@RunWith(RobolectricTestRunner.class)
public class LockClockFragmentTest {

    private static View show(ClockSettingsFragment fragment) {
        // A plain Activity is the host, so the fragment must work without any particular host
        // activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null on return; the
        // activity's framework FragmentManager is used, so the fragment is a platform
        // android.app.Fragment.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theAppliedAnalogClockShowsItsStoredDialAndNoDigitalClock() {
        Context app = RuntimeEnvironment.getApplication();
        // The dial is stored as a drawable resource id.
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("AmoledClockName", "analog").putInt("Amoledclock_dial", R.drawable.dial_16).commit();
        View view = show(new ClockSettingsFragment());
        AnalogClockAmoledView analog = view.findViewById(R.id.analog_clock);
        assertEquals(View.VISIBLE, analog.getVisibility());
        // getCreatedFromResId confirms that faceDrawable was loaded from exactly that resource.
        assertEquals(R.drawable.dial_16, shadowOf(analog.faceDrawable).getCreatedFromResId());
        assertEquals(View.GONE, view.findViewById(R.id.digital_clock_view).getVisibility());
    }

    @Test
    public void theMemoShowsItsStoredTextOnlyWhileItsToggleIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("u_code", "buy milk").putBoolean("memo_id", true).commit();
        TextView memo = show(new ClockSettingsFragment()).findViewById(R.id.memo_text);
        assertEquals("buy milk", memo.getText().toString());
        assertEquals(View.VISIBLE, memo.getVisibility());

        // A new fragment is shown after the change so that the prefs are read afresh; the earlier
        // view is not checked again.
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putBoolean("memo_id", false).commit();
        assertEquals(View.GONE, show(new ClockSettingsFragment()).findViewById(R.id.memo_text).getVisibility());
    }
}
