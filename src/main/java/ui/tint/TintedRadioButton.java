/*
 * Radio button that can tint its button with a color list covering the enabled/disabled and
 * checked/unchecked combinations, built from three theme colors. The list is made on first use and
 * cached. setUseMaterialThemeColors installs or clears it, and onAttachedToWindow reinstalls it
 * while the flag is on. Touch events also pass through a touch-detection utility before normal
 * dispatch.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class TintedRadioButton extends AppCompatRadioButton {

    /**
     * A negative attribute means that state must be absent. ColorStateList uses the first row that
     * matches, so row order matters, and row i takes colorList[i]. For example, a disabled,
     * checked button matches row 2.
     */
    public static final int[][] STATE_COMBINATIONS = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;
    public ColorStateList materialThemeColorsTintList;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColorsTintList == null) {
            // Built once, on the first call while the cache is null, and later calls return the
            // same list.
            int[] colorList = new int[STATE_COMBINATIONS.length];
            int colorControlNormal = colors.ThemeColors.resolveColor(2130968901, this);
            int colorControlActivated = colors.ThemeColors.resolveColor(2130968920, this);
            int colorOnSurface = colors.ThemeColors.resolveColor(2130968943, this);
            // Each entry combines the on-surface color and a control color with a factor: 1.0 for
            // enabled checked, 0.54 for enabled unchecked, and 0.38 for both disabled rows.
            colorList[0] = colors.ThemeColors.compositeColor((float) 1.0, colorOnSurface, colorControlActivated);
            colorList[1] = colors.ThemeColors.compositeColor((float) 0.54, colorOnSurface, colorControlNormal);
            colorList[2] = colors.ThemeColors.compositeColor((float) 0.38, colorOnSurface, colorControlActivated);
            colorList[3] = colors.ThemeColors.compositeColor((float) 0.38, colorOnSurface, colorControlActivated);

            this.materialThemeColorsTintList = new ColorStateList(STATE_COMBINATIONS, colorList);
        }
        return this.materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-apply the theme tint when no other button tint has been set
        if (this.useMaterialThemeColors && CompoundButtonCompat.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (this.useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Clearing passes null, which removes any button tint, not only the one set here.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    /**
     * Only the (Context, AttributeSet) constructor exists, which is the one used when inflating
     * from layout XML.
     */
    public TintedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The utility's result is ignored, and the superclass alone decides whether the event is
        // handled.
        DetectTouchUtils.viewOnTouch("com.google.ads", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
