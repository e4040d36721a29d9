/*
 * Reacts to a billing setup result. On success it builds a query for three subscription products
 * (weekly, monthly, yearly, all of type "subs"), checks that query, and asks the shared
 * BillingClientImpl for their details; it then calls the listener's onSetupFinished. On failure it
 * only logs, and the listener is not called. Query failures that are known at once (client not
 * ready, product details not supported, or a task that did not start) go synchronously to the
 * response listener with an empty list; otherwise the results come later from the async task.
 */
package app.billing2.internals;

import app.notification.NotificationFilter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import billingclient.BillingClientImpl;
import billingclient.BillingResult;
import billingclient.ClockAnimator;
import billingclient.BillingEventFactory;
import billingclient.BillingResults;
import billingclient.ProductDetailsTask;
import billingclient.ProductParams;
import billingclient.ProductParamsBuilder;
import billingclient.ProductQueryRequest;

import billingsetup.BillingSetupListener;

/**
 * The library code that R8 inlined into BillingManager2.handleSetupResult, kept apart from the
 * app's BillingManager2 (which now calls the Play Billing stand-in's queryProductDetailsAsync):
 * Play Billing's QueryProductDetailsParams builder checks and BillingClientImpl's product query.
 * Play Billing is not served and the code reads its private members, so this file stays out of the
 * build (pom.xml).
 */
public final class BillingManager2 {
    /**
     * This manager is handed to the response listener, so the product details go back to it.
     */
    public final BillingManager purchaseManager;
    public final BillingSetupListener listener;

    public BillingManager2(BillingManager billingManager, BillingSetupListener billingSetupListener) {
        this.purchaseManager = billingManager;
        this.listener = billingSetupListener;
    }

    public final void handleSetupResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            Log.d("RealBillingManager", "Billing setup successful.");
            BillingManager billingManager = this.purchaseManager;
            // getClass() throws on a null purchaseManager, so a missing manager fails here before
            // any query is built.
            billingManager.getClass();
            ProductParams[] products = new ProductParams[3];
            ProductParamsBuilder weeklyBuilder = new ProductParamsBuilder();
            weeklyBuilder.productId = "sub_alwaysondisplay_weekly";
            weeklyBuilder.productType = "subs";
            products[0] = weeklyBuilder.build();
            ProductParamsBuilder monthlyBuilder = new ProductParamsBuilder();
            monthlyBuilder.productId = "sub_alwaysondisplay_monthly";
            monthlyBuilder.productType = "subs";
            products[1] = monthlyBuilder.build();
            ProductParamsBuilder yearlyBuilder = new ProductParamsBuilder();
            yearlyBuilder.productId = "sub_alwaysondisplay_yearly";
            yearlyBuilder.productType = "subs";
            products[2] = yearlyBuilder.build();
            List productList = KotlinIntrinsics.listOf(products);
            // This NotificationFilter only serves as the holder of productList for
            // ProductQueryRequest.
            NotificationFilter paramsBuilder = new NotificationFilter((Object) null);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // All products except play pass ones must share one product type
            HashSet productTypes = new HashSet<>();
            // Example: weekly, monthly and yearly are all "subs", so the set is {subs}, its size
            // is 1 and the check passes; adding an "inapp" product would make the size 2 and
            // throw. Products of type "play_pass_subs" are skipped and may sit beside any type.
            for (ProductParams product : (List<ProductParams>) productList) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.productList = zzai.zzj(productList);
            ProductQueryRequest queryRequest = new ProductQueryRequest(paramsBuilder);

            BillingClientImpl client = BillingManager.billingClient;
            if (client != null) {
                // Each failure branch below calls d on this listener with the result and a new
                // empty list, so the caller always gets a list.
                androidx.core.view.inputmethod.AppResultCallbacks responseListener = new androidx.core.view.inputmethod.AppResultCallbacks(billingManager, 20);
                if (!client.isReady()) {
                    BillingResult result = BillingResults.serviceDisconnected;
                    client.logResultEvent(BillingEventFactory.createResultEvent(2, 7, result));
                    responseListener.d(result, new ArrayList());
                } else if (!client.productDetailsSupported) {
                    zzb.zzk("BillingClient", "Querying product details is not supported.");
                    BillingResult result = BillingResults.featureNotSupported;
                    client.logResultEvent(BillingEventFactory.createResultEvent(20, 7, result));
                    responseListener.d(result, new ArrayList());
                } else if (client.executeAsync(new ProductDetailsTask(client, queryRequest, responseListener, 0), 30000L,
                    new ClockAnimator(0, client, responseListener),
                    Looper.myLooper() == null ? client.uiHandler : new Handler(Looper.myLooper())) == null) {
                    BillingResult result;
                    // Example: a client left at state 0 or 3 (idle or closed) reports
                    // serviceDisconnected; one still at 1 or 2 reports asyncFailed.
                    if (client.connectionState != 0 && client.connectionState != 3) {
                        result = BillingResults.asyncFailed;
                    } else {
                        result = BillingResults.serviceDisconnected;
                    }
                    client.logResultEvent(BillingEventFactory.createResultEvent(25, 7, result));
                    responseListener.d(result, new ArrayList());
                }
            }
            // Called once the query has been started or has failed, and also when billingClient is
            // null, so it never waits for the product details.
            this.listener.onSetupFinished();
        } else {
            // A failed setup only logs its debugMessage; onSetupFinished is not called on this
            // path.
            Log.e("RealBillingManager", "Billing setup failed: " + billingResult.debugMessage);
        }
    }

}
