package aod;

import static org.junit.Assert.assertEquals;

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

/** The rules of the default lock-screen clock: which clock, and which lines, the prefs ask for. */
@RunWith(RobolectricTestRunner.class)
public class LockClockFragmentTest {

    private static View show(ClockSettingsFragment fragment) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theAppliedClockNameChoosesTheAnalogDialOrTheDigitalClock() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("AmoledClockName", "analog").commit();
        View analog = show(new ClockSettingsFragment());
        assertEquals(View.VISIBLE, analog.findViewById(R.id.analog_clock).getVisibility());
        assertEquals(View.GONE, analog.findViewById(R.id.digital_clock).getVisibility());

        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("AmoledClockName", "no7").putInt("AmoledDigiSize", 40).commit();
        View digital = show(new ClockSettingsFragment());
        assertEquals(View.GONE, digital.findViewById(R.id.analog_clock).getVisibility());
        assertEquals(80f * app.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) digital.findViewById(R.id.digital_clock)).getTextSize(), 0.5f);
    }

    @Test
    public void theMemoShowsItsStoredTextOnlyWhileItsToggleIsOn() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("u_code", "buy milk").putBoolean("memo_id", true).commit();
        TextView memo = show(new ClockSettingsFragment()).findViewById(R.id.memo_text);
        assertEquals("buy milk", memo.getText().toString());
        assertEquals(View.VISIBLE, memo.getVisibility());

        app.getSharedPreferences("BlockerPrefrences", 0).edit().putBoolean("memo_id", false).commit();
        assertEquals(View.GONE, show(new ClockSettingsFragment()).findViewById(R.id.memo_text).getVisibility());
    }
}
