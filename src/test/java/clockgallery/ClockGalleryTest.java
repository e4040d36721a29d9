/*
 * Drives the clock gallery activity under Robolectric. Each test sets the static category flags in
 * ClockDefaults, builds the gallery, and reads its adapter's items or binds fresh cells through
 * that adapter. It checks which dials are listed, which are locked, and what a click opens. State
 * carries between tests through static fields in ClockDefaults and RewardedInterstitialManager and
 * through the "BlockerPrefrences" preferences, so @Before resets all three before every test. The
 * flags are always set before the activity is built.
 */
package clockgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ads.RewardedAdLoadCallback;
import app.ads.RewardedInterstitialManager;
import app.clock.picker.AdSession;
import app.clock.picker.ClockViewHolder;
import app.clock.picker.ListItem;
import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.ListClocks.WatchesListActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesAnalogsActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesDigitalActivity;

/** The gallery lists the category the home screen chose, opens free clocks and unlocks locked ones. */
@RunWith(RobolectricTestRunner.class)
public class ClockGalleryTest {
    /**
     * The preferences file that holds per-dial unlock flags and the purchase flag; it is cleared
     * before each test.
     */
    private SharedPreferences prefs;

    @Before
    public void freshGallery() {
        // Runs AsyncTask work inline on the calling thread, so work the gallery starts has
        // finished before the assertions read its results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        // commit() writes synchronously, so no unlock or purchase flag from an earlier test
        // survives into this one.
        prefs.edit().clear().commit();
        // With 4 free analog dials, positions 0 to 3 are free and 4 is the first locked one; with
        // 3 free digital faces, position 3 is the first locked one.
        ClockDefaults.serverUnlockAnalogClocksNum = 4;
        ClockDefaults.serverUnlockDigitalClocksNum = 3;
        // With no ad loaded, the first "watch ad" click in the reward test has nothing to show.
        RewardedInterstitialManager.rewardedInterstitialAd = null;
    }

    /** The home screen's tiles set the category flags this way (MainActivity) and open the gallery. */
    private static WatchesListActivity open(boolean christmas, boolean analog, boolean newYear) {
        ClockDefaults.christmasClocksSelected = christmas;
        ClockDefaults.analogClocksSelected = analog;
        ClockDefaults.newYearClocksSelected = newYear;
        // setup() takes the activity through create, start, resume and visible, so the list is
        // built before the gallery is returned.
        WatchesListActivity gallery = Robolectric.buildActivity(WatchesListActivity.class).setup().get();
        // Runs any tasks still posted to the main looper, so the adapter's list is complete when
        // the test reads it.
        shadowOf(gallery.getMainLooper()).idle();
        return gallery;
    }

    private static ListItem item(WatchesListActivity gallery, int position) {
        // Positions in the adapter's clocks list are the same positions the grid shows.
        return (ListItem) gallery.watchAdapter.clocks.get(position);
    }

    /** The cell the grid shows at a position, bound by the gallery's adapter. */
    private static ClockViewHolder cell(WatchesListActivity gallery, int position) {
        AdSession adapter = gallery.watchAdapter;
        // View type 1 is the clock cell type that the ClockViewHolder cast expects. The cell is
        // bound anew on every call, so it reflects the preferences as they stand at that moment.
        ClockViewHolder holder = (ClockViewHolder) adapter.createViewHolder(new FrameLayout(gallery), 1);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theGalleryListsTheCategoryTheHomeScreenChose() {
        WatchesListActivity analog = open(false, true, false);
        // The analog category holds 27 dials, starting with dial_15.
        assertEquals(27, analog.watchAdapter.getItemCount());
        assertEquals(R.drawable.dial_15, item(analog, 0).dialResId);
        assertEquals(analog.watchAdapter, ((RecyclerView) analog.findViewById(R.id.clocksRecycler)).getAdapter());

        // The Christmas flag wins on its own here, and the list starts with dial_42; the New Year
        // category holds 7 dials.
        assertEquals(R.drawable.dial_42, item(open(true, false, false), 0).dialResId);
        assertEquals(7, open(false, false, true).watchAdapter.getItemCount());

        // With all three flags false the gallery shows the digital faces: 8 of them, starting with
        // digi_1.
        WatchesListActivity digital = open(false, false, false);
        assertEquals(8, digital.watchAdapter.getItemCount());
        assertEquals(R.drawable.digi_1, item(digital, 0).dialResId);
        assertEquals(View.VISIBLE, cell(digital, 0).dialImage.getVisibility());
    }

    @Test
    public void dialsPastTheFreeCountAreLockedUntilUnlockedOrPurchased() {
        WatchesListActivity analog = open(false, true, false);
        assertFalse(item(analog, 3).locked);
        assertTrue(item(analog, 4).locked);
        assertEquals(View.VISIBLE, cell(analog, 4).lockBadge.getVisibility());

        // The unlock key is "analog_clock_unlocked_" plus the position. Because cell() binds
        // again, the badge disappears without reopening the gallery.
        prefs.edit().putBoolean("analog_clock_unlocked_4", true).commit();
        assertEquals(View.GONE, cell(analog, 4).lockBadge.getVisibility());

        WatchesListActivity digital = open(false, false, false);
        assertFalse(item(digital, 2).locked);
        assertTrue(item(digital, 3).locked);

        // The purchase flag alone unlocks every dial, including the last analog one at position
        // 26.
        prefs.edit().putBoolean("isPurchasedglade", true).commit();
        assertFalse(item(open(false, true, false), 26).locked);
    }

    @Test
    public void aFreeDialOpensItsEditorWithItsDialAndHands() {
        WatchesListActivity analog = open(false, true, false);
        cell(analog, 1).container.performClick();
        Intent editor = shadowOf(analog).getNextStartedActivity();
        assertEquals(WatchesAnalogsActivity.class.getName(), editor.getComponent().getClassName());
        // The chosen dial (dial_16 at position 1) and its hands (watch_h) are handed to the editor
        // through these static fields.
        assertEquals(R.drawable.dial_16, ClockDefaults.customOffsetX);
        assertEquals(R.drawable.watch_h, ClockDefaults.customOffsetY);

        WatchesListActivity digital = open(false, false, false);
        cell(digital, 0).container.performClick();
        assertEquals(WatchesDigitalActivity.class.getName(), shadowOf(digital).getNextStartedActivity().getComponent().getClassName());
        // The first digital face has the style "no8", and it is also stored under the key for
        // position 0.
        assertEquals("no8", ClockDefaults.selectedTheme);
        assertEquals("no8", prefs.getString("digiClockName_0", null));
    }

    @Test
    public void aLockedDialOffersThePurchaseScreenWithItsCategory() {
        WatchesListActivity christmas = open(true, false, false);
        // Position 6 is locked, so the click shows the unlock dialog and starts no activity.
        cell(christmas, 6).container.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertNull(shadowOf(christmas).getNextStartedActivity());

        // Buying closes the dialog and opens the purchase screen, tagged with the category the
        // gallery shows.
        unlock.findViewById(R.id.unlock_buy).performClick();
        Intent purchase = shadowOf(christmas).getNextStartedActivity();
        assertEquals(InApPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("christmas", purchase.getStringExtra("clock_tag"));
        assertFalse(unlock.isShowing());
    }

    /** A rewarded ad the test hands to the ad callback, as the SDK would after a load. */
    static final class ShownAd extends RewardedInterstitialAd {
        /**
         * Set by show(); the test calls it to grant the reward.
         */
        OnUserEarnedRewardListener rewardListener;
        /**
         * Set by the gallery before show(); the test calls it to dismiss the ad.
         */
        FullScreenContentCallback contentCallback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            contentCallback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            rewardListener = listener;
        }
    }

    @Test
    public void watchingAnAdUnlocksTheDialOnlyWhenAnAdWasShownAndRewarded() {
        WatchesListActivity analog = open(false, true, false);
        cell(analog, 5).container.performClick();
        // The manager has no ad yet, so this click neither unlocks the dial nor opens the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_watch_ad).performClick();
        assertFalse(prefs.getBoolean("analog_clock_unlocked_5", false));
        assertNull(shadowOf(analog).getNextStartedActivity());

        ShownAd ad = new ShownAd();
        // Hands the ad to the gallery's manager through the same load callback the ad SDK would
        // call.
        new RewardedAdLoadCallback(analog.adManager).onAdLoaded(ad);
        cell(analog, 5).container.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock_watch_ad).performClick();
        // The reward is fired first and the dismissal second; the assertions below check the state
        // after both.
        ad.rewardListener.onUserEarnedReward(null);
        ad.contentCallback.onAdDismissedFullScreenContent();

        // The reward is saved under the unlock key for position 5 and updates the listed item. The
        // editor then opens for that dial.
        assertTrue(prefs.getBoolean("analog_clock_unlocked_5", false));
        assertFalse(item(analog, 5).locked);
        assertEquals(WatchesAnalogsActivity.class.getName(), shadowOf(analog).getNextStartedActivity().getComponent().getClassName());
    }
}
