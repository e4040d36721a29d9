package com.caldato.picture.always.display.edge.light.notifty.update.CustomViews;

import app.util.DateFormatHelper;

import com.caldato.picture.always.display.edge.light.notifty.update.R;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The "no7" digital face of the watch editors: hour and minute split over R.layout.watch_note_seven
 * with the battery percentage; the editors write the date into its date_txt view.
 */
public class WatchesNoteSevenView extends RelativeLayout {
    public final Context context;

    public WatchesNoteSevenView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root's layout_ attributes from the XML are dropped. addView then
        // gives it RelativeLayout's default wrap-content params.
        this.addView(layoutInflater.inflate(R.layout.watch_note_seven, null));
    }

    /** The typeface goes on the hour and minute, the battery level is shown as "N%", the colour on the minute. */
    public final void applyTypeface(Typeface typeface, int batteryLevel, int textColor) {
        ((TextView) this.findViewById(R.id.hour)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.minute)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.batteryPercent)).setText(batteryLevel + "%");
        ((TextView) this.findViewById(R.id.minute)).setTextColor(textColor);
    }

    public final void updateTime() {
        // The hour follows the system 12/24-hour setting. At 15:05 it shows "15" and "05", or "3"
        // and "05" in 12-hour mode, with no leading zero and no AM/PM.
        boolean is24Hour = DateFormat.is24HourFormat(context);
        String hour = DateFormatHelper.formatCurrentDate(new SimpleDateFormat(is24Hour ? "HH" : "h", Locale.getDefault()));
        String minute = DateFormatHelper.formatCurrentDate(new SimpleDateFormat("mm", Locale.getDefault()));
        ((TextView) this.findViewById(R.id.hour)).setText(hour);
        ((TextView) this.findViewById(R.id.minute)).setText(minute);
    }

    /** The texture shader goes on the hour and minute paints. */
    public final void setTextShader(Shader shader) {
        ((TextView) this.findViewById(R.id.hour)).getPaint().setShader(shader);
        ((TextView) this.findViewById(R.id.minute)).getPaint().setShader(shader);
        this.invalidate();
    }
}
