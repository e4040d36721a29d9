/*
 * ViewPager that ignores every touch, so pages change only when code sets the current item. Its
 * private mScroller is replaced through reflection with a FixedDurationScroller using a decelerate
 * interpolator, which controls how page changes animate.
 */
package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import app.settings.FixedDurationScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class SimpleViewPager extends ViewPager {
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed, so the pager never reacts to drags.
        return false;
    }

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replace the pager's scroller through reflection
        try {
            Class<?> viewpager = ViewPager.class;
            // If the field lookup or assignment fails, the error is only printed and the pager
            // keeps its default scroller.
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedDurationScroller scrollerObject = new FixedDurationScroller(getContext(), new DecelerateInterpolator());
            scroller.set(this, scrollerObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }
}
