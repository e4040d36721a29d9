/*
 * Clock widget that inflates a small or regular layout, chosen by a stored preference flag, and
 * fills its hour, minute and AM/PM fields. The constructor must run before updateTime or
 * applyStyle, because both look up text views that exist only once the layout is inflated into
 * this container. updateTime reads the clock and the 24-hour setting on each call, so callers
 * refresh the display by calling it again. applyStyle only restyles the views that already exist.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import app.util.DateFormatHelper;

import app.settings.BlockerPrefs;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GhariNoteEight extends RelativeLayout {
    
    public final Context context;

    public GhariNoteEight(Context context, AttributeSet attributeSet) {
        
        super(context, attributeSet);
        this.context = context;
        new BlockerPrefs(context);

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Mode 0 is private mode, and the result goes into BlockerPrefs' static field, so it
        // replaces the preferences object that every other reader of that field sees.
        BlockerPrefs.preferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0);
        boolean photoNoteSevenSmall = BlockerPrefs.preferences.getBoolean("photoNoteSevenSmall", false);
        if (photoNoteSevenSmall) {
            this.addView(layoutInflater.inflate(R.layout.clock_simple_note_eight_small, null));

        }
        else {
            this.addView(layoutInflater.inflate(R.layout.clock_simple_note_eight, null));
        }


        
        Time time = new Time();

    }
    
    public final void updateTime() {
        // 24-hour devices get a zero-padded 00-23 hour and others get 01-12, so at 15:05 the hour
        // reads "15" or "03".
        String hour = DateFormatHelper.formatNow(android.text.format.DateFormat.is24HourFormat(context) ?
                new SimpleDateFormat("HH", Locale.getDefault()) :
                new SimpleDateFormat("hh", Locale.getDefault()));
        String minute = DateFormatHelper.formatNow(android.text.format.DateFormat.is24HourFormat(context) ?
                new SimpleDateFormat("mm", Locale.getDefault()) :
                new SimpleDateFormat("mm", Locale.getDefault()));

        ((TextView) this.findViewById(R.id.hour)).setText(hour);
        ((TextView) this.findViewById(R.id.minute)).setText(minute);
        TextView amPm = (TextView) this.findViewById(R.id.amPm);
        // AM/PM marker from the default locale; it is written even when the hour is in 24-hour
        // form.
        amPm.setText(new SimpleDateFormat("aa", Locale.getDefault()).format(new Date()));

    }

    public final void applyStyle(Typeface typeface, float textSize, int textColor) {
        ((TextView) this.findViewById(R.id.hour)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.hourText)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.minute)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.amPm)).setTypeface(typeface);

        Log.i("iamins", " text colotr = " + textColor);
        ((TextView) this.findViewById(R.id.minute)).setTextSize(textSize);
        ((TextView) this.findViewById(R.id.hour)).setTextSize(textSize);

    }
}
