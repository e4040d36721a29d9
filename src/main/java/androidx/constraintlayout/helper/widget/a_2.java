package androidx.constraintlayout.helper.widget;

import scrim.ScrimAnimator;
import scrim.ScrimHolder;

import app.scheduler.Dependencies;

import executor.SerialExecutor;

import app.billing2.BillingManager;

import textinput.DropdownMenuDelegate;
import textinput.IconToggleDelegate;

import databinding.ActivityPurchaseBinding;

import text.split.TextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import collections.ListUtils;

import android.util.Log;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransition;
import androidx.room.InvalidationTracker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.f_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import animation.CompositionFactory;
import animation.ResultTask;
import animation.TaskListener;
import animation.TaskResult;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import animutil.AnimLogger;
import animutil.StreamUtils;

import pricing.PhaseList;

import shared.OfferInfo;
import shared.PhaseInfo;
import shared.ProductInfo;
import shared.SettleTracker;

import sync.SyncController;

/**
 * Runs one action, chosen by b, on c_3. c_3 must have the type that action casts to, or run()
 * throws ClassCastException. Id 16 and any unlisted id fall to the default branch.
 */
public final class a_2 implements Runnable {
    // selects which action run() performs
    public final int b;
    // the object the selected action works on
    public final Object c_3;

    /**
     * The target comes first and the id second, the reverse of the field order.
     */
    public a_2(Object target, int actionId) {
        this.b = actionId;
        this.c_3 = target;
    }

    @Override
    public final void run() {
        // Any throwable, checked or not, leaves run() with its own type through rethrow.
        try {
            switch (this.b) {
                case 1:
                    ArrayList arrayList = (ArrayList) this.c_3;
                    Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                    FragmentTransition.c(4, arrayList);
                    return;
                case 2:
                    Fragment.b((Fragment) this.c_3);
                    return;
                case 3:
                    InvalidationTracker invalidationTracker = (InvalidationTracker) this.c_3;
                    // Locks are taken n first, then tableTracker. Other code holding both must
                    // take them in the same order or the threads can deadlock.
                    synchronized (invalidationTracker.n) {
                        invalidationTracker.h = false;
                        InvalidationTracker.ObservedTableTracker tableTracker = invalidationTracker.j;
                        synchronized (tableTracker) {
                            // All per-table flags are cleared and d is set while the tracker's own
                            // lock is held.
                            Arrays.fill(tableTracker.b, false);
                            tableTracker.d = true;
                        }
                        // close() may throw IOException, which leaves run() unwrapped.
                        Closeable closeable = invalidationTracker.i;
                        if (closeable != null) {
                            closeable.close();
                        }
                    }
                    return;
                case 4:
                    InputStream inputStream = (InputStream) this.c_3;
                    HashMap hashMap = CompositionFactory.taskCache;
                    StreamUtils.closeQuietly(inputStream);
                    return;
                case 5:
                    ResultTask resultTask = (ResultTask) this.c_3;
                    TaskResult taskResult = resultTask.result;
                    // With no result yet, no listener is called.
                    if (taskResult != null) {
                        Object obj = taskResult.value;
                        // A non-null value means success. Otherwise the stored exception goes to
                        // the failure listeners.
                        if (obj != null) {
                            synchronized (resultTask) {
                                // The loop runs over a copy, so a listener that adds or removes
                                // listeners during onResult does not disturb iteration.
                                for (Iterator iterator = new ArrayList<>(resultTask.successListeners).iterator(); iterator.hasNext();) {
                                    TaskListener listener = (TaskListener) iterator.next();
                                    listener.onResult(obj);
                                }
                            }
                        } else {
                            Throwable th = taskResult.exception;
                            synchronized (resultTask) {
                                ArrayList failureListeners = new ArrayList<>(resultTask.failureListeners);
                                // With no failure listener the error is only logged, never thrown.
                                if (failureListeners.isEmpty()) {
                                    AnimLogger.warning("Lottie encountered an error but no failure listener was added:", th);
                                } else {
                                    for (TaskListener listener : (ArrayList<TaskListener>) failureListeners) {
                                        listener.onResult(th);
                                    }
                                }
                            }
                        }
                    }
                    return;
                case 6:
                    AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.c_3);
                    return;
                case 7:
                    com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) this.c_3);
                    return;
                case 8:
                    MessagingServiceImpl.c((AppLovinCommunicatorMessage) this.c_3);
                    return;
                case 9:
                    com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.c_3);
                    return;
                case 10:
                    f_2.a((f_2) this.c_3);
                    return;
                case 11:
                    k_2.b((k_2) this.c_3);
                    return;
                case 12:
                    MaxNativeAdView.c((MaxNativeAdView) this.c_3);
                    return;
                case 13:
                    MaxAdPlacer.c((MaxAdPlacer) this.c_3);
                    return;
                case 14:
                    Dependencies dependencies = (Dependencies) this.c_3;
                    // getClass() throws NullPointerException for a null dependencies before any
                    // task is queued.
                    dependencies.getClass();
                    // The new task is handed to the executor held in dependencies.logger rather
                    // than run here.
                    androidx.core.view.inputmethod.b_2 task = new androidx.core.view.inputmethod.b_2(dependencies, 9);
                    ((SerialExecutor) dependencies.logger).execute(task);
                    return;
                case 15:
                    ((CarouselLayoutManager) this.c_3).r0();
                    return;
                case 17:
                    ScrimHolder scrimHolder = (ScrimHolder) this.c_3;
                    ScrimAnimator scrimAnimator = scrimHolder.animator;
                    if (scrimAnimator != null) {
                        scrimAnimator.animate(scrimHolder.startValue, scrimHolder.endValue, true);
                    }
                    return;
                case 18:
                    SettleTracker settleTracker = (SettleTracker) this.c_3;
                    settleTracker.settling = false;
                    ViewDragHelper dragHelper = ((SideSheetBehavior) settleTracker.behavior).k;
                    // While the drag helper still reports h() true, settling continues toward
                    // targetState. Otherwise x(targetState) is applied only when behavior.j is 2.
                    if (dragHelper != null && dragHelper.h()) {
                        settleTracker.continueSettling(settleTracker.targetState);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) settleTracker.behavior;
                        if (behavior.j == 2) {
                            behavior.x(settleTracker.targetState);
                        }
                    }
                    return;
                case 19:
                    ((IconToggleDelegate) this.c_3).setIconActive(true);
                    return;
                case 20:
                    DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) this.c_3;
                    // The end icon and dropdownPopupShowing both take the popup's current state,
                    // so the two stay in step.
                    boolean popupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                    dropdownDelegate.setEndIconChecked(popupShowing);
                    dropdownDelegate.dropdownPopupShowing = popupShowing;
                    return;
                case 21:
                    ((TextInputLayout) this.c_3).f.requestLayout();
                    return;
                case 22:
                    SyncController syncController = (SyncController) this.c_3;
                    Object lock = SyncController.lock;
                    syncController.sync(false);
                    return;
                default:
                    // Fills the weekly, monthly and annual price views from
                    // BillingManager.purchaseCache. This branch also runs for id 16 and any id
                    // without its own case.
                    InApPurchaseActivity this_apply = (InApPurchaseActivity) this.c_3;
                    Intrinsics.checkNotNullParameter(this_apply, "this$0");
                    ActivityPurchaseBinding weeklyBinding = this_apply.binding;
                    // binding is checked before every use, and a null binding throws the
                    // uninitialized property exception.
                    if (weeklyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = weeklyBinding.TVWeeklyPrice;
                    Intrinsics.checkNotNullExpressionValue(textView, "TVWeeklyPrice");
                    LinkedHashMap purchaseCache = BillingManager.purchaseCache;
                    // The weekly price comes only from the first offer's first pricing phase.
                    ProductInfo weeklyProduct = (ProductInfo) purchaseCache.get("sub_alwaysondisplay_weekly");
                    String str = "N/A";
                    if (weeklyProduct != null) {
                        ArrayList weeklyOffers = weeklyProduct.offers;
                        String weeklyPrice;
                        OfferInfo weeklyOffer;
                        PhaseList weeklyPhases;
                        List weeklyPhaseList;
                        PhaseInfo weeklyPhase;
                        if (weeklyOffers != null && (weeklyOffer = (OfferInfo) ListUtils.firstOrNull(weeklyOffers)) != null
                                && (weeklyPhases = weeklyOffer.pricingPhases) != null
                                && (weeklyPhaseList = weeklyPhases.phases) != null
                                && (weeklyPhase = (PhaseInfo) ListUtils.firstOrNull(weeklyPhaseList)) != null) {
                            weeklyPrice = weeklyPhase.formattedPrice;
                        } else {
                            weeklyPrice = null;
                        }
                        // Shows the text before the first '.', so "4.99" becomes "4".
                        textView.setText(weeklyPrice != null ? TextUtilsKt.substringBefore(weeklyPrice, ".") : "N/A");
                        Log.d("InApPurchaseActivity", "Weekly Price: " + weeklyPrice);
                        // weeklyPrice is null here when the product has no usable offer or phase.
                        // checkNotNull runs before currentTag is assigned.
                        Intrinsics.checkNotNull(weeklyPrice);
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
                    // Monthly uses the same first offer, first phase rule. "m" selects the period
                    // for the discount and per-week helpers.
                    ProductInfo monthlyProduct = (ProductInfo) purchaseCache.get("sub_alwaysondisplay_monthly");
                    if (monthlyProduct != null) {
                        ArrayList monthlyOffers = monthlyProduct.offers;
                        String monthlyPrice;
                        OfferInfo monthlyOffer;
                        PhaseList monthlyPhases;
                        List monthlyPhaseList;
                        PhaseInfo monthlyPhase;
                        if (monthlyOffers != null && (monthlyOffer = (OfferInfo) ListUtils.firstOrNull(monthlyOffers)) != null
                                && (monthlyPhases = monthlyOffer.pricingPhases) != null
                                && (monthlyPhaseList = monthlyPhases.phases) != null
                                && (monthlyPhase = (PhaseInfo) ListUtils.firstOrNull(monthlyPhaseList)) != null) {
                            monthlyPrice = monthlyPhase.formattedPrice;
                        } else {
                            monthlyPrice = null;
                        }
                        monthlyView.setText(monthlyPrice != null ? TextUtilsKt.substringBefore(monthlyPrice, ".") : str);
                        Log.d("AnnualDiscountActivity", "Monthly Price: " + monthlyPrice);
                        Intrinsics.checkNotNull(monthlyPrice);
                        // lastError keeps the monthly price for the annual discount below.
                        this_apply.lastError = monthlyPrice;
                        ActivityPurchaseBinding discountBinding = this_apply.binding;
                        if (discountBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The discount is measured against currentTag, the weekly price stored
                        // above. If the weekly product was missing, currentTag keeps its earlier
                        // value.
                        String formattedDiscount = InApPurchaseActivity.calculateDiscountPercent(this_apply.currentTag, monthlyPrice, "m") + " % off";
                        discountBinding.monthlyDiscountText.setText(formattedDiscount);
                        ActivityPurchaseBinding dailyBinding = this_apply.binding;
                        if (dailyBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The text is lastMessage, a space, the per-week value, then "/week".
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
                    ProductInfo annualProduct = (ProductInfo) purchaseCache.get("sub_alwaysondisplay_yearly");
                    if (annualProduct != null) {
                        ArrayList annualOffers = annualProduct.offers;
                        List pricingPhaseList;
                        OfferInfo annualOffer;
                        PhaseList annualPhases;
                        if (annualOffers != null && (annualOffer = (OfferInfo) ListUtils.firstOrNull(annualOffers)) != null
                                && (annualPhases = annualOffer.pricingPhases) != null) {
                            // Annual keeps the whole phase list of the first offer, not just one
                            // phase.
                            pricingPhaseList = annualPhases.phases;
                        } else {
                            pricingPhaseList = null;
                        }
                        // the last pricing phase holds the regular price, the first one the offer price
                        String regularPrice;
                        PhaseInfo regularPhase;
                        // With a single phase, the regular and offer prices come from the same
                        // entry.
                        if (pricingPhaseList != null && (regularPhase = (PhaseInfo) ListUtils.lastOrNull(pricingPhaseList)) != null) {
                            regularPrice = regularPhase.formattedPrice;
                        } else {
                            regularPrice = null;
                        }
                        String formattedOffer;
                        PhaseInfo offerPhase;
                        if (pricingPhaseList != null && (offerPhase = (PhaseInfo) ListUtils.firstOrNull(pricingPhaseList)) != null) {
                            formattedOffer = offerPhase.formattedPrice;
                        } else {
                            formattedOffer = null;
                        }
                        // Without a regular price the offer view is hidden and no discount or
                        // per-week text is set.
                        if (regularPrice != null) {
                            ActivityPurchaseBinding featuredBinding = this_apply.binding;
                            if (featuredBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The annual discount is measured against lastError, the monthly
                            // price, using "y".
                            String formattedAnnuallyText = InApPurchaseActivity.calculateDiscountPercent(this_apply.lastError, regularPrice, "y") + " % off";
                            featuredBinding.annualDiscountText.setText(formattedAnnuallyText);
                            ActivityPurchaseBinding annualyPriceView = this_apply.binding;
                            if (annualyPriceView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String formattedAnnualPrice = BillingManager.lastMessage + " " + InApPurchaseActivity.toMonthlyValue(regularPrice, "y") + "/week";
                            annualyPriceView.annualWeeklyPriceText.setText(formattedAnnualPrice);
                            Log.d("InApPurchaseActivity", "Annual Price (Regular): ".concat(regularPrice));
                            if (formattedOffer != null) {
                                textView3.setText(TextUtilsKt.substringBefore(formattedOffer, "."));
                                // 0 is View.VISIBLE and 8 is View.GONE.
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
            throw rethrow(throwable);
        }
    }

    // passes checked exceptions (such as from Closeable.close) through run() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
