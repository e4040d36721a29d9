package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store behind the Play Billing stand-in. It answers unpaid: it knows no products and no
 * purchases. Only a test's own call registers a product (then the product queries return it) or a
 * purchase (then the billing flow for that product ends with it); a flow for a product with no
 * registered purchase ends as canceled, as nobody paid. Results come later on the main thread.
 */
public final class PlayStoreStandIn {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<String> purchases = new ArrayList<>();

    private PlayStoreStandIn() {
    }

    /** Test use only: the store offers this product from now on. */
    public static synchronized void registerProduct(ProductDetails product) {
        products.put(product.getProductId(), product);
    }

    /** Test use only: the next billing flow for this product is paid. */
    public static synchronized void registerPurchase(String productId) {
        purchases.add(productId);
    }

    /** Test use only: the store is empty again. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static final class Client extends BillingClient {
        private final PurchasesUpdatedListener purchasesListener;
        private boolean connected;
        private boolean closed;

        Client(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public boolean isReady() {
            return connected && !closed;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (closed) {
                post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is closed.")));
                return;
            }
            connected = true;
            post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            closed = true;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!isReady()) {
                post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected."), new ArrayList<>()));
                return;
            }
            List<ProductDetails> found = new ArrayList<>();
            synchronized (PlayStoreStandIn.class) {
                for (QueryProductDetailsParams.Product wanted : params.productList) {
                    ProductDetails product = products.get(wanted.productId);
                    if (product != null && product.getProductType().equals(wanted.productType)) {
                        found.add(product);
                    }
                }
            }
            post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
            }
            String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
            boolean paid;
            synchronized (PlayStoreStandIn.class) {
                if (!products.containsKey(productId)) {
                    return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
                }
                paid = purchases.remove(productId);
            }
            if (!paid) {
                post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not paid."), null));
                return new BillingResult(BillingResponseCode.OK, "");
            }
            Purchase purchase;
            try {
                // Unlike a purchase from Play, this one carries an empty signature and a token
                // made from the product id.
                purchase = new Purchase(new JSONObject().put("productId", productId).put("purchaseState", 0)
                        .put("purchaseToken", "stand-in-" + productId).toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
            return new BillingResult(BillingResponseCode.OK, "");
        }
    }
}
