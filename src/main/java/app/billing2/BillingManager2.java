/*
 * Receives the billing connection result for a BillingManager. On success it requests details for
 * three subscription products through the shared client and then runs the caller's setup callback;
 * on failure it logs the debug message and the callback never runs.
 */
package app.billing2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class BillingManager2 implements BillingClientStateListener {
    public final BillingManager purchaseManager;
    public final Function0 listener;

    public BillingManager2(BillingManager billingManager, Function0 billingSetupListener) {
        this.purchaseManager = billingManager;
        this.listener = billingSetupListener;
    }

    public final void handleSetupResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 is the billing library's OK response code.
        if (billingResult.responseCode == 0) {
            Log.d("RealBillingManager", "Billing setup successful.");
            BillingManager billingManager = this.purchaseManager;
            billingManager.getClass();
            // All three products are of type subs and are requested in a single query.
            List productList = Arrays.asList(
                    QueryProductDetailsParams.Product.newBuilder().setProductId("sub_alwaysondisplay_weekly").setProductType("subs").build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId("sub_alwaysondisplay_monthly").setProductType("subs").build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId("sub_alwaysondisplay_yearly").setProductType("subs").build());
            BillingClient client = BillingManager.billingClient;
            // If the shared client is null the query is skipped, but the callback below still
            // runs.
            if (client != null) {
                // AppResultCallbacks is built with the manager and the constant 20, and receives
                // the product details asynchronously.
                androidx.core.view.inputmethod.AppResultCallbacks responseListener = new androidx.core.view.inputmethod.AppResultCallbacks(billingManager, 20);
                client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), responseListener);
            }
            // Runs right after the query is sent, so the callback cannot rely on product details
            // having arrived.
            this.listener.invoke();
        } else {
            Log.e("RealBillingManager", "Billing setup failed: " + billingResult.debugMessage);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        handleSetupResult(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("RealBillingManager", "Billing service disconnected.");
    }
}
