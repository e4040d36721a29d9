/*
 * Fills activity.watchItems with ListItem rows for the selected theme and sets
 * ClockDefaults.unlockedPrefix, which AdTarget later uses to key unlocks. onPreExecute sets the
 * progress message, doInBackground builds the list off the main thread, and onPostExecute wraps
 * that same list in an AdSession and attaches it. For users who have not purchased, it also starts
 * a native ad load tied to the adapter and installs a two-column grid whose span lookup reads
 * watchItems.
 */
package app.clock.picker;

import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.NativeAdAdapterListener;
import app.settings.BlockerPrefs;
import clockface.ClockDefaults;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.caldato.picture.always.display.edge.light.notifty.update.ListClocks.WatchesListActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.R;

import java.util.ArrayList;

/**
 * Builds the clock list for the current theme in the background and then attaches the adapter.
 * Exactly one theme runs, checked in this order: christmas, then analog, then new year, and otherwise
 * digital.
 */
public final class ClockLoadTask extends AsyncTask<String, Object, Object> {
    /**
     * Its progressDialog, watchItems, adManager, watchAdapter, recyclerView and prefs are all read
     * or written by this task.
     */
    public final WatchesListActivity activity;

    public ClockLoadTask(WatchesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.setMessage("Loading ...");
    }

    @Override
    public final Object doInBackground(String[] strings) {
        if (ClockDefaults.christmasClocksSelected) {
            ClockDefaults.unlockedPrefix = "christmis_clock_unlocked_";
            // Christmas dials are the drawables dial_42 to dial_51, ten rows, so a list position
            // equals the dial number minus 42.
            int dial = 42;
            // dials from this number on are locked unless the app is purchased
            ClockDefaults.christmasLockedFrom = ClockDefaults.serverUnlockChristmasClocksNum + 42;
            ArrayList list = new ArrayList<>();
            // With serverUnlockChristmasClocksNum 3, christmasLockedFrom is 45, so dial_42 to
            // dial_44 are open and dial_45 to dial_51 are locked; a purchase clears every lock.
            if (BlockerPrefs.isPurchasedGlade()) {
                for (; dial <= 51; dial++) {
                    ListItem item = new ListItem();
                    // getIdentifier returns 0 when no drawable of that name exists, so a missing
                    // dial gives a row with resource id 0.
                    item.dialResId = activity.getResources().getIdentifier("dial_" + dial, "drawable", activity.getPackageName());
                    item.locked = false;
                    Log.i("iamiinds", " nem = " + item.dialResId + " dial_ = dial_" + dial);
                    list.add(item);
                }
            } else {
                for (; dial <= 51; dial++) {
                    ListItem item = new ListItem();
                    item.dialResId = activity.getResources().getIdentifier("dial_" + dial, "drawable", activity.getPackageName());
                    item.locked = dial >= ClockDefaults.christmasLockedFrom;
                    Log.i("iamiinds", " nem = " + item.dialResId + " dial_ = dial_" + dial);
                    list.add(item);
                }
            }
            activity.watchItems = list;
        } else {
            if (ClockDefaults.analogClocksSelected) {
                // Analog uses dial_15 to dial_41, twenty-seven rows, with the same rule:
                // serverUnlockAnalogClocksNum 5 gives analogLockedFrom 20, which locks dial_20
                // onward.
                ClockDefaults.unlockedPrefix = "analog_clock_unlocked_";
                ArrayList list = new ArrayList<>();
                int dial = 15;
                ClockDefaults.analogLockedFrom = ClockDefaults.serverUnlockAnalogClocksNum + 15;
                if (BlockerPrefs.isPurchasedGlade()) {
                    for (; dial <= 41; dial++) {
                        ListItem item = new ListItem();
                        item.dialResId = activity.getResources().getIdentifier("dial_" + dial, "drawable", activity.getPackageName());
                        item.locked = false;
                        Log.i("iamiinds", " nem = " + item.dialResId + " dial_ = dial_" + dial);
                        list.add(item);
                    }
                } else {
                    for (; dial <= 41; dial++) {
                        ListItem item = new ListItem();
                        item.dialResId = activity.getResources().getIdentifier("dial_" + dial, "drawable", activity.getPackageName());
                        BlockerPrefs.isEnabledAt(dial);
                        item.locked = dial >= ClockDefaults.analogLockedFrom;
                        Log.i("iamiinds", " nem = " + item.dialResId + " dial_ = dial_" + dial);
                        list.add(item);
                    }
                }
                activity.watchItems = list;
            } else if (ClockDefaults.newYearClocksSelected) {
                // New year uses dial_52 to dial_58, seven rows; serverUnlockNewyearClocksNum 0
                // makes newYearLockedFrom 52 and locks all seven unless purchased.
                ClockDefaults.unlockedPrefix = "newyear_clock_unlocked_";
                int dial = 52;
                ClockDefaults.newYearLockedFrom = ClockDefaults.serverUnlockNewyearClocksNum + 52;
                ArrayList list = new ArrayList<>();
                if (BlockerPrefs.isPurchasedGlade()) {
                    for (; dial <= 58; dial++) {
                        ListItem item = new ListItem();
                        item.dialResId = activity.getResources().getIdentifier("dial_" + dial, "drawable", activity.getPackageName());
                        item.locked = false;
                        Log.i("iamiinds", " nem = " + item.dialResId + " dial_ = dial_" + dial);
                        list.add(item);
                    }
                } else {
                    for (; dial <= 58; dial++) {
                        ListItem item = new ListItem();
                        item.dialResId = activity.getResources().getIdentifier("dial_" + dial, "drawable", activity.getPackageName());
                        item.locked = dial >= ClockDefaults.newYearLockedFrom;
                        Log.i("iamiinds", " nem = " + item.dialResId + " dial_ = dial_" + dial);
                        list.add(item);
                    }
                }
                activity.watchItems = list;
            } else {
                // Digital rows come from digi_1 to digi_8 and carry the fields AdTarget passes to
                // openDigitalClock: suffix becomes the clock name, and index, sizePx and styleType
                // become the other arguments.
                ClockDefaults.unlockedPrefix = "digital_clock_unlocked_";
                ArrayList list = new ArrayList<>();
                for (int i = 1; i <= 8; i++) {
                    ListItem item = new ListItem();
                    int identifier = activity.getResources().getIdentifier("digi_" + i, "drawable", activity.getPackageName());
                    // Items 1 to 3 get suffix "no8" and styleType 7, item 4 gets "no7" with its
                    // own size and styleType 0, and items 5 to 8 get "no" with styleType 1.
                    if (i <= 3) {
                        int sizePx = activity.getResources().getDimensionPixelSize(R.dimen.clock_spacing);
                        item.dialResId = identifier;
                        item.suffix = "no8";
                        item.index = i;
                        item.sizePx = sizePx;
                        item.styleType = 7;
                    } else if (i == 4) {
                        int sizePx = activity.getResources().getDimensionPixelSize(R.dimen.digital_no7_size);
                        item.dialResId = identifier;
                        item.suffix = "no7";
                        item.index = i;
                        item.sizePx = sizePx;
                        item.styleType = 0;
                    } else {
                        int sizePx = activity.getResources().getDimensionPixelSize(R.dimen.clock_spacing);
                        item.dialResId = identifier;
                        item.suffix = "no";
                        item.index = i;
                        item.sizePx = sizePx;
                        item.styleType = 1;
                    }
                    // The 1-based number is compared directly: serverUnlockDigitalClocksNum 2
                    // leaves digi_1 and digi_2 open and locks digi_3 to digi_8 unless purchased.
                    if (i > ClockDefaults.serverUnlockDigitalClocksNum) {
                        item.locked = !BlockerPrefs.isPurchasedGlade();
                    } else {
                        item.locked = false;
                    }
                    Log.i("iamiinds", " nem = " + item.dialResId + " digi_ = digi_" + i);
                    list.add(item);
                }
                activity.watchItems = list;
            }
        }
        // The result carries nothing; the list is handed over through activity.watchItems.
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        // o is always null here, so the cast passes.
        super.onPostExecute((String) o);
        // Runs on the main thread after doInBackground returns, so watchItems is already filled
        // when the adapter wraps it.
        AdSession adapter = new AdSession(activity, activity.watchItems, activity.adManager);
        activity.watchAdapter = adapter;
        activity.recyclerView.setAdapter(adapter);

        activity.prefs.getClass();
        Log.i("imainsds", " onPostExecute sharedPreference_obj.getisPurchased() = " + BlockerPrefs.isPurchasedGlade());
        activity.prefs.getClass();
        boolean isPurchased = BlockerPrefs.isPurchasedGlade();
        // Purchasers get neither the native ad load nor a grid layout manager from this method.
        if (!isPurchased) {
            String adUnitId = activity.getResources().getString(R.string.native_ad_unit_id);
            AdSession adAdapter = activity.watchAdapter;
            // The listener receives the adapter that was just attached.
            AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(new NativeAdAdapterListener(adAdapter))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
            // Two spans per row: a clock takes one and a null row takes both, through
            // ClockSpanSizeLookup.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            gridLayoutManager.setSpanSizeLookup(new ClockSpanSizeLookup(activity));
            activity.recyclerView.setLayoutManager(gridLayoutManager);
        }
    }
}
