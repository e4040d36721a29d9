package games.moisoni.google_iab;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import games.moisoni.google_iab.models.ProductInfo;

/**
 * Stand-in for the BillingConnector library (moisoni97 google-inapp-billing; not served): it
 * connects a Play Billing client (here the Play Billing stand-in), fetches the one-time products
 * named in productIds and reports purchases and errors to billingEventListener. The app sets the
 * options as these fields before connect().
 */
public class BillingConnector {
    private final Context context;
    public List<String> productIds = new ArrayList<>();
    /**
     * Stored but never acted on; with it set, the library acknowledges each purchase itself.
     */
    public boolean autoAcknowledge;
    public boolean loggingEnabled;
    public BillingEventListener billingEventListener;
    public BillingClient billingClient;
    public final List<ProductInfo> fetchedProductInfoList = new ArrayList<>();

    public BillingConnector(Context context, String base64Key) {
        // base64Key is ignored; the library uses it to verify purchase signatures.
        this.context = context.getApplicationContext();
    }

    public BillingConnector connect() {
        billingClient = BillingClient.newBuilder(context).setListener(this::onPurchasesUpdated).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    fetchProducts();
                } else {
                    reportError(billingResult);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                log("Billing service disconnected");
            }
        });
        return this;
    }

    public boolean isProductReady(String productId) {
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        for (ProductInfo info : fetchedProductInfoList) {
            if (info.getProduct().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    private void fetchProducts() {
        if (productIds.isEmpty()) {
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                    .setProductType(BillingClient.ProductType.INAPP).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        reportError(result);
                        return;
                    }
                    fetchedProductInfoList.clear();
                    for (ProductDetails productDetails : details) {
                        fetchedProductInfoList.add(new ProductInfo(productDetails));
                    }
                    // Only logged; the library also passes the fetched products to the listener's
                    // onProductsFetched.
                    log("Products fetched: " + fetchedProductInfoList.size());
                });
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (billingEventListener != null) {
                // Raw purchases go straight to the listener; the library first verifies them and
                // hands over PurchaseInfo objects.
                billingEventListener.onProductsPurchased(purchases);
            }
        } else {
            reportError(result);
        }
    }

    private void reportError(BillingResult result) {
        log("Billing error: " + result);
        if (billingEventListener != null) {
            billingEventListener.onBillingError(this, result);
        }
    }

    private void log(String message) {
        if (loggingEnabled) {
            Log.d("BillingConnector", message);
        }
    }
}
