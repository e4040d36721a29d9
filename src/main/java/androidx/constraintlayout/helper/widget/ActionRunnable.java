/*
 * Fills the weekly, monthly and annual subscription price labels of an InApPurchaseActivity from
 * the product details cached in BillingManager.purchaseCache. run() looks up each product by id,
 * takes the formatted price of its first offer's pricing phase, and writes a shortened copy into
 * the label. It keeps the full weekly and monthly strings in the activity's currentTag and
 * lastError fields. The weekly step must come first, because currentTag feeds both discount labels
 * computed later. Every throwable raised on the way propagates out of run() as thrown, through
 * rethrow.
 */
package androidx.constraintlayout.helper.widget;

import app.billing2.BillingManager;

import databinding.ActivityPurchaseBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.util.Log;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransition;
import androidx.room.InvalidationTracker;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import com.android.billingclient.api.ProductDetails;

/**
 * Runs one action, chosen by actionId, on target. target must have the type that action casts
 * to, or run() throws ClassCastException. Id 16 and any unlisted id fall to the default branch.
 * The library-internal actions R8 merged in here are kept in internals/a_2 (out of the build).
 */
public final class ActionRunnable implements Runnable {
    // selects which action run() performs
    public final int actionId;
    // the object the selected action works on
    public final Object target;

    /**
     * Takes the target before the id, the reverse of the field order. No argument is checked here,
     * so a wrong target type only fails later, as a ClassCastException in run().
     */
    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // The switch has no case labels, so every actionId, whatever its value, runs this
            // price fill.
            switch (this.actionId) {
                default:
                    InApPurchaseActivity this_apply = (InApPurchaseActivity) this.target;
                    // A null target fails here with a NullPointerException naming this$0, before
                    // any label is touched.
                    Intrinsics.checkNotNullParameter(this_apply, "this$0");
                    ActivityPurchaseBinding weeklyBinding = this_apply.binding;
                    // binding is read fresh at each step. While it is still unset,
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs.
                    if (weeklyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = weeklyBinding.TVWeeklyPrice;
                    Intrinsics.checkNotNullExpressionValue(textView, "TVWeeklyPrice");
                    // Keys are product ids. A product that has not been loaded gives null from
                    // get, and its label then falls to the not-found branch.
                    LinkedHashMap purchaseCache = BillingManager.purchaseCache;
                    ProductDetails weeklyProduct = (ProductDetails) purchaseCache.get("sub_alwaysondisplay_weekly");
                    String str = "N/A";
                    if (weeklyProduct != null) {
                        List weeklyOffers = weeklyProduct.getSubscriptionOfferDetails();
                        String weeklyPrice;
                        ProductDetails.SubscriptionOfferDetails weeklyOffer;
                        ProductDetails.PricingPhases weeklyPhases;
                        List weeklyPhaseList;
                        ProductDetails.PricingPhase weeklyPhase;
                        // Each link of the chain may be null or empty. firstOrNull returns null on
                        // an empty list, so a product without an offer or without a pricing phase
                        // ends with weeklyPrice null instead of an exception.
                        if (weeklyOffers != null && (weeklyOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(weeklyOffers)) != null
                                && (weeklyPhases = weeklyOffer.getPricingPhases()) != null
                                && (weeklyPhaseList = weeklyPhases.getPricingPhaseList()) != null
                                && (weeklyPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(weeklyPhaseList)) != null) {
                            weeklyPrice = weeklyPhase.getFormattedPrice();
                        } else {
                            weeklyPrice = null;
                        }
                        // substringBefore cuts at the first dot. Because the price itself is
                        // passed as the missing-delimiter value, the whole string is kept when
                        // there is no dot: "$4.99" shows as "$4", while "₹399" stays "₹399".
                        textView.setText(weeklyPrice != null ? StringsKt.substringBefore(weeklyPrice, ".", weeklyPrice) : "N/A");
                        Log.d("InApPurchaseActivity", "Weekly Price: " + weeklyPrice);
                        // If the product exists but has no readable price, the label already reads
                        // N/A. This check then throws a NullPointerException, which ends run()
                        // before the monthly and annual labels are filled.
                        Intrinsics.checkNotNull(weeklyPrice);
                        // currentTag keeps the full weekly string, decimals included, not the
                        // shortened label text. When the weekly product is missing, currentTag
                        // keeps whatever value it had before.
                        this_apply.currentTag = weeklyPrice;
                    } else {
                        textView.setText("N/A");
                        Log.e("InApPurchaseActivity", "ProductDetails not found for ID: sub_alwaysondisplay_weekly");
                    }
                    ActivityPurchaseBinding monthlyBinding = this_apply.binding;
                    if (monthlyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView monthlyView = monthlyBinding.TVMonthlyPrice;
                    Intrinsics.checkNotNullExpressionValue(monthlyView, "TVMonthlyPrice");
                    ProductDetails monthlyProduct = (ProductDetails) purchaseCache.get("sub_alwaysondisplay_monthly");
                    if (monthlyProduct != null) {
                        List monthlyOffers = monthlyProduct.getSubscriptionOfferDetails();
                        String monthlyPrice;
                        ProductDetails.SubscriptionOfferDetails monthlyOffer;
                        ProductDetails.PricingPhases monthlyPhases;
                        List monthlyPhaseList;
                        ProductDetails.PricingPhase monthlyPhase;
                        if (monthlyOffers != null && (monthlyOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(monthlyOffers)) != null
                                && (monthlyPhases = monthlyOffer.getPricingPhases()) != null
                                && (monthlyPhaseList = monthlyPhases.getPricingPhaseList()) != null
                                && (monthlyPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(monthlyPhaseList)) != null) {
                            monthlyPrice = monthlyPhase.getFormattedPrice();
                        } else {
                            monthlyPrice = null;
                        }
                        // Same shortening as the weekly label; str still holds "N/A" here.
                        monthlyView.setText(monthlyPrice != null ? StringsKt.substringBefore(monthlyPrice, ".", monthlyPrice) : str);
                        Log.d("AnnualDiscountActivity", "Monthly Price: " + monthlyPrice);
                        Intrinsics.checkNotNull(monthlyPrice);
                        // lastError receives the full monthly price string. The discount below
                        // reads currentTag, so it uses the weekly price stored earlier in this run
                        // or, if the weekly product was missing, an older value.
                        this_apply.lastError = monthlyPrice;
                        ActivityPurchaseBinding discountBinding = this_apply.binding;
                        if (discountBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The discount text is the calculateDiscountPercent result with " % off"
                        // appended; the "m" flag marks the second price as the monthly one.
                        String formattedDiscount = InApPurchaseActivity.calculateDiscountPercent(this_apply.currentTag, monthlyPrice, "m") + " % off";
                        discountBinding.monthlyDiscountText.setText(formattedDiscount);
                        ActivityPurchaseBinding dailyBinding = this_apply.binding;
                        if (dailyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The per-week label joins BillingManager.lastMessage, a space, the
                        // toMonthlyValue result for the monthly price, and "/week". This label and
                        // the discount label are set only when the monthly product was found;
                        // otherwise both keep their earlier text.
                        String formattedMonthly = BillingManager.lastMessage + " " + InApPurchaseActivity.toMonthlyValue(monthlyPrice, "m") + "/week";
                        dailyBinding.monthlyWeeklyPriceText.setText(formattedMonthly);
                    } else {
                        monthlyView.setText("N/A");
                        Log.e("InApPurchaseActivity", "ProductDetails not found for ID: sub_alwaysondisplay_monthly");
                    }
                    ActivityPurchaseBinding annualBinding = this_apply.binding;
                    if (annualBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView3 = annualBinding.TVAnnualyPrice;
                    Intrinsics.checkNotNullExpressionValue(textView3, "TVAnnualyPrice");
                    ProductDetails annualProduct = (ProductDetails) purchaseCache.get("sub_alwaysondisplay_yearly");
                    if (annualProduct != null) {
                        List annualOffers = annualProduct.getSubscriptionOfferDetails();
                        List pricingPhaseList;
                        ProductDetails.SubscriptionOfferDetails annualOffer;
                        ProductDetails.PricingPhases annualPhases;
                        // Only the phase list is taken here, because the annual case uses both
                        // ends of it, unlike weekly and monthly, which read only the first phase.
                        if (annualOffers != null && (annualOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(annualOffers)) != null
                                && (annualPhases = annualOffer.getPricingPhases()) != null) {
                            pricingPhaseList = annualPhases.getPricingPhaseList();
                        } else {
                            pricingPhaseList = null;
                        }
                        // the last pricing phase holds the regular price, the first one the offer price
                        String regularPrice;
                        ProductDetails.PricingPhase regularPhase;
                        // lastOrNull and firstOrNull both yield null on an empty list. With a
                        // single phase they return the same phase, so the offer and regular prices
                        // are then equal.
                        if (pricingPhaseList != null && (regularPhase = (ProductDetails.PricingPhase) CollectionsKt.lastOrNull(pricingPhaseList)) != null) {
                            regularPrice = regularPhase.getFormattedPrice();
                        } else {
                            regularPrice = null;
                        }
                        String formattedOffer;
                        ProductDetails.PricingPhase offerPhase;
                        if (pricingPhaseList != null && (offerPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(pricingPhaseList)) != null) {
                            formattedOffer = offerPhase.getFormattedPrice();
                        } else {
                            formattedOffer = null;
                        }
                        // Without a regular price nothing annual is shown. The discount and
                        // per-week labels keep their old text and the price label is hidden.
                        if (regularPrice != null) {
                            ActivityPurchaseBinding featuredBinding = this_apply.binding;
                            if (featuredBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The annual discount is measured against currentTag, the weekly
                            // price, using "y" (52 weeks).
                            String formattedAnnuallyText = InApPurchaseActivity.calculateDiscountPercent(this_apply.currentTag, regularPrice, "y") + " % off";
                            featuredBinding.annualDiscountText.setText(formattedAnnuallyText);
                            ActivityPurchaseBinding annualyPriceView = this_apply.binding;
                            if (annualyPriceView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Per-week value for the annual plan, built like the monthly one but
                            // from the regular price with the "y" flag.
                            String formattedAnnualPrice = BillingManager.lastMessage + " " + InApPurchaseActivity.toMonthlyValue(regularPrice, "y") + "/week";
                            annualyPriceView.annualWeeklyPriceText.setText(formattedAnnualPrice);
                            Log.d("InApPurchaseActivity", "Annual Price (Regular): ".concat(regularPrice));
                            // The visible annual price is the offer (first-phase) price, shortened
                            // at its first dot like the others. The discount and per-week labels
                            // above use the regular price instead.
                            if (formattedOffer != null) {
                                textView3.setText(StringsKt.substringBefore(formattedOffer, ".", formattedOffer));
                                // 0 is View.VISIBLE and 8 is View.GONE. The annual label therefore
                                // takes no space, rather than showing N/A, whenever the product,
                                // the regular price or the offer price is missing.
                                textView3.setVisibility(0);
                                Log.d("AnnualDiscountActivity", "Offer Price: ".concat(formattedOffer));
                            } else {
                                textView3.setVisibility(8);
                            }
                        } else {
                            textView3.setVisibility(8);
                        }
                    } else {
                        textView3.setVisibility(8);
                        Log.e("InApPurchaseActivity", "ProductDetails not found for ID: sub_alwaysondisplay_yearly");
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Every throwable, including checked ones and the NullPointerException from the checks
            // above, leaves run() as the same object, not wrapped.
            throw rethrow(throwable);
        }
    }

    // passes checked exceptions (such as from Closeable.close) through run() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow(...), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
