/*
 * Fills a grid with color samples, one cell for each position below count. Each cell is tinted
 * with colorHelper.styleAt(position) and wired to a ClockItemClickListener. The cell whose style
 * equals settings.getUserId() shows its two marker images. When a cell is tapped, the listener
 * moves those markers using the holder views built here.
 */
package app.notificationitem;

import app.settings.BlockerPrefs;

import common.ClockStyleLookup;

import alarm.AlarmDao;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldato.picture.always.display.edge.light.notifty.R;

public final class ClockGridAdapter extends BaseAdapter {
    public static Context context;
    public ClockStyleLookup colorHelper;
    public LayoutInflater inflater;
    public int count;
    public BlockerPrefs settings;
    public int viewMode;

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        // A new holder and cell are built on every call. The holder keeps the three image views so
        // the click listener can toggle them later.
        AlarmDao holder = new AlarmDao(null, null, null, this, 24);
        View view_grid = this.inflater.inflate(R.layout.sample_grid_element, null);
        holder.primary = (ImageView) view_grid.findViewById(R.id.imgvClockColorSample);
        holder.secondary = (ImageView) view_grid.findViewById(R.id.imgvSetClock);
        holder.tertiary = (ImageView) view_grid.findViewById(R.id.imgvUsersColorIndicator);
        // mutate() gives this cell's background its own state, so recoloring it does not change
        // the same drawable shown in other cells.
        Drawable userColor = ((ImageView) holder.primary).getBackground();
        if (userColor != null) {
            userColor = userColor.mutate();
        }

        // Only shape, gradient and plain color backgrounds are recolored, and any other drawable
        // type keeps its layout color.
        if (userColor instanceof ShapeDrawable) {
            Paint paint = ((ShapeDrawable) userColor).getPaint();

            paint.setColor(this.colorHelper.styleAt(position));

        } else if (userColor instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) userColor;

            gradientDrawable.setColor(this.colorHelper.styleAt(position));

        } else if (userColor instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) userColor;

            colorDrawable.setColor(this.colorHelper.styleAt(position));
        }

        ((ImageView) holder.primary).setOnClickListener(new ClockItemClickListener(this, position, parent, holder));

        // For example, if styleAt(2) equals getUserId(), cell 2 shows both markers and every other
        // cell hides them.
        if (this.colorHelper.styleAt(position) == this.settings.getUserId()) {
            ((ImageView) holder.tertiary).setVisibility(View.VISIBLE);
            ((ImageView) holder.secondary).setVisibility(View.VISIBLE);

        } else {
            ((ImageView) holder.tertiary).setVisibility(View.GONE);
            ((ImageView) holder.secondary).setVisibility(View.GONE);
        }
        return view_grid;
    }

    /**
     * No item objects are exposed, so callers get null for every position.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

}
