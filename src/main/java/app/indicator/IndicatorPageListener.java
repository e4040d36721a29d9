/*
 * Updates a CircleIndicator when the ViewPager selects a page, moving the selected look from the
 * old dot to the new one with the indicator's animators; scroll callbacks are ignored.
 */
package app.indicator;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final CircleIndicator indicator;

    public IndicatorPageListener(CircleIndicator circleIndicator) {
        this.indicator = circleIndicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        CircleIndicator circleIndicator = this.indicator;
        // Returns early when getAdapter() on o gives null or a count of 0 or less, or when
        // position is already the selected one.
        if (circleIndicator.o.getAdapter() == null || circleIndicator.o.getAdapter().getCount() <= 0 || circleIndicator.selectedPosition == position) {
            return;
        }
        View childAt;
        // Any animation still running is ended and then cancelled, so it reaches its end state
        // before being pointed at a new view.
        if (circleIndicator.animatorOut.isRunning()) {
            circleIndicator.animatorOut.end();
            circleIndicator.animatorOut.cancel();
        }
        if (circleIndicator.animatorIn.isRunning()) {
            circleIndicator.animatorIn.end();
            circleIndicator.animatorIn.cancel();
        }
        int previous = circleIndicator.selectedPosition;
        // A negative previous position, or no child at that index, skips the unselect step.
        if (previous >= 0 && (childAt = circleIndicator.getChildAt(previous)) != null) {
            circleIndicator.applyBackground(childAt, circleIndicator.unselectedResource, circleIndicator.unselectedColor);
            circleIndicator.animatorOut.setTarget(childAt);
            circleIndicator.animatorOut.start();
        }
        // getChildAt returns null for an index past the last child, so a page without a dot only
        // records the new position.
        View childAt2 = circleIndicator.getChildAt(position);
        if (childAt2 != null) {
            circleIndicator.applyBackground(childAt2, circleIndicator.selectedResource, circleIndicator.selectedColor);
            circleIndicator.animatorIn.setTarget(childAt2);
            circleIndicator.animatorIn.start();
        }
        circleIndicator.selectedPosition = position;
    }
}
