/*
 * Inflates the glow_twoline layout as its child and shows the current hour, minute and am/pm
 * marker in its text views. updateTime fills in the text, applyTypeface sets fonts and sizes, and
 * setTextShader paints the hour and minute digits with a bitmap shader; each method looks the
 * views up by id on every call.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.CustomViews;

import app.util.DateFormatHelper;

import com.caldato.picture.always.display.edge.light.notifty.update.R;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WatchesNoteEfightView extends RelativeLayout {
    public final Context context;

    public WatchesNoteEfightView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the layout root's own size attributes are dropped, and addView gives
        // it default layout params instead.
        this.addView(layoutInflater.inflate(R.layout.glow_twoline, null));
        new Time();
    }

    public final void setTextShader(BitmapShader bitmapShader) {
        ((TextView) this.findViewById(R.id.hour)).invalidate();
        ((TextView) this.findViewById(R.id.minute)).invalidate();
        TextView view = (TextView) this.findViewById(R.id.hour);
        view.getPaint().setShader(bitmapShader);
        TextView view1 = (TextView) this.findViewById(R.id.minute);
        view1.getPaint().setShader(bitmapShader);
    }

    /**
     * The am/pm marker is written from the "aa" pattern in both the 12-hour and 24-hour modes.
     */
    public final void updateTime() {

        // Hours follow the system 24-hour setting, while minutes use "mm" either way; at 14:05 a
        // 12-hour device shows 02 and 05, and a 24-hour one shows 14 and 05.
        String hours = DateFormatHelper.formatCurrentDate(DateFormat.is24HourFormat(context) ? new SimpleDateFormat("HH", Locale.getDefault()) : new SimpleDateFormat("hh", Locale.getDefault()));
        String mints = DateFormatHelper.formatCurrentDate(DateFormat.is24HourFormat(context) ? new SimpleDateFormat("mm", Locale.getDefault()) : new SimpleDateFormat("mm", Locale.getDefault()));

        ((TextView) this.findViewById(R.id.hour)).setText(hours);
        ((TextView) this.findViewById(R.id.minute)).setText(mints);
        ((TextView) this.findViewById(R.id.am_pm)).setText(new SimpleDateFormat("aa", Locale.getDefault()).format(new Date()));
    }

    /**
     * The typeface reaches all four views including the colon, but the size is set only on hour
     * and minute.
     */
    public final void applyTypeface(Typeface typeface, float fontsize, int textcolor) {
        ((TextView) this.findViewById(R.id.hour)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.colen)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.minute)).setTypeface(typeface);
        ((TextView) this.findViewById(R.id.am_pm)).setTypeface(typeface);

        Log.i("iamins"," text colotr = "+textcolor);

        ((TextView) this.findViewById(R.id.minute)).setTextSize(fontsize);
        ((TextView) this.findViewById(R.id.hour)).setTextSize(fontsize);
    }
}
