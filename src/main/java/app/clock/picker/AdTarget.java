/*
 * Runs when a clock is unlocked. It clears the item's locked flag, stores true under
 * ClockDefaults.unlockedPrefix plus the position, and refreshes that row. It then sets adsShown
 * and opens the analog editor when showAd is true, or the digital one otherwise.
 */
package app.clock.picker;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.settings.BlockerPrefs;
import clockface.ClockDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdTarget extends Lambda implements Function0 {
    public final AdSession adapter;
    public final int position;
    public final boolean showAd;

    public AdTarget(int position, AdSession adapter, boolean showAd) {
        super(0);
        this.adapter = adapter;
        this.position = position;
        this.showAd = showAd;
    }

    // unlocks the clock at the position and opens it in the matching editor
    @Override
    public final Object invoke() {
        ListItem adapterItem = (ListItem) adapter.clocks.get(position);
        if (adapterItem != null) {
            adapterItem.locked = false;
        }
        adapter.prefs.getClass();
        SharedPreferences.Editor editor = BlockerPrefs.prefs.edit();
        // The prefix comes from the last ClockLoadTask run, so position 3 in the analog list
        // writes "analog_clock_unlocked_3".
        editor.putBoolean(ClockDefaults.unlockedPrefix + position, true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        Log.i("ClockUnlockStatus", "Clock ID " + position + " unlocked: " + BlockerPrefs.isEnabledAt(position));
        adapter.notifyItemChanged(position);
        Toast.makeText(adapter.context, "Clock unlocked", 0).show();
        // Set before opening, so the open methods start the editor directly instead of going
        // through showAdOrLaunch.
        adapter.adsShown = true;
        if (showAd) {
            ListItem item = (ListItem) adapter.clocks.get(position);
            adapter.openAnalogClock(item != null ? item.dialResId : 0);
        } else {
            ListItem item = (ListItem) adapter.clocks.get(position);
            // A null entry falls back to drawable 0, an empty name and zeros for the numeric
            // arguments.
            int drawableId = item != null ? item.dialResId : 0;
            String clockName = null;
            if (item != null) {
                clockName = item.suffix;
            }

            if (clockName == null) {
                clockName = "";
            }

            int index = item != null ? item.index : 0;
            int sizePx = item != null ? item.sizePx : 0;
            int styleType = item != null ? item.styleType : 0;
            adapter.openDigitalClock(drawableId, clockName, index, sizePx, styleType);
        }

        return Unit.INSTANCE;
    }
}
