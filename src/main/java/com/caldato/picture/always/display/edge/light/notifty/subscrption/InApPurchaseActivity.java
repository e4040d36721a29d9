/*
 * Builds a subscription screen. onCreate inflates the layout, checks that each required child view
 * exists, and wraps them in an ActivityPurchaseBinding stored in the binding field, which
 * selectPlan and setBadgeVisibility read. It then chooses one of three backgrounds and a badge
 * state from the "clock_tag" intent extra and two ClockDefaults flags. After that it starts a
 * BillingManager with a BillingListener, attaches ClickListener handlers to the plan cards and
 * buttons, preselects the yearly plan through selectPlan, and creates an InAppPurchases helper.
 * The two static helpers turn formatted price strings into whole numbers for per-period prices and
 * discount percentages, and return 0 when parsing fails.
 */
package com.caldato.picture.always.display.edge.light.notifty.subscrption;


import databinding.ActivityPurchaseBinding;

import app.billing.BillingListener;
import app.billing.ClickListener;
import app.billing.ProductIds;

import app.billing2.BillingManager;

import clockface.ClockDefaults;

import purchases.InAppPurchases;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * Declared final, so its behaviour can't be changed by subclassing. Its state is held in public
 * mutable fields. The activity instance is passed to BillingManager, BillingListener,
 * ClickListener and InAppPurchases, so Java access rules let each of those classes reach that
 * state.
 */
public final class InApPurchaseActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE;
    /**
     * Null until onCreate has confirmed every required view and built the binding. Each later
     * access checks for null first and throws UninitializedPropertyAccessException naming
     * "binding" if it is still unset, for example if selectPlan were called before onCreate.
     */
    public ActivityPurchaseBinding binding;
    /**
     * Created and connected in onCreate. Keeping it in a field keeps the manager reachable for as
     * long as this activity instance exists.
     */
    public BillingManager billing;
    /**
     * Assigned as the very last step of onCreate, after every click handler is registered, so it
     * is still null at any point earlier in that method.
     */
    public InAppPurchases purchaseManager;
    /**
     * Holds the last id passed to selectPlan, even an id that matches no plan card. It is null
     * until onCreate calls selectPlan with the yearly id.
     */
    public String selectedPlan;
    public String currentTag = "";
    public String lastError = "";

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Runs once per activity instance. super.onCreate comes first as Android requires. If any
     * required view is absent the method throws rather than showing a partly built screen, so
     * nothing after the lookups runs in that case.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root, which is later cast and handed directly to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_purchase, null, false);
        // id always holds the view id being looked up at that moment. Each step assigns it before
        // the lookup, so when a lookup returns null the exception at the end names that exact
        // view. Example: if purchaseTitle is missing, the chain stops with id equal to
        // R.id.purchaseTitle, and the message reads "Missing required view with ID: " followed by
        // that id's resource name.
        int id = R.id.weeklyPlan;
        // Lookups run in a fixed order and stop at the first missing view. Only one missing id is
        // reported per launch, even when several are absent, so fixing one can reveal the next.
        ConstraintLayout firstPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.weeklyPlan);
        // Each nested if continues only when the previous view exists. The single successful path
        // ends in a return deep inside the nest, and every failure falls out to the throw after
        // it.
        if (firstPlanLayout != null) {
            id = R.id.monthlyPlan;
            ConstraintLayout secondPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.monthlyPlan);
            if (secondPlanLayout != null) {
                id = R.id.yearlyPlan;
                ConstraintLayout thirdPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.yearlyPlan);
                if (thirdPlanLayout != null) {
                    id = R.id.purchaseContent;
                    // Some views, such as purchaseContent and purchasePlans, are only tested for
                    // presence and not kept in a local. The binding constructor below therefore
                    // receives fewer views than are checked here.
                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.purchaseContent) != null) {
                        id = R.id.purchasePlans;
                        if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.purchasePlans) != null) {
                            id = R.id.purchaseTitle;
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.purchaseTitle) != null) {
                                id = R.id.TVWeeklyPrice;
                                TextView firstPlanText = (TextView) ViewBindings.findChildViewById(inflate, R.id.TVWeeklyPrice);
                                if (firstPlanText != null) {
                                    id = R.id.TVMonthlyPrice;
                                    TextView secondPlanText = (TextView) ViewBindings.findChildViewById(inflate, R.id.TVMonthlyPrice);
                                    if (secondPlanText != null) {
                                        id = R.id.planWeeklyName;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.planWeeklyName) != null) {
                                            id = R.id.TVAnnualyPrice;
                                            TextView thirdPlanText = (TextView) ViewBindings.findChildViewById(inflate, R.id.TVAnnualyPrice);
                                            if (thirdPlanText != null) {
                                                id = R.id.planMonthlyName;
                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.planMonthlyName) != null) {
                                                    id = R.id.monthlyDiscountText;
                                                    TextView fourthPlanText = (TextView) ViewBindings.findChildViewById(inflate, R.id.monthlyDiscountText);
                                                    if (fourthPlanText != null) {
                                                        id = R.id.planYearlyName;
                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.planYearlyName) != null) {
                                                            id = R.id.featureNoAds;
                                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.featureNoAds) != null) {
                                                                id = R.id.featureAllClocks;
                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.featureAllClocks) != null) {
                                                                    id = R.id.featureAllThemes;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.featureAllThemes)
                                                                            != null) {
                                                                        id = R.id.monthlyWeeklyPriceText;
                                                                        // headerText actually holds the
                                                                        // monthlyWeeklyPriceText view. Many locals from here
                                                                        // on are named after their slot in the binding
                                                                        // constructor, not after their ids, so match them by
                                                                        // the id in the lookup when editing.
                                                                        TextView headerText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                R.id.monthlyWeeklyPriceText);
                                                                        if (headerText != null) {
                                                                            id = R.id.annualDiscountText;
                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                    R.id.annualDiscountText);
                                                                            if (titleText != null) {
                                                                                // christmasBackground, newYearBackground and
                                                                                // defaultBackground are three separate ImageViews.
                                                                                // Later in onCreate exactly one of them is made
                                                                                // visible.
                                                                                id = R.id.christmasBackground;
                                                                                ImageView titleImage = (ImageView) ViewBindings.findChildViewById(inflate,
                                                                                        R.id.christmasBackground);
                                                                                if (titleImage != null) {
                                                                                    id = R.id.weeklyOfferBadge;
                                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate,
                                                                                            R.id.weeklyOfferBadge) != null) {
                                                                                        id = R.id.monthlyOfferBadge;
                                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate,
                                                                                                R.id.monthlyOfferBadge) != null) {
                                                                                            id = R.id.yearlyOfferBadge;
                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate,
                                                                                                    R.id.yearlyOfferBadge) != null) {
                                                                                                id = R.id.newYearBackground;
                                                                                                ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.newYearBackground);
                                                                                                if (backgroundImage != null) {
                                                                                                id = R.id.purchaseScroll;
                                                                                                if ((ScrollView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.purchaseScroll) != null) {
                                                                                                id = R.id.annualWeeklyPriceText;
                                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.annualWeeklyPriceText);
                                                                                                if (subtitleText != null) {
                                                                                                id = R.id.defaultBackground;
                                                                                                ImageView offerImage = (ImageView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.defaultBackground);
                                                                                                if (offerImage != null) {
                                                                                                // christmasBadge and newYearBadge are TextViews that
                                                                                                // setBadgeVisibility toggles between visible and
                                                                                                // gone.
                                                                                                id = R.id.christmasBadge;
                                                                                                TextView offerText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.christmasBadge);
                                                                                                if (offerText != null) {
                                                                                                id = R.id.newYearBadge;
                                                                                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.newYearBadge);
                                                                                                if (descriptionText != null) {
                                                                                                // privacyButton and termsButton are TextViews and
                                                                                                // closeButton is an ImageView. All three get click
                                                                                                // handlers near the end of onCreate.
                                                                                                id = R.id.privacyButton;
                                                                                                TextView detailText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.privacyButton);
                                                                                                if (detailText != null) {
                                                                                                id = R.id.termsButton;
                                                                                                TextView noteText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.termsButton);
                                                                                                if (noteText != null) {
                                                                                                id = R.id.closeButton;
                                                                                                ImageView footerImage = (ImageView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.closeButton);
                                                                                                if (footerImage != null) {
                                                                                                id = R.id.purchaseLogo;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.purchaseLogo)
                                                                                                        != null) {
                                                                                                id = R.id.subscribeButton;
                                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(inflate,
                                                                                                        R.id.subscribeButton);
                                                                                                if (footerText != null) {
                                                                                                id = R.id.weeklyPlanNote;
                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.weeklyPlanNote)
                                                                                                        != null) {
                                                                                                id = R.id.monthlyPlanNote;
                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.monthlyPlanNote)
                                                                                                        != null) {
                                                                                                id = R.id.yearlyPlanNote;
                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.yearlyPlanNote)
                                                                                                        != null) {
                                                                                                // purchaseFooter is the last presence check. Passing
                                                                                                // it is what leads to building the binding and
                                                                                                // continuing setup.
                                                                                                id = R.id.purchaseFooter;
                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.purchaseFooter)
                                                                                                        != null) {
                                                                                                // The inflated root is cast to ConstraintLayout. A
                                                                                                // layout whose root has another type would fail here
                                                                                                // with ClassCastException, even after all child
                                                                                                // checks pass.
                                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                // Arguments are positional and many share a type
                                                                                                // (TextView, ImageView, ConstraintLayout). Swapping
                                                                                                // two of them still compiles but binds the wrong
                                                                                                // view, so this order must stay aligned with the
                                                                                                // ActivityPurchaseBinding constructor's parameter
                                                                                                // order.
                                                                                                this.binding = new ActivityPurchaseBinding(root, firstPlanLayout, secondPlanLayout, thirdPlanLayout,
                                                                                                        firstPlanText, secondPlanText, thirdPlanText, fourthPlanText, headerText,
                                                                                                        titleText, titleImage, backgroundImage, subtitleText, offerImage,
                                                                                                        offerText, descriptionText, detailText, noteText, footerImage,
                                                                                                        footerText);
                                                                                                // setContentView runs only after every required view
                                                                                                // is confirmed, so a failed check never leaves a
                                                                                                // partial screen on display.
                                                                                                setContentView(root);
                                                                                                Intent intent = getIntent();
                                                                                                String selectedTheme = ClockDefaults.selectedTheme;
                                                                                                // getStringExtra returns null when the launching
                                                                                                // intent carries no "clock_tag" extra. That case
                                                                                                // reaches the final else branch below.
                                                                                                String stringExtra = intent.getStringExtra("clock_tag");
                                                                                                Log.d("InApPurchaseActivity", "Received clock tag: " + stringExtra);
                                                                                                // Intrinsics.areEqual is null-safe equality, so a
                                                                                                // null tag simply fails both comparisons. Matching
                                                                                                // is exact and case-sensitive, so a value such as
                                                                                                // "Christmas" or "new_year" also falls to the final
                                                                                                // else branch.
                                                                                                if (Intrinsics.areEqual(stringExtra, "christmas")) {
                                                                                                    // The christmas theme shows only when
                                                                                                    // ClockDefaults.christmasTagServer (remote config) is set. Otherwise the
                                                                                                    // screen looks exactly as it does for an unknown
                                                                                                    // tag.
                                                                                                    if (ClockDefaults.christmasTagServer) {
                                                                                                        // Each branch sets all three background views
                                                                                                        // explicitly, hiding two and showing one. Exactly
                                                                                                        // one background is therefore visible whatever
                                                                                                        // visibilities the layout declares.
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding = this.binding;
                                                                                                        // The field is re-read and null-checked before every
                                                                                                        // use. The check can't fire at this point because
                                                                                                        // binding was assigned earlier in this same call.
                                                                                                        if (activityPurchaseBinding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // 8 is View.GONE and 0 is View.VISIBLE. GONE also
                                                                                                        // removes the view from layout measurement, so a
                                                                                                        // hidden background takes no space.
                                                                                                        activityPurchaseBinding.defaultBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding2 = this.binding;
                                                                                                        if (activityPurchaseBinding2 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding2.newYearBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding3 = this.binding;
                                                                                                        if (activityPurchaseBinding3 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding3.christmasBackground.setVisibility(0);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding4 = this.binding;
                                                                                                        if (activityPurchaseBinding4 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        // setBackgroundResource sets the ImageView's
                                                                                                        // background, not its image source. Any src the
                                                                                                        // layout gives this view would still draw on top of
                                                                                                        // it.
                                                                                                        activityPurchaseBinding4.christmasBackground.setBackgroundResource(R.drawable.purchase_bg_christmas);
                                                                                                        // Passing (true, false) shows christmasBadge and
                                                                                                        // hides newYearBadge, so the badge matches the
                                                                                                        // christmas background.
                                                                                                        setBadgeVisibility(true, false);
                                                                                                    } else {
                                                                                                        // This block, its twin in the new year branch and
                                                                                                        // the final else branch each repeat the same four
                                                                                                        // steps. A change to the set of backgrounds must be
                                                                                                        // made in all three places together.
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding5 = this.binding;
                                                                                                        if (activityPurchaseBinding5 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding5.christmasBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding6 = this.binding;
                                                                                                        if (activityPurchaseBinding6 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding6.newYearBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding7 = this.binding;
                                                                                                        if (activityPurchaseBinding7 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding7.defaultBackground.setVisibility(0);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding8 = this.binding;
                                                                                                        if (activityPurchaseBinding8 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding8.defaultBackground.setBackgroundResource(R.drawable.purchase_bg_default);
                                                                                                        setBadgeVisibility(false, false);
                                                                                                    }
                                                                                                } else if (Intrinsics.areEqual(stringExtra, "newyear")) {
                                                                                                    // The new year theme is gated on
                                                                                                    // ClockDefaults.newYearTagServer, not on the flag used for
                                                                                                    // christmas.
                                                                                                    if (ClockDefaults.newYearTagServer) {
                                                                                                        // Mirrors the christmas branch with the roles
                                                                                                        // swapped: defaultBackground and christmasBackground
                                                                                                        // go, and newYearBackground shows
                                                                                                        // purchase_bg_newyear.
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding9 = this.binding;
                                                                                                        if (activityPurchaseBinding9 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding9.defaultBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding10 = this.binding;
                                                                                                        if (activityPurchaseBinding10 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding10.christmasBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding11 = this.binding;
                                                                                                        if (activityPurchaseBinding11 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding11.newYearBackground.setVisibility(0);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding12 = this.binding;
                                                                                                        if (activityPurchaseBinding12 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding12.newYearBackground.setBackgroundResource(R.drawable.purchase_bg_newyear);
                                                                                                        // Passing (false, true) shows only newYearBadge.
                                                                                                        // Across every branch in onCreate at most one badge
                                                                                                        // is visible at a time.
                                                                                                        setBadgeVisibility(false, true);
                                                                                                    } else {
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding13 = this.binding;
                                                                                                        if (activityPurchaseBinding13 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding13.christmasBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding14 = this.binding;
                                                                                                        if (activityPurchaseBinding14 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding14.newYearBackground.setVisibility(8);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding15 = this.binding;
                                                                                                        if (activityPurchaseBinding15 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding15.defaultBackground.setVisibility(0);
                                                                                                        ActivityPurchaseBinding activityPurchaseBinding16 = this.binding;
                                                                                                        if (activityPurchaseBinding16 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        activityPurchaseBinding16.defaultBackground.setBackgroundResource(R.drawable.purchase_bg_default);
                                                                                                        setBadgeVisibility(false, false);
                                                                                                    }
                                                                                                } else {
                                                                                                    // Reached for a null tag or any tag other than the
                                                                                                    // two literals. This is the one branch that doesn't
                                                                                                    // consult either ClockDefaults flag.
                                                                                                    ActivityPurchaseBinding activityPurchaseBinding17 = this.binding;
                                                                                                    if (activityPurchaseBinding17 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    activityPurchaseBinding17.christmasBackground.setVisibility(8);
                                                                                                    ActivityPurchaseBinding activityPurchaseBinding18 = this.binding;
                                                                                                    if (activityPurchaseBinding18 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    activityPurchaseBinding18.newYearBackground.setVisibility(8);
                                                                                                    ActivityPurchaseBinding activityPurchaseBinding19 = this.binding;
                                                                                                    if (activityPurchaseBinding19 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    activityPurchaseBinding19.defaultBackground.setVisibility(0);
                                                                                                    ActivityPurchaseBinding activityPurchaseBinding20 = this.binding;
                                                                                                    if (activityPurchaseBinding20 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    activityPurchaseBinding20.defaultBackground.setBackgroundResource(R.drawable.purchase_bg_default);
                                                                                                    setBadgeVisibility(false, false);
                                                                                                }
                                                                                                // The manager is built with this activity and stored
                                                                                                // in billing before its listener is set and its
                                                                                                // connection started. All three steps run on every
                                                                                                // creation, so an activity that Android recreates,
                                                                                                // for example after a configuration change, builds
                                                                                                // and connects a fresh manager.
                                                                                                BillingManager billingManager = new BillingManager(this);
                                                                                                this.billing = billingManager;
                                                                                                // The listener is assigned before startConnection is
                                                                                                // called, so it is already in place when the
                                                                                                // connection begins.
                                                                                                billingManager.listener = new BillingListener(this, 0);
                                                                                                billingManager.startConnection(ProductIds.INSTANCE);
                                                                                                ActivityPurchaseBinding activityPurchaseBinding21 = this.binding;
                                                                                                if (activityPurchaseBinding21 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Each clickable view gets its own ClickListener
                                                                                                // built from this activity and an integer: 1 to 6
                                                                                                // here, and 0 for subscribeButton below. The
                                                                                                // constructor calls differ only in that integer, so
                                                                                                // giving two views the same number gives them
                                                                                                // identical listeners.
                                                                                                activityPurchaseBinding21.weeklyPlan.setOnClickListener(new ClickListener(this, 1));
                                                                                                ActivityPurchaseBinding activityPurchaseBinding22 = this.binding;
                                                                                                if (activityPurchaseBinding22 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activityPurchaseBinding22.monthlyPlan.setOnClickListener(new ClickListener(this, 2));
                                                                                                ActivityPurchaseBinding activityPurchaseBinding23 = this.binding;
                                                                                                if (activityPurchaseBinding23 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activityPurchaseBinding23.yearlyPlan.setOnClickListener(new ClickListener(this, 3));
                                                                                                ActivityPurchaseBinding activityPurchaseBinding24 = this.binding;
                                                                                                if (activityPurchaseBinding24 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activityPurchaseBinding24.closeButton.setOnClickListener(new ClickListener(this, 4));
                                                                                                ActivityPurchaseBinding activityPurchaseBinding25 = this.binding;
                                                                                                if (activityPurchaseBinding25 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activityPurchaseBinding25.privacyButton.setOnClickListener(new ClickListener(this, 5));
                                                                                                ActivityPurchaseBinding activityPurchaseBinding26 = this.binding;
                                                                                                if (activityPurchaseBinding26 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                activityPurchaseBinding26.termsButton.setOnClickListener(new ClickListener(this, 6));
                                                                                                ActivityPurchaseBinding activityPurchaseBinding27 = this.binding;
                                                                                                if (activityPurchaseBinding27 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The yearly card is first painted with the selected
                                                                                                // drawable directly. selectPlan then repaints all
                                                                                                // three cards, marks the yearly one again, and
                                                                                                // stores its id in selectedPlan.
                                                                                                Drawable drawable = getDrawable(R.drawable.purchase_plan_selected);
                                                                                                activityPurchaseBinding27.yearlyPlan.setBackground(drawable);
                                                                                                // The yearly plan is the default choice. This string
                                                                                                // must match one of selectPlan's three ids exactly,
                                                                                                // otherwise selectPlan's reset would leave no card
                                                                                                // highlighted.
                                                                                                selectPlan("sub_alwaysondisplay_yearly");
                                                                                                ActivityPurchaseBinding activityPurchaseBinding28 = this.binding;
                                                                                                if (activityPurchaseBinding28 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // subscribeButton is wired last among the click
                                                                                                // handlers, once a default plan id is already stored
                                                                                                // in selectedPlan.
                                                                                                activityPurchaseBinding28.subscribeButton.setOnClickListener(new ClickListener(this, 0));
                                                                                                this.purchaseManager = new InAppPurchases(this);
                                                                                                return;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the single successful path returns
        // inside the nest. getResourceName turns the numeric id left in id into its resource name
        // for the message, and the NullPointerException ends activity creation.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Adds nothing beyond AppCompatActivity's own onDestroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads only the whole-number part of a formatted price and divides it by 4 when
     * subscriptionType is exactly "m", or by 52 for any other value including null, using integer
     * division. Example: ("$12.99", "m") keeps "$12", strips it to "12", parses 12 and returns 3.
     * ("$51.99", "y") gives 51 / 52 = 0. A result of 0 can come either from a failed parse or from
     * a whole-number part smaller than the divisor.
     */
    public static int toMonthlyValue(String priceString, String subscriptionType) {
        try {
            // Everything from the first '.' onward is dropped, so cents are ignored. A price with
            // no '.' makes indexOf return -1, and substring(0, -1) throws
            // StringIndexOutOfBoundsException, which is caught below and returns 0. A comma
            // decimal such as "12,99" hits that case, while a dot used as a thousands separator,
            // as in "1.299,00", keeps only "1".
            String substring = priceString.substring(0, priceString.indexOf("."));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            Log.d("iamnibfd", "calculateDiscount: month " + substring);
            // Removing every non-digit drops currency symbols, spaces and thousands commas, so
            // "$1,299" becomes "1299". A prefix with no digits at all, such as "$.99", leaves an
            // empty string, which parseInt rejects.
            Pattern compile = Pattern.compile("[^0-9]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            String replaceAll = compile.matcher(substring).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            Log.d("iamnibfd", "calculateDiscount: month number " + replaceAll);
            // parseInt throws NumberFormatException for an empty string or a value above
            // 2147483647. Both cases return 0 through the first catch.
            int parseInt = Integer.parseInt(replaceAll);
            // areEqual is null-safe, so a null subscriptionType takes the divide-by-52 path rather
            // than throwing.
            int i = Intrinsics.areEqual(subscriptionType, "m") ? parseInt / 4 : parseInt / 52;
            Log.d("iamnibfd", "calculateDiscount: month finalResult " + i);
            return i;
        } catch (NumberFormatException e) {
            Log.d("iamnibfd", "calculateDiscount: NumberFormatException " + e.getMessage());
            return 0;
        } catch (Exception e2) {
            Log.d("iamnibfd", "calculateDiscount: Exception" + e2.getMessage());
            return 0;
        }
    }

    /**
     * Multiplies the whole-number part of the first price by 52 for type "y" or by 4 for type "m".
     * It then returns how far the second price falls below that total, as a percentage truncated
     * toward zero. Example: ("$3.99", "$99.99", "y") gives 3 * 52 = 156, second price 99, and (156
     * - 99) * 100 / 156 = 5700 / 156 = 36. A second price above the total gives a negative result:
     * a total of 156 and a price of 200 give -4400 / 156 = -28.
     */
    public static int calculateDiscountPercent(String weeklyPriceString, String annualPriceString, String type) {
        try {
            // The log line concatenates both inputs, so a null price prints as "null" here and
            // fails only at the substring call below.
            Log.d("iamnibfdp", "week : " + weeklyPriceString + ", anually : " + annualPriceString);
            // Same whole-number extraction as toMonthlyValue: the text before the first '.',
            // digits only. "$3.99" therefore counts as 3, and a first price under one unit, such
            // as "$0.99", counts as 0.
            String substring = weeklyPriceString.substring(0, weeklyPriceString.indexOf("."));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            Pattern compile = Pattern.compile("[^0-9]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            String replaceAll = compile.matcher(substring).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            int parseInt = Integer.parseInt(replaceAll);
            // Any type other than "y" or "m", including null, leaves the total at 0. The same
            // happens when the first price's whole-number part is 0. In both cases the division
            // below throws ArithmeticException, which the last catch turns into 0.
            int i = Intrinsics.areEqual(type, "y") ? parseInt * 52 : Intrinsics.areEqual(type, "m") ? parseInt * 4 : 0;
            // The second price goes through the identical extraction. It is parsed only after the
            // total is computed, so an unparsable first price returns 0 before annualPriceString
            // is examined at all.
            String substring2 = annualPriceString.substring(0, annualPriceString.indexOf("."));
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            Pattern compile2 = Pattern.compile("[^0-9]");
            Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
            String replaceAll2 = compile2.matcher(substring2).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
            // Multiplying by 100 before dividing keeps whole-percent precision under integer
            // arithmetic. The product is an int, so a difference above 21474836 would overflow
            // before the division.
            int i2 = ((i - Integer.parseInt(replaceAll2)) * 100) / i;
            Log.d("iamnibfdp", "calculateDiscount: finalResult " + i2);
            return i2;
        } catch (NumberFormatException e) {
            Log.d("iamnibfdp", "calculateDiscount: NumberFormatException " + e.getMessage());
            return 0;
        } catch (IndexOutOfBoundsException e2) {
            Log.d("iamnibfdp", "calculateDiscount: Exception" + e2.getMessage());
            return 0;
        } catch (Exception e3) {
            Log.d("iamnibfdp", "calculateDiscount: Exception" + e3.getMessage());
            return 0;
        }
    }

    /**
     * Resets all three plan cards to the unselected drawable, highlights the card whose id matches
     * exactly, then stores id in selectedPlan. An id matching none of the three leaves every card
     * unselected but is still stored. A null id throws NullPointerException at hashCode, after the
     * cards have been reset but before selectedPlan changes.
     */
    public final void selectPlan(String id) {
        ActivityPurchaseBinding activityPurchaseBinding = this.binding;
        if (activityPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Resetting all three cards first ensures that at most one card shows the selected
        // drawable after each call, whatever was selected before.
        activityPurchaseBinding.weeklyPlan.setBackground(getDrawable(R.drawable.purchase_plan_unselected));
        ActivityPurchaseBinding activityPurchaseBinding2 = this.binding;
        if (activityPurchaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityPurchaseBinding2.monthlyPlan.setBackground(getDrawable(R.drawable.purchase_plan_unselected));
        ActivityPurchaseBinding activityPurchaseBinding3 = this.binding;
        if (activityPurchaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityPurchaseBinding3.yearlyPlan.setBackground(getDrawable(R.drawable.purchase_plan_unselected));
        // A Java switch on a String. Each case constant is that id's hashCode, and the equals test
        // inside the case confirms the match. Adding a plan means adding a case whose constant is
        // the new id's hashCode together with its own equals check.
        switch (id.hashCode()) {
            case 575532843:
                if (id.equals("sub_alwaysondisplay_weekly")) {
                    ActivityPurchaseBinding activityPurchaseBinding4 = this.binding;
                    if (activityPurchaseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable drawable = getDrawable(R.drawable.purchase_plan_selected);
                    activityPurchaseBinding4.weeklyPlan.setBackground(drawable);
                    break;
                }
                // Reached when the hash matched but the string did not. Nothing is highlighted and
                // control goes on to store id.
                break;
            case 632678708:
                if (id.equals("sub_alwaysondisplay_yearly")) {
                    ActivityPurchaseBinding activityPurchaseBinding5 = this.binding;
                    if (activityPurchaseBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable drawable2 = getDrawable(R.drawable.purchase_plan_selected);
                    activityPurchaseBinding5.yearlyPlan.setBackground(drawable2);
                    break;
                }
                break;
            case 671413923:
                if (id.equals("sub_alwaysondisplay_monthly")) {
                    ActivityPurchaseBinding activityPurchaseBinding6 = this.binding;
                    if (activityPurchaseBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable drawable3 = getDrawable(R.drawable.purchase_plan_selected);
                    activityPurchaseBinding6.monthlyPlan.setBackground(drawable3);
                    break;
                }
                break;
        }
        // Runs for every non-null id, whether or not a card was highlighted, so selectedPlan can
        // hold a string outside the three plan ids.
        this.selectedPlan = id;
    }

    /**
     * Sets the two seasonal badges independently: true makes a badge visible and false makes it
     * gone. Each call in onCreate passes at most one true.
     */
    public final void setBadgeVisibility(boolean badgeOneEnabled, boolean badgeTwoEnabled) {
        ActivityPurchaseBinding activityPurchaseBinding = this.binding;
        if (activityPurchaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // gone holds View.GONE, which also takes the badge out of layout measurement, unlike
        // View.INVISIBLE. 0 is View.VISIBLE.
        int gone = 8;
        int badgeOneVisibility = badgeOneEnabled ? 0 : 8;
        activityPurchaseBinding.christmasBadge.setVisibility(badgeOneVisibility);
        ActivityPurchaseBinding activityPurchaseBinding2 = this.binding;
        if (activityPurchaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The second badge follows the same rule, using the named constant instead of a literal 8.
        int badgeTwoVisibility = badgeTwoEnabled ? 0 : gone;
        activityPurchaseBinding2.newYearBadge.setVisibility(badgeTwoVisibility);
    }
}
