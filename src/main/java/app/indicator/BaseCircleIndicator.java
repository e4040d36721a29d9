/*
 * A LinearLayout that shows one child view per indicator dot, giving the selected dot one
 * background and tint and all others another. createIndicators rebuilds the children to a given
 * count and snaps every dot to its final look with the instant animators, while animatorIn and
 * animatorOut are left for animated selection changes driven from outside. Backgrounds are set
 * through applyBackground, which tints a mutated copy when a color list is present.
 */
package app.indicator;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public abstract class BaseCircleIndicator extends LinearLayout {
    public Animator animatorIn;
    public Animator animatorOut;
    public int indicatorMargin;
    public int indicatorHeight;
    public int indicatorWidth;
    public Animator instantAnimatorIn;
    public Animator instantAnimatorOut;
    public int selectedPosition;
    public int selectedResource;
    public ColorStateList selectedColor;
    public int unselectedResource;
    public ColorStateList unselectedColor;

    public BaseCircleIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * With a color list, mutate() gives this view its own drawable so tinting it does not change
     * other users of the same resource; without one the resource is applied untinted.
     */
    public final void applyBackground(View view, int backgroundRes, ColorStateList colorStateList) {
        if (colorStateList != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), backgroundRes).mutate();
            DrawableCompat.setTintList(drawable, colorStateList);
            WeakHashMap weakHashMap = ViewCompat.a;
            view.setBackground(drawable);
            return;
        }
        view.setBackgroundResource(backgroundRes);
    }

    public final void createIndicators(int count, int position) {
        // Running instant animators are ended and cancelled first so a pending animation cannot
        // overwrite the states set below.
        if (this.instantAnimatorIn.isRunning()) {
            this.instantAnimatorIn.end();
            this.instantAnimatorIn.cancel();
        }
        if (this.instantAnimatorOut.isRunning()) {
            this.instantAnimatorOut.end();
            this.instantAnimatorOut.cancel();
        }
        int childCount = getChildCount();
        // Matches the child count to count: e.g. count 2 with 5 children removes children 2 to 4,
        // and count 5 with 3 children adds 2 new views.
        if (count < childCount) {
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            int missing = count - childCount;
            int orientation = getOrientation();
            for (int added = 0; added < missing; added++) {
                View view = new View(getContext());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) generateDefaultLayoutParams();
                layoutParams.width = this.indicatorWidth;
                layoutParams.height = this.indicatorHeight;
                // Orientation 0 is horizontal, so margins go left and right; vertical layouts get
                // top and bottom margins.
                if (orientation == 0) {
                    layoutParams.leftMargin = this.indicatorMargin;
                    layoutParams.rightMargin = this.indicatorMargin;
                } else {
                    layoutParams.topMargin = this.indicatorMargin;
                    layoutParams.bottomMargin = this.indicatorMargin;
                }
                addView(view, layoutParams);
            }
        }
        int index = 0;
        while (index < count) {
            View childAt = getChildAt(index);
            // A position outside 0 to count-1 leaves every dot unselected but is still stored as
            // selectedPosition.
            if (position == index) {
                applyBackground(childAt, this.selectedResource, this.selectedColor);
                this.instantAnimatorIn.setTarget(childAt);
                // start followed at once by end jumps the animator to its final values, applying
                // the look without visible motion.
                this.instantAnimatorIn.start();
                this.instantAnimatorIn.end();
            } else {
                applyBackground(childAt, this.unselectedResource, this.unselectedColor);
                this.instantAnimatorOut.setTarget(childAt);
                this.instantAnimatorOut.start();
                this.instantAnimatorOut.end();
            }
            index++;
        }
        this.selectedPosition = position;
    }

    public final void resetIndicatorColors() {
        // Both colors become opaque black, so selected and unselected dots then differ only by
        // their resource.
        this.selectedColor = ColorStateList.valueOf(ViewCompat.MEASURED_STATE_MASK);
        this.unselectedColor = ColorStateList.valueOf(ViewCompat.MEASURED_STATE_MASK);
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                if (index == this.selectedPosition) {
                    applyBackground(childAt, this.selectedResource, this.selectedColor);
                } else {
                    applyBackground(childAt, this.unselectedResource, this.unselectedColor);
                }
            }
        }
    }
}
