/*
 * Feeds the call receiver two phone-state broadcasts and checks that the ishaalarm pref follows
 * them: true while ringing, false once the line is idle.
 */
package aod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.MaintainCallReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone-state receiver stores whether a call is going on. */
@RunWith(RobolectricTestRunner.class)
public class CallStateTest {

    private static Intent phoneState(String state) {
        // Only EXTRA_STATE is put on the intent, with no phone number, so the receiver must decide
        // from the state alone.
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    }

    @Test
    public void aRingingCallIsStoredAsActiveUntilTheLineIsIdleAgain() {
        Context app = RuntimeEnvironment.getApplication();
        MaintainCallReceiver receiver = new MaintainCallReceiver();
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        // The default of false means only a real write of true passes; the idle check uses a
        // default of true for the same reason.
        assertTrue(app.getSharedPreferences("BlockerPrefrences", 0).getBoolean("ishaalarm", false));
        receiver.onReceive(app, phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(app.getSharedPreferences("BlockerPrefrences", 0).getBoolean("ishaalarm", true));
    }
}
