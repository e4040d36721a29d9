/*
 * Text view clock that starts a ticker each time it is attached and records detachment in a public
 * flag; its format pattern defaults to hh:mm.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

import tasks.DelayedStarter;

public class SimpleDigitalGhari extends TextView {

    public DelayedStarter ticker;


    public Handler handler;



    public Calendar calendar;


    public String format = "hh:mm";

    public SimpleDigitalGhari(Context context, AttributeSet attrs) {

        super(context, attrs);

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }


    }

    @Override
    public final void onAttachedToWindow() {
        // Cleared before the ticker starts, so a view that is attached again after detaching
        // reports attached again.
        detached = false;
        super.onAttachedToWindow();

        handler = new Handler();
        ticker = new DelayedStarter(this, 10);
        ticker.run();

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    public boolean detached = false;

    /**
     * Only stores the pattern; nothing here reformats the text at once.
     */
    public void setFormat(String format) {
        this.format = format;
    }


}
