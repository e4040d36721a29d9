/*
 * Supplies the rows of a list of clock previews. The host sets count, inflater, clockRenderer,
 * settings and the static appContext before the list asks for views. Each getView call builds a
 * new row, has clockRenderer draw the clock for that position into the row's clocklayout view,
 * gives positions 0 to 7 their own swatch background, and fills in the date and battery text.
 */
package app.compat;

import app.clock.ClockRowRenderer;
import app.util.DateFormatHelper;
import app.settings.BlockerPrefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// list adapter classes for drawn views of clocks
public final class ClockListAdapter extends BaseAdapter {

    /**
     * Source of the battery text; it must be set before the first getView call.
     */
    public BlockerPrefs settings;

    /**
     * Reassigned on every getView call, so it only ever holds the row built most recently, and the
     * same is true of battery and date.
     */
    public LinearLayout rowLayout;

    /**
     * Returned as the row count, so the list asks for positions 0 through count - 1.
     */
    public int count;

    public LayoutInflater inflater;


    /**
     * Static, so it is shared by every adapter instance and is what the renderer receives for
     * every row.
     */
    public static Context appContext;

    public ClockRowRenderer clockRenderer;

    public TextView battery, date;

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Rows have no item object behind them; callers work from the position alone.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so row 3 has id 3.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a fresh row.
        View mView = inflater.inflate(R.layout.item_photo_clock, null);
        rowLayout = mView.findViewById(R.id.clocklayout);
        date = mView.findViewById(R.id.clockdate);
        battery = mView.findViewById(R.id.clockbettery);
        // The clock is drawn before the swatch is set, and the swatch lookup searches inside
        // rowLayout, so selectionView must sit within the clocklayout view.
        clockRenderer.drawClock(position, appContext, rowLayout);
        // Position n gets swatch n + 1, so position 2 gets swatch 3; a position of 8 or more keeps
        // the background from the layout.
        if (position == 0)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_1);
        if (position == 1)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_2);
        if (position == 2)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_3);
        if (position == 3)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_4);
        if (position == 4)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_5);
        if (position == 5)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_6);
        if (position == 6)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_7);
        if (position == 7)
            rowLayout.findViewById(R.id.selectionView).setBackgroundResource(R.drawable.photo_clock_swatch_8);

        // The date text joins the string DateFormatHelper returns for the "EE" pattern, a comma
        // with no space, and "dd MMMM"; in an English locale, 5 March gives a zero-padded "05
        // March" after the comma.
        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("dd MMMM");
        String formattedDate = df.format(c);
        String end = DateFormatHelper.formatNow(new SimpleDateFormat("EE"));
        date.setText(end + "" + "," + formattedDate + "");

        // set battery level
        battery.setText(settings.getBatteryLevel() + "%");
        // The row goes back with its battery text set to the level plus a percent sign, so a level
        // of 80 shows "80%".
        return mView;
    }


}
