/*
 * Clock widget that picks a small or regular layout from the same stored flag as the eight-style
 * widget, and fills hour and minute fields from the current time. The text views exist only after
 * the constructor inflates the layout, so updateTime and applyStyle rely on it having run.
 * applyStyle also writes the battery level, so it must be called again whenever that level changes
 * for the percentage to stay current.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import app.util.DateFormatHelper;

import app.settings.BlockerPrefs;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GhariNoteSeven extends RelativeLayout {
    
    public final Context context;

    public GhariNoteSeven(Context context, AttributeSet attributeSet) {
        
        super(context, attributeSet);
        this.context = context;
        new BlockerPrefs(context);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        BlockerPrefs.preferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0);
        boolean photoNoteSevenSmall = BlockerPrefs.preferences.getBoolean("photoNoteSevenSmall", false);
        if (photoNoteSevenSmall) {
            this.addView(layoutInflater.inflate(R.layout.clock_simple_note_seven_small, null));

        }
        else {
            this.addView(layoutInflater.inflate(R.layout.clock_simple_note_seven, null));
        }

 
        
        Time time = new Time();

    }
    
    public final void updateTime() {
        // The hour pattern "h" is not padded in 12-hour mode, so 15:05 gives "3" while 24-hour
        // mode gives "15"; minutes are always two digits.
        String hour = DateFormatHelper.formatNow(android.text.format.DateFormat.is24HourFormat(context) ?
                new SimpleDateFormat("HH", Locale.getDefault()) :
                new SimpleDateFormat("h", Locale.getDefault()));
        String minute = DateFormatHelper.formatNow(android.text.format.DateFormat.is24HourFormat(context) ?
                new SimpleDateFormat("mm", Locale.getDefault()) :
                new SimpleDateFormat("mm", Locale.getDefault()));

        ((TextView) this.findViewById(R.id.hour)).setText(hour);
        ((TextView) this.findViewById(R.id.minute)).setText(minute);

    }

    public final void applyStyle(Typeface typeface, int batteryLevel, int textColor) {
        ((TextView) this.findViewById(R.id.hour)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.hourText)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.minute)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.batteryPercent)).setText(batteryLevel + "%");

        ((TextView) this.findViewById(R.id.minute)).setTextColor(textColor);
    }
}
