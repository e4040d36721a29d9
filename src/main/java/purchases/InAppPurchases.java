package purchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import java.util.Collections;
import java.util.List;

import app.billing.ResultHandler;
import app.billing2.BillingManager;

/**
 * The purchase screen's subscribe action: launches the billing flow for the chosen plan with the
 * product details BillingManager fetched (and the plan's first offer). The launch result goes to
 * the purchase result handler (ResultHandler kind 0); the purchase itself arrives at
 * BillingManager.onPurchasesUpdated.
 */
public final class InAppPurchases {
    public final InApPurchaseActivity activity;

    public InAppPurchases(InApPurchaseActivity activity) {
        this.activity = activity;
    }

    public void subscribe(String productId) {
        ProductDetails details = (ProductDetails) BillingManager.purchaseCache.get(productId);
        BillingClient client = BillingManager.billingClient;
        BillingResult result;
        // A missing product or client still yields a result, ITEM_UNAVAILABLE, so the handler
        // below sees every attempt.
        if (details == null || client == null) {
            result = new BillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "ProductDetails not found for ID: " + productId);
        } else {
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // Products without subscription offers get no token. Subscriptions take their first
            // offer.
            if (offers != null && !offers.isEmpty()) {
                params.setOfferToken(offers.get(0).getOfferToken());
            }
            result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
        }
        // Reached on every path. The launch result says only whether the flow opened, not whether
        // anything was bought.
        new ResultHandler(activity, 0).invoke(result);
    }
}
