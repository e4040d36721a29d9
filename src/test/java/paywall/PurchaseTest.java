/*
 * Exercises the subscription paywall InApPurchaseActivity and the one-time RemoveAdsPaidActivity
 * against PlayStoreStandIn, whose registered products and purchases decide what the billing client
 * reports. Each test registers what it needs, opens a screen and clicks, then idles the main
 * looper so billing callbacks can land before it reads prices, toasts, BlockerPrefs flags and
 * started activities. setUp resets PlayStoreStandIn's registry, BillingManager's static client and
 * purchase cache, and the christmasTagServer flag, which would otherwise carry over from one test
 * to the next.
 */
package paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.ProductDetails;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.RemoveAdsPaidActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import ads.ProcessStart;
import app.billing2.BillingManager;
import app.settings.BlockerPrefs;
import clockface.ClockDefaults;

/** The purchase screens on the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Before
    public void setUp() throws Exception {
        ProcessStart.createManifestProviders();
        PlayStoreStandIn.reset();
        // Cleared so that no screen reuses the previous test's billing client or cached purchases.
        BillingManager.billingClient = null;
        BillingManager.purchaseCache.clear();
        ClockDefaults.christmasTagServer = false;
    }

    /**
     * Builds a subscription with one offer, named offer- plus the id, holding one USD pricing
     * phase per price in the order given; the yearly plan passes two prices.
     */
    private static ProductDetails subscription(String id, String... prices) {
        ProductDetails.PricingPhase[] phases = new ProductDetails.PricingPhase[prices.length];
        for (int i = 0; i < prices.length; i++) {
            phases[i] = new ProductDetails.PricingPhase(prices[i], "USD");
        }
        return new ProductDetails(id, "subs", Collections.singletonList(
                new ProductDetails.SubscriptionOfferDetails("offer-" + id, Arrays.asList(phases))));
    }

    /**
     * Three plans: weekly at 4.99, monthly at 12.99, and yearly with phases at 79.99 then 99.99
     * dollars.
     */
    private static void registerPlans() {
        PlayStoreStandIn.registerProduct(subscription("sub_alwaysondisplay_weekly", "$4.99"));
        PlayStoreStandIn.registerProduct(subscription("sub_alwaysondisplay_monthly", "$12.99"));
        PlayStoreStandIn.registerProduct(subscription("sub_alwaysondisplay_yearly", "$79.99", "$99.99"));
    }

    /**
     * clock_tag picks the paywall's theme, and the idle after setup lets queued billing results
     * fill in the views.
     */
    private static InApPurchaseActivity openPaywall(String clockTag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InApPurchaseActivity.class).putExtra("clock_tag", clockTag);
        InApPurchaseActivity paywall = Robolectric.buildActivity(InApPurchaseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    private static String text(InApPurchaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thePaywallShowsTheBackgroundOfItsClockTagAndAnUnpaidStore() {
        // The christmas theme is checked with christmasTagServer set and the tag christmas;
        // together they show the christmas background and badge.
        ClockDefaults.christmasTagServer = true;
        InApPurchaseActivity christmas = openPaywall("christmas");
        assertEquals(View.VISIBLE, christmas.findViewById(R.id.christmasBackground).getVisibility());
        assertEquals(View.GONE, christmas.findViewById(R.id.defaultBackground).getVisibility());
        assertEquals(View.VISIBLE, christmas.findViewById(R.id.christmasBadge).getVisibility());

        // With no products registered, prices read N/A, and subscribing shows Unknown error
        // without storing a purchase.
        InApPurchaseActivity plain = openPaywall("analog");
        assertEquals(View.VISIBLE, plain.findViewById(R.id.defaultBackground).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.christmasBackground).getVisibility());
        assertEquals("N/A", text(plain, R.id.TVWeeklyPrice));
        plain.findViewById(R.id.subscribeButton).performClick();
        assertEquals("Unknown error", ShadowToast.getTextOfLatestToast());
        assertFalse(BlockerPrefs.isPurchasedGlade());
    }

    @Test
    public void withProductsRegisteredThePricesAndDiscountsAreFilled() {
        registerPlans();
        InApPurchaseActivity paywall = openPaywall("digital");

        // Prices show whole dollars with the cents dropped, so 4.99 appears as $4.
        assertEquals("$4", text(paywall, R.id.TVWeeklyPrice));
        assertEquals("$12", text(paywall, R.id.TVMonthlyPrice));
        // The monthly figures match whole-dollar arithmetic: $12 over four weeks is 3 a week, a
        // quarter below the weekly $4, which gives 25 % off.
        assertEquals("25 % off", text(paywall, R.id.monthlyDiscountText));
        assertEquals("USD 3/week", text(paywall, R.id.monthlyWeeklyPriceText));
        assertEquals("$79", text(paywall, R.id.TVAnnualyPrice));
        assertEquals("52 % off", text(paywall, R.id.annualDiscountText));
        // $79 over 52 weeks is about 1.5, shown as 1 a week.
        assertEquals("USD 1/week", text(paywall, R.id.annualWeeklyPriceText));
    }

    @Test
    public void subscribeStartsTheFlowAndTheStandInReportsNoPurchase() {
        registerPlans();
        InApPurchaseActivity paywall = openPaywall("digital");
        // Choosing a plan card records its product id in selectedPlan.
        paywall.findViewById(R.id.monthlyPlan).performClick();
        assertEquals("sub_alwaysondisplay_monthly", paywall.selectedPlan);

        // The purchase flow starts, but with no purchase registered nothing is stored, the screen
        // stays open and, unlike the no-product case, no toast appears.
        paywall.findViewById(R.id.subscribeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(BlockerPrefs.isPurchasedGlade());
        assertFalse(paywall.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredPurchaseIsStoredAndTheAppStartsAgainWithoutAds() {
        registerPlans();
        // The registered yearly purchase is reported when subscribe is clicked, with no plan card
        // chosen first.
        PlayStoreStandIn.registerPurchase("sub_alwaysondisplay_yearly");
        InApPurchaseActivity paywall = openPaywall("digital");

        paywall.findViewById(R.id.subscribeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both purchase flags are stored, the paywall finishes, and the app starts again from the
        // splash.
        assertTrue(BlockerPrefs.isPurchasedGlade());
        assertTrue(BlockerPrefs.isPremium());
        assertTrue(paywall.isFinishing());
        assertEquals(SplashScrenActivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOneTimePurchaseScreenStoresARegisteredPurchase() {
        // A one-time product with no subscription offers.
        PlayStoreStandIn.registerProduct(new ProductDetails("aod_glad_iap", "inapp", null));
        RemoveAdsPaidActivity screen = Robolectric.buildActivity(RemoveAdsPaidActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The button id comes from a second R class; before a purchase is registered, the click
        // stores nothing.
        screen.findViewById(com.gladeapps.alwayson.display.amoled.screen.clock.edgelighting.R.id.btn3dayFreeTrialSubscription).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BlockerPrefs.isPurchasedGlade());

        // Once the purchase is registered, the same click stores it and closes the screen.
        PlayStoreStandIn.registerPurchase("aod_glad_iap");
        screen.findViewById(com.gladeapps.alwayson.display.amoled.screen.clock.edgelighting.R.id.btn3dayFreeTrialSubscription).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BlockerPrefs.isPurchasedGlade());
        assertTrue(screen.isFinishing());
    }
}
