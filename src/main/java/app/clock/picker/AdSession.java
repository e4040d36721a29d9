/*
 * Adapter for the clock picker grid. Each non-null ListItem is bound either as a flat image (the
 * digital theme) or as an analog view that draws the dial and hands, and its lock badge shows only
 * when the item is locked and its position is not unlocked in BlockerPrefs. openAnalogClock and
 * openDigitalClock publish the choice through static ClockDefaults fields and preferences. They
 * then launch the editor through AdManager.showAdOrLaunch until AdTarget sets adsShown, after
 * which they start it directly.
 */
package app.clock.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.RewardedInterstitialManager;
import app.settings.BlockerPrefs;
import alarm.dialog.DialogClickListener;
import clockface.ClockDefaults;

import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheAnalogView;
import com.caldato.picture.always.display.edge.light.notifty.update.ListClocks.WatchesListActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesAnalogsActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesDigitalActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdSession extends RecyclerView.Adapter {
    public final Activity context;
    /**
     * Always 0 from the only constructor, so the digital name is saved under the key
     * "digiClockName_0".
     */
    public final int widgetId;
    public final RewardedInterstitialManager listener;
    /**
     * The same list object ClockLoadTask passes from activity.watchItems, which
     * ClockSpanSizeLookup also reads; null entries form a second view type and are never bound
     * here.
     */
    public final ArrayList clocks;
    public static int clickCount;
    public final AdManager adHelper;
    public final BlockerPrefs prefs;
    /**
     * Set only by AdTarget after an unlock; once true, each later open through this adapter skips
     * showAdOrLaunch.
     */
    public boolean adsShown;

    public AdSession(WatchesListActivity context, ArrayList list, RewardedInterstitialManager listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.widgetId = 0;
        this.listener = listener;
        this.clocks = list;
        this.prefs = new BlockerPrefs(context);
        this.adHelper = new AdManager(context, 0);
    }

    /**
     * Stores the chosen dial id and the three hand drawables in ClockDefaults; flagS false marks
     * the choice as analog, where openDigitalClock sets it true. The entry-name lookup throws
     * Resources.NotFoundException when drawableId names no resource.
     */
    public final void openAnalogClock(int drawableId) {
        String clockName = this.context.getResources().getResourceEntryName(drawableId);
        Log.i("ClockSelection", "Selected clock name = " + clockName);
        ClockDefaults.customOffsetX = drawableId;
        ClockDefaults.customOffsetY = R.drawable.watch_h;
        ClockDefaults.densityScale = R.drawable.watch_m;
        ClockDefaults.padding = R.drawable.watch_s;
        ClockDefaults.flagS = false;
        ClockDefaults.cornerRadius = 50;
        ClockDefaults.selectedTheme = "analog";
        Intent intent = new Intent((Context) this.context, WatchesAnalogsActivity.class);
        if (!this.adsShown) {
            this.adHelper.showAdOrLaunch(intent, false, ClockDefaults.interShowWatchesAnalog);
        } else {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this.context, intent);
        }
    }

    /**
     * Copies the parameters into ClockDefaults (padding into handWidth, scale into selectedIndex),
     * then stores the name and drawable id in the "BlockerPrefrences" file before the editor
     * opens.
     */
    public final void openDigitalClock(int drawableId, String clockName, int index, int padding, int scale) {
        ClockDefaults.selectedTheme = clockName;
        ClockDefaults.defaultIndex = index;
        ClockDefaults.handWidth = padding;
        ClockDefaults.selectedIndex = scale;
        ClockDefaults.flagS = true;
        ClockDefaults.handLength = 50;
        this.prefs.getClass();
        // The prefs handle is reopened from BlockerPrefs.context before each write; commit writes
        // synchronously, so both values are on disk before the intent starts.
        BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        BlockerPrefs.prefs.edit().putString("digiClockName_" + this.widgetId, clockName).commit();
        Log.d("SharedPreference", "Digital Clock Name saved: " + clockName + " for Widget ID: " + this.widgetId);
        this.prefs.getClass();
        BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // This key has no widget suffix, so each digital pick overwrites the previous one.
        BlockerPrefs.prefs.edit().putInt("emojiClockDrawable", drawableId).commit();
        Intent intent = new Intent((Context) this.context, WatchesDigitalActivity.class);
        if (!this.adsShown) {
            this.adHelper.showAdOrLaunch(intent, false, ClockDefaults.interDigitalClock);
        } else {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this.context, intent);
        }
    }

    @Override
    public final int getItemCount() {
        return this.clocks.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null entries get view type 0 and the add-row layout; real clocks get type 1.
        return (this.clocks.get(position) != null) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int viewType = viewHolder.getItemViewType();
        ClockViewHolder holder = (ClockViewHolder) viewHolder;
        if (viewType == 1 && this.clocks.get(i) != null) {
            ListItem item = (ListItem) this.clocks.get(i);
            this.prefs.getClass();
            // Unlock state is read by adapter position, the same index AdTarget uses for the key
            // it writes.
            boolean unlocked = BlockerPrefs.isEnabledAt(i);
            WatcheAnalogView analogView = holder.analogView;
            ImageView lockBadge = holder.lockBadge;
            // None of the three dial themes is on, which is ClockLoadTask's digital case: show the
            // flat image and hide the custom view.
            if (!ClockDefaults.christmasClocksSelected && !ClockDefaults.analogClocksSelected && !ClockDefaults.newYearClocksSelected) {
                analogView.setVisibility(View.GONE);
                ImageView dialImage = holder.dialImage;
                dialImage.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNull(item);
                dialImage.setImageResource(item.dialResId);
                // For example, a locked item whose position AdTarget has unlocked shows no badge.
                if (unlocked) {
                    lockBadge.setVisibility(View.GONE);
                } else if (item.locked) {
                    lockBadge.setVisibility(View.VISIBLE);
                } else {
                    lockBadge.setVisibility(View.GONE);
                }
            } else {
                // These are WatcheAnalogView statics, so they apply to every instance; both use
                // drawWidth_units, giving a square face.
                WatcheAnalogView.drawWidth = this.context.getResources().getDimensionPixelSize(R.dimen.drawWidth_units);
                WatcheAnalogView.drawHeight = this.context.getResources().getDimensionPixelSize(R.dimen.drawWidth_units);
                if (unlocked) {
                    lockBadge.setVisibility(View.GONE);
                } else {
                    Intrinsics.checkNotNull(item);
                    if (item.locked) {
                        lockBadge.setVisibility(View.VISIBLE);
                    } else {
                        lockBadge.setVisibility(View.GONE);
                    }
                }

                Intrinsics.checkNotNull(item);
                analogView.showClock(item.dialResId, R.drawable.watch_h, R.drawable.watch_m, R.drawable.watch_s);
            }
            View.OnClickListener clickListener = new DialogClickListener(i, 2, this);
            holder.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Log.i("iaminfnm", " num i = " + viewType);
        ClockViewHolder ret;
        // Both layouts go through ClockViewHolder, so both must contain its four views.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.watch_items_addrow_main_new5, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            ret = new ClockViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.watch_items_analogtback_new, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            ret = new ClockViewHolder(view);
        }

        return (RecyclerView.ViewHolder) ret;
    }

    /**
     * Logs a fixed message, does nothing for a null intent, and otherwise calls startActivity on
     * the given activity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
