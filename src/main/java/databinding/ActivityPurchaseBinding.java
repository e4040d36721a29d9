/*
 * Holds the purchase screen's views under final fields that the constructor sets once and nothing
 * reassigns; the class finds, inflates and changes nothing itself. Unlike the editor binding, it
 * does not implement ViewBinding, so callers read the root straight from rootView. Callers get
 * back the same objects they passed in, so a change made through a field acts on the very view the
 * caller looked up.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the purchase screen (layout activity_purchase), built by InApPurchaseActivity
 * from the views it looks up: the three plans, their prices and discount texts, the three themed
 * backgrounds with their badges, and the buttons.
 */
public final class ActivityPurchaseBinding {
    public final ConstraintLayout rootView;
    /**
     * The three plan containers, each with a price text in the fields below.
     */
    public final ConstraintLayout weeklyPlan;
    public final ConstraintLayout monthlyPlan;
    public final ConstraintLayout yearlyPlan;
    public final TextView TVWeeklyPrice;
    public final TextView TVMonthlyPrice;
    public final TextView TVAnnualyPrice;
    /**
     * Only the monthly and annual plans carry a discount text and a weekly-price text; the weekly
     * plan has only its price.
     */
    public final TextView monthlyDiscountText;
    public final TextView monthlyWeeklyPriceText;
    public final TextView annualDiscountText;
    /**
     * Three backgrounds, with badges for two of them; defaultBackground has no badge field.
     */
    public final ImageView christmasBackground;
    public final ImageView newYearBackground;
    public final TextView annualWeeklyPriceText;
    public final ImageView defaultBackground;
    public final TextView christmasBadge;
    public final TextView newYearBadge;
    public final TextView privacyButton;
    public final TextView termsButton;
    public final ImageView closeButton;
    public final TextView subscribeButton;

    /**
     * Takes twenty arguments in field order. Most are TextViews, so a swapped pair compiles and
     * shows a price or label in the wrong place.
     */
    public ActivityPurchaseBinding(ConstraintLayout rootView, ConstraintLayout weeklyPlan, ConstraintLayout monthlyPlan,
            ConstraintLayout yearlyPlan, TextView TVWeeklyPrice, TextView TVMonthlyPrice, TextView TVAnnualyPrice,
            TextView monthlyDiscountText, TextView monthlyWeeklyPriceText, TextView annualDiscountText,
            ImageView christmasBackground, ImageView newYearBackground, TextView annualWeeklyPriceText,
            ImageView defaultBackground, TextView christmasBadge, TextView newYearBadge, TextView privacyButton,
            TextView termsButton, ImageView closeButton, TextView subscribeButton) {
        this.rootView = rootView;
        this.weeklyPlan = weeklyPlan;
        this.monthlyPlan = monthlyPlan;
        this.yearlyPlan = yearlyPlan;
        this.TVWeeklyPrice = TVWeeklyPrice;
        this.TVMonthlyPrice = TVMonthlyPrice;
        this.TVAnnualyPrice = TVAnnualyPrice;
        this.monthlyDiscountText = monthlyDiscountText;
        this.monthlyWeeklyPriceText = monthlyWeeklyPriceText;
        this.annualDiscountText = annualDiscountText;
        this.christmasBackground = christmasBackground;
        this.newYearBackground = newYearBackground;
        this.annualWeeklyPriceText = annualWeeklyPriceText;
        this.defaultBackground = defaultBackground;
        this.christmasBadge = christmasBadge;
        this.newYearBadge = newYearBadge;
        this.privacyButton = privacyButton;
        this.termsButton = termsButton;
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
    }
}
