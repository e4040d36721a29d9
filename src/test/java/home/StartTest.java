/*
 * Follows the launch path across three activities, PrivacyPolicyScreenActivity,
 * SplashScrenActivity and MainActivity, each built from the intent the previous one started. The
 * boolean firstTimeInside in the SpeakCallerName preferences file decides the branch: unset, the
 * policy is shown and must be accepted, while false sends the policy screen straight on to the
 * splash. setUp calls ProcessStart.createManifestProviders before each test.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ScrollView;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.PrivacyPolicyScreenActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import ads.ProcessStart;

/** The first run (policy, Agree, splash, home) and a later launch (straight to the splash). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        ProcessStart.createManifestProviders();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theFirstRunGoesFromThePolicyThroughTheSplashToTheHomeScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity the package manager resolves for a launcher intent is the policy
        // screen, so a fresh install starts there.
        assertEquals(PrivacyPolicyScreenActivity.class.getName(), app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        PrivacyPolicyScreenActivity policy = Robolectric.buildActivity(PrivacyPolicyScreenActivity.class).setup().get();
        // Waits up to 50 pauses of 20 ms, idling the main looper after each, for the policy text
        // to be filled; the loop stops as soon as the text is non-empty.
        for (int i = 0; i < 50 && policy.policyTextView.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(policy.policyTextView.getText().toString().startsWith("Privacy Policy"));

        // The agree box starts unticked, and reaching the end of the text ticks it.
        assertFalse(policy.agreeCheckBox.isChecked());
        ScrollView scroll = policy.policyScroll;
        // Scrolling by the child's full height reaches the bottom of the text.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // what the next frame's draw pass does after a scroll
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertTrue(policy.agreeCheckBox.isChecked());

        // button3 stores firstTimeInside as false, finishes the policy screen and starts the
        // splash.
        policy.findViewById(R.id.button3).performClick();
        assertFalse(app.getSharedPreferences("SpeakCallerName", 0).getBoolean("firstTimeInside", true));
        assertTrue(policy.isFinishing());
        Intent toSplash = shadowOf(policy).getNextStartedActivity();
        assertEquals(SplashScrenActivity.class.getName(), toSplash.getComponent().getClassName());

        SplashScrenActivity splash = Robolectric.buildActivity(SplashScrenActivity.class, toSplash).setup().get();
        // Five seconds of looper time let the splash's delayed work run before its button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The view with id privacy_polic starts MainActivity and finishes the splash.
        splash.findViewById(R.id.privacy_polic).performClick();
        Intent toHome = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
        assertTrue(home.findViewById(R.id.DrawerLayout).isShown());
    }

    @Test
    public void aLaterLaunchGoesStraightToTheSplash() {
        // With the flag already false, the policy screen finishes during setup without its layout,
        // so checkBox01 is absent, and it starts the splash.
        app.getSharedPreferences("SpeakCallerName", 0).edit().putBoolean("firstTimeInside", false).commit();
        PrivacyPolicyScreenActivity policy = Robolectric.buildActivity(PrivacyPolicyScreenActivity.class).setup().get();
        assertTrue(policy.isFinishing());
        assertNull(policy.findViewById(R.id.checkBox01));
        assertEquals(SplashScrenActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
    }
}
