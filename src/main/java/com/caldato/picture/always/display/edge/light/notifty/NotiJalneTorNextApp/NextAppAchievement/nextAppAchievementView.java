/*
 * Popup view that fades a coloured badge with an icon, a title and a subtitle in and back out. The
 * constructor reads the title, subtitle, badge colour and text colour from the view's XML
 * attributes, inflates its layout into itself and applies those values, starting with the content
 * fully transparent. setIcon fills the icon slot, show fades the content in and schedules dismiss,
 * and dismiss fades it out and hides the whole view.
 */
package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.NextAppAchievement;


import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressWarnings("CanBeFinal")
public class nextAppAchievementView extends RelativeLayout {
    public TextView titleView;
    public TextView subtitleView;
    public RelativeLayout container;
    public LinearLayout badgeLayout;
    public String title;
    public String subtitle;
    public int badgeColor;
    public int textColor;
    // how long show() keeps the popup up, in ms
    public int displayDuration;

    public nextAppAchievementView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.title = "";
        this.subtitle = "";
        this.badgeColor = context.getResources().getColor(R.color.button_background);
        this.textColor = Color.WHITE;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.nextAppAchievementView, 0, 0);
        try {
            // The indices are positions in the nextAppAchievementView styleable array. getString
            // returns null for an attribute the XML leaves out, replacing the empty default.
            this.title = obtainStyledAttributes.getString(4);
            this.subtitle = obtainStyledAttributes.getString(2);
            // The colour reads fall back to the defaults set above when the attribute is absent.
            this.badgeColor = obtainStyledAttributes.getInt(0, this.badgeColor);
            this.textColor = obtainStyledAttributes.getInt(3, this.textColor);
        }
        finally {
            // recycle runs in finally, so the TypedArray is returned even if a read throws.
            obtainStyledAttributes.recycle();
        }
        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_nextapp_achievement, this);
        try {
            ImageView imageView = (ImageView)this.findViewById(R.id.search_src_text);
            titleView = this.findViewById(R.id.textView133);
            subtitleView = this.findViewById(R.id.badge_sub_title_text);
            container = this.findViewById(R.id.llDropdownContents);
            badgeLayout = this.findViewById(R.id.dl_contents);
            // Fully transparent until show() runs.
            container.setAlpha(0.0f);

            final LinearLayout linearLayout = this.findViewById(R.id.dl_collapsed);
            titleView.setText(this.title);
            subtitleView.setText(this.subtitle);
            ((GradientDrawable)badgeLayout.getBackground()).setColor(this.badgeColor);
            subtitleView.setTextColor(this.textColor);
            titleView.setTextColor(this.textColor);
        }
        catch (Exception ignored) {}
    }

    public void setIcon(Drawable icon) {
        ((ImageView) this.findViewById(R.id.search_src_text)).setImageDrawable(icon);
    }

    /**
     * Fades the popup in, and out again after displayDuration.
     */
    public void show() {
        // Fade in over 300 ms. dismiss is posted only when the fade-in ends, so the popup stays
        // fully visible for displayDuration ms.
        container.animate().alpha(1.0f).setDuration(300).withEndAction(() -> postDelayed(this::dismiss, displayDuration)).start();
    }

    public void dismiss() {
        // After the 300 ms fade the whole view becomes GONE. Nothing shown here makes it visible
        // again, and show() only changes alpha.
        container.animate().alpha(0.0f).setDuration(300).withEndAction(() -> setVisibility(GONE)).start();
    }
}
