/*
 * Text view that holds a time pattern, "hh:mm" by default, and creates a new Handler and a
 * DelayedStarter built with this view and 26, then runs the starter, each time it is attached to a
 * window. The public detached flag records whether the view is currently off the window.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.CustomViews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

import tasks.DelayedStarter;

public class WatcheDigitalView extends AppCompatTextView {
    public String format = "hh:mm";
    public Handler handler;
    public boolean detached = false;
    public Calendar calendar;
    public DelayedStarter ticker;

    public WatcheDigitalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }

    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();
        ticker = new DelayedStarter(this, 26);
        ticker.run();
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    /**
     * This only stores the pattern; nothing in this class redraws the text.
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
