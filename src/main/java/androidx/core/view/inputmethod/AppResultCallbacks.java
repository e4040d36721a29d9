package androidx.core.view.inputmethod;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.List;

import app.billing2.BillingManager;
import app.jalnetor.ui.RemoteConfigListener;

/**
 * The app's result callbacks, one class for several screens: kind says which target it serves.
 * 19: the splash's consent update failed (target RemoteConfigListener);
 * 20: the subscription products arrived (target BillingManager): they are kept in purchaseCache by
 * product id, lastMessage gets their currency, and the manager's listener runs.
 */
public final class AppResultCallbacks implements ConsentInformation.OnConsentInfoUpdateFailureListener, ProductDetailsResponseListener {
    public final Object target;
    public final int kind;

    public AppResultCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        ((RemoteConfigListener) target).onConsentFormError(error);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        BillingManager billingManager = (BillingManager) target;
        // On a non-OK result the cache and currency stay unchanged, but the listener still runs.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails details : productDetailsList) {
                // A repeated product id replaces the earlier entry.
                BillingManager.purchaseCache.put(details.getProductId(), details);
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers != null && !offers.isEmpty() && !offers.get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
                    // Overwritten for each product, so the last product with a pricing phase
                    // decides the currency.
                    BillingManager.lastMessage = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                }
            }
        }
        if (billingManager.listener != null) {
            billingManager.listener.invoke();
        }
    }
}
