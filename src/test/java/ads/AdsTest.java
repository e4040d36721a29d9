/*
 * Tests AdManager's interstitial gate, BannerAdController and the premium flag under Robolectric.
 * setUp runs the manifest's providers, clears AdManager's static ad fields, builds a host activity
 * and forces the process lifecycle to RESUMED. Each test drives showAdOrLaunch or loadBanner and
 * then drains the main looper. It then checks the next started activity, the "inter_ad_counter"
 * preference and the views. ShownAd dismisses itself inside show, so the gate's after-dismissal
 * path runs synchronously.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.AdManager;
import app.screen.BannerAdController;
import app.settings.BlockerPrefs;

/** The interstitial gate, the banner and the premium check, on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity host;

    /** An interstitial as if one had been loaded: showing it ends at once with its dismissal. */
    static final class ShownAd extends InterstitialAd {
        /**
         * Set by the gate before it shows the ad; show calls it directly, so it must be registered
         * first.
         */
        FullScreenContentCallback callback;
        /**
         * Counts show calls, so a test can tell whether the gate displayed the ad.
         */
        int shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown++;
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the providers' start-up work has happened first.
        ProcessStart.createManifestProviders();
        // These fields are static and survive between tests in the same JVM, so each test starts
        // with no loaded ad.
        AdManager.interstitialAd = null;
        AdManager.maxInterstitialAd = null;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // the app is in the foreground with its resumed activity (ProcessLifecycleOwner follows
        // only the first test's Application under Robolectric)
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
    }

    private int counter() {
        // Reads the gate's navigation counter, which is 0 when the key has never been written.
        return BlockerPrefs.preferences.getInt("inter_ad_counter", 0);
    }

    @Test
    public void withNoAdFilledTheGateOpensTheNextScreenAtOnce() {
        AdManager gate = new AdManager(host);
        // Draining the looper lets any load the constructor starts finish without filling, so
        // interstitialAd stays null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdManager.interstitialAd);

        Intent next = new Intent(host, Activity.class);
        gate.showAdOrLaunch(next, true, true);

        assertSame(next, shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());
        // With no ad loaded the gate launches directly and leaves the counter untouched.
        assertEquals(0, counter());
    }

    @Test
    public void theGateCountsNavigationsAndShowsTheAdAtTheThreshold() {
        AdManager gate = new AdManager(host);
        shadowOf(Looper.getMainLooper()).idle();
        ShownAd ad = new ShownAd();
        AdManager.interstitialAd = ad;

        // Calls one to three each raise the counter to 1, 2 and 3 and launch at once, so the ad is
        // not shown below the threshold.
        for (int i = 1; i <= 3; i++) {
            gate.showAdOrLaunch(new Intent(host, Activity.class), false, true);
            assertEquals(i, counter());
            assertTrue(shadowOf(host).getNextStartedActivity() != null);
        }
        Intent fourth = new Intent(host, Activity.class);
        gate.showAdOrLaunch(fourth, false, true);
        // The fourth call shows the gate's dialog and holds the launch back instead of starting
        // the activity.
        assertTrue(gate.dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        // 1500 ms of looper time runs the delayed show. ShownAd dismisses at once, so the gate
        // launches the held intent, resets the counter to 0 and drops the used ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(1, ad.shown);
        assertFalse(gate.dialog.isShowing());
        assertSame(fourth, shadowOf(host).getNextStartedActivity());
        assertEquals(0, counter());
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void aPremiumUserSeesNoAds() {
        // commit writes synchronously, so the AdManager built on the next line already sees the
        // purchase.
        BlockerPrefs.preferences.edit().putBoolean("isPurchasedglade", true).commit();
        AdManager gate = new AdManager(host);
        ShownAd ad = new ShownAd();
        AdManager.interstitialAd = ad;
        Intent next = new Intent(host, Activity.class);

        gate.showAdOrLaunch(next, false, true);

        assertSame(next, shadowOf(host).getNextStartedActivity());
        assertEquals(0, ad.shown);
        assertEquals(0, counter());

        host.setContentView(R.layout.layout_banner);
        // The same purchase flag makes the banner controller hide its layout instead of loading.
        new BannerAdController().loadBanner(true, host);
        assertEquals(View.GONE, host.findViewById(R.id.banner_ad_layout).getVisibility());
    }

    @Test
    public void theBannerGivesItsSpaceBackWhenNoAdFills() {
        host.setContentView(R.layout.layout_banner);

        // The AdView is added and the layout stays visible until the load fails. The idle on the
        // looper delivers that failure, which hides the layout.
        new BannerAdController().loadBanner(true, host);

        View layout = host.findViewById(R.id.banner_ad_layout);
        FrameLayout container = host.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, layout.getVisibility());
    }
}
