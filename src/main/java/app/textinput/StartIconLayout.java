/*
 * Horizontal row at the start of a TextInputLayout that holds a checkable start icon followed by a
 * prefix text view. The constructor reads the icon and prefix settings from a TintTypedArray by
 * index and then adds both views. The row is shown when either child is shown, and each visibility
 * change calls textInputLayout.q. The prefix padding is recomputed from the EditText's paddings
 * after icon visibility changes and on every measure pass.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import app.async.IconUtils;
import app.graphics.TintModeParser;
import app.resources.ColorResolver;

public final class StartIconLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final AppCompatTextView prefixTextView;
    @Nullable public CharSequence prefixText;

    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public final CheckableImageButton startIconView;

    public boolean hintEnabled;

    public StartIconLayout(@NonNull TextInputLayout textInputLayout, TintTypedArray a) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        // Sized for a FrameLayout parent: as wide as its children, full height, and placed at the
        // start edge.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));

        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131558539, this, false);
        prefixTextView = new AppCompatTextView(getContext(), null);

        if (ColorResolver.isLargeFontScale(getContext())) {
            // The icon's end margin is removed when ColorResolver.isLargeFontScale is true, which
            // also shrinks the result of getPrefixViewWidth.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams();
            layoutParams.setMarginEnd(0);
        }
        // clear click and long-click listeners of the start icon
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconUtils.updateIconClickable(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconUtils.updateIconClickable(startIconView, null);

        TypedArray typedArray = a.b;
        // start icon tint
        if (typedArray.hasValue(69)) {
            startIconTintList = ColorResolver.getColorStateList(getContext(), a, 69);
        }
        // start icon tint mode
        if (typedArray.hasValue(70)) {
            startIconTintMode = TintModeParser.parseTintMode(typedArray.getInt(70, -1), null);
        }
        // start icon drawable, content description and checkable flag
        if (typedArray.hasValue(66)) {
            setStartIconDrawable(a.b(66));
            if (typedArray.hasValue(65)) {
                CharSequence cd = typedArray.getText(65);
                if (startIconView.getContentDescription() != cd) {
                    startIconView.setContentDescription(cd);
                }
            }
            startIconView.setCheckable(typedArray.getBoolean(64, true));
        }

        // The default comes from a dimension resource. Only a changed size is applied, and the
        // field starts at 0, so a size of 0 leaves the icon's inflated minimum width and height in
        // place.
        int startIconSize = typedArray.getDimensionPixelSize(67, getResources().getDimensionPixelSize(2131166725));
        if (startIconSize < 0)
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        if (startIconSize != this.startIconSize) {
            this.startIconSize = startIconSize;
            startIconView.setMinimumWidth(startIconSize);
            startIconView.setMinimumHeight(startIconSize);
        }
        // start icon scale type
        if (typedArray.hasValue(68)) {
            startIconView.setScaleType(startIconScaleType = IconUtils.toScaleType(typedArray.getInt(68, -1)));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        // prefix text appearance and color
        prefixTextView.setTextAppearance(typedArray.getResourceId(60, 0));
        int prefixTextColor = 61;
        if (typedArray.hasValue(prefixTextColor)) {
            prefixTextView.setTextColor(a.a(prefixTextColor));
        }

        CharSequence prefixText = typedArray.getText(59);
        // An empty prefix is stored as null, which keeps the prefix hidden in updateVisibility,
        // while the text view still receives the original value.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * A non-null drawable gets the stored tint, becomes visible and has its drawable state
     * refreshed. A null drawable hides the icon and clears its listeners and content description.
     */
    public void setStartIconDrawable(@Nullable Drawable icon) {
        startIconView.setImageDrawable(icon);
        if (icon != null) {
            IconUtils.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconUtils.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconUtils.updateIconClickable(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconUtils.updateIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public void setStartIconVisible(boolean visible) {
        // This parses as (getVisibility() == VISIBLE) != visible, so the body runs only on a real
        // change. An icon that is GONE with visible true gives false != true, and the icon is
        // shown.
        if (startIconView.getVisibility() == VISIBLE != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public void updatePrefixPadding() {
        EditText editText = textInputLayout.f;
        if (editText == null) return;

        int paddingStart = 0;
        // A visible icon gives the prefix no start padding; without one the prefix takes the
        // EditText's start padding. Top and bottom follow the EditText's compound paddings, and
        // end comes from a dimension resource.
        if (startIconView.getVisibility() != View.VISIBLE) {
            paddingStart = editText.getPaddingStart();
        }
        int paddingTop = editText.getCompoundPaddingTop();
        int paddingEnd = getContext().getResources().getDimensionPixelSize(2131166595);
        int paddingBottom = editText.getCompoundPaddingBottom();

        prefixTextView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    public void updateVisibility() {
        // The prefix shows only when prefixText is non-null and hintEnabled is false. The row
        // shows when the icon or the prefix is visible. Example: prefix "kg", hint disabled and no
        // icon gives a visible row and a visible prefix.
        int visibility = (prefixText == null || hintEnabled) ? GONE : VISIBLE;
        setVisibility(startIconView.getVisibility() == VISIBLE || visibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(visibility);
        textInputLayout.q();
    }

    /**
     * Adds this row's start padding, the visible icon's measured width plus its end margin, and
     * the prefix's start padding. Example: padding 16, a 48-pixel icon with margin 4 and prefix
     * padding 0 gives 68. With the icon hidden and an EditText start padding of 12, the result is
     * 16 + 0 + 12 = 28.
     */
    public int getPrefixViewWidth() {
        int viewWidth = 0;
        View startIconView = this.startIconView;
        if (startIconView.getVisibility() == View.VISIBLE) {
            int startIconViewWidth = startIconView.getMeasuredWidth();
            int startIconViewMargin = ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
            viewWidth = startIconViewWidth + startIconViewMargin;
        }
        return getPaddingStart() + viewWidth + prefixTextView.getPaddingStart();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recomputed after each measure pass so the padding follows the EditText's current
        // paddings.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
