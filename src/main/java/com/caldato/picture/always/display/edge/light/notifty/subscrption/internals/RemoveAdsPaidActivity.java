/*
 * On a tap of the buy button, looks up one fixed product id among the connector's fetched products
 * and wraps its ProductDetails in a ProductDetailsParams. It then fills BillingFlowParams field by
 * field, running consistency checks along the way: a non-empty list, no null entries, matching d_3
 * strings and matching b() values. It hands the result to the connector's billing client. Nothing
 * happens when isProductReady is false, and a log line is written only when the product is absent
 * from the list and logging is on. Any failed check throws IllegalArgumentException out of
 * onClick.
 */
package com.caldato.picture.always.display.edge.light.notifty.subscrption.internals;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.gladeapps.alwayson.display.amoled.screen.clock.edgelighting.R;
import com.caldato.picture.always.display.edge.light.notifty.update.ListClocks.WatchesListActivity;

import purchase.PurchaseListener;

import collect.SingleItemList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import billing.BillingConnector;
import billing.ProductIdFilter;

import billinginternal.ArrayFrozenList;
import billinginternal.FrozenList;
import billinginternal.FrozenListIterator;
import billinginternal.ParamChecks;

import billingmodels.ProductInfo;

import ads.AdPolicy;
import appstate.AppState;

/**
 * The library code that R8 inlined into RemoveAdsPaidActivity's buy button, kept apart from the
 * screen (which now calls the Play Billing stand-in's public API): BillingConnector's purchase()
 * and Play Billing's BillingFlowParams builders and checks. Those libraries are not served and the
 * code reads their private members, so this file stays out of the build (pom.xml).
 */
public class RemoveAdsPaidActivity extends AppCompatActivity {

    public ImageView cancelImage;
    public TextView lifetimeText;
    public Button freeTrialButton;
    /**
     * Read on each tap through RemoveAdsPaidActivity.this, so replacing it later changes which
     * connector the next tap uses.
     */
    public BillingConnector billingConnector;


    public AdPolicy sharedStore;
    public static boolean launchWatchListOnPurchase = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        freeTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingConnector billingConnector;
                billingConnector = RemoveAdsPaidActivity.this.billingConnector;

                // The ready check, the stream filter and so the launched purchase all key on this
                // one string.
                String productId = "aod_glad_iap";
                // When the product is not ready, the tap is ignored with no log line and no
                // message.
                if (billingConnector.isProductReady(productId)) {
                    // findFirst stops at the first entry the filter accepts, so any later
                    // duplicate of the id is never used.
                    Optional<ProductInfo> productDetailsWrapper = billingConnector.fetchedProductInfoList
                            .stream()
                            .filter(new ProductIdFilter(productId))
                            .findFirst();
                    if (productDetailsWrapper.isPresent()) {
                        ProductInfo productDetails = productDetailsWrapper.get();
                        ProductDetails pb = productDetails.productDetails;
                        SingleItemList productDetalisParams;
                        // For a d_3 of "subs" with a non-null j, builder.b is filled from c of j's
                        // first entry; an empty j throws IndexOutOfBoundsException at that get(0).
                        // Any other product takes the else branch.
                        if (pb.d_3.equals("subs")
                                && pb.j != null
                        ) {
                            BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder(null);
                            builder.setProductDetails(pb);
                            builder.b = ((ProductDetails.SubscriptionOfferDetails) pb.j.get(0)).c;
                            ParamChecks.checkNotNull(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                            ParamChecks.checkNotNull(builder.b, "offerToken is required for constructing ProductDetailsParams.");
                            productDetalisParams = SingleItemList.of(new BillingFlowParams.ProductDetailsParams(builder));
                        }
                        else {
                            // Same as the branch above, except that builder.b is not assigned
                            // here, yet the same builder.b check still runs after it.
                            BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder(null);
                            builder.setProductDetails(pb);
                            ParamChecks.checkNotNull(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                            ParamChecks.checkNotNull(builder.b, "offerToken is required for constructing ProductDetailsParams.");
                            productDetalisParams = SingleItemList.of(new BillingFlowParams.ProductDetailsParams(builder));
                        }

                        // Build and validate the billing flow parameters, then launch the purchase.
                        BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder(null);
                        {
                            FrozenList detailsParamsList;
                            BillingFlowParams.ProductDetailsParams productDetailsParams;
                            boolean hasValue;
                            ArrayList emptyParamsList;
                            int i;
                            String packageName;
                            String otherPackageName;
                            // Its fields are assigned one by one below rather than produced by a
                            // build call.
                            BillingFlowParams billingFlowParams = new BillingFlowParams(null);
                            // Copies the params into a mutable ArrayList stored as flowBuilder.a;
                            // every later check reads flowBuilder.a.
                            ArrayList paramsList = new ArrayList(productDetalisParams);
                            flowBuilder.a = paramsList;
                            // hasValue is true when the copied list has any entry; an empty list
                            // skips everything and reaches the final else, which throws.
                            if (!paramsList.isEmpty()) {
                                hasValue = true;
                            } else {
                                hasValue = false;
                            }
                            if (hasValue) {
                                productDetailsParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(0);
                                // Every entry is null-checked. Each entry after the first must
                                // have the first entry's d_3 unless its own d_3 is
                                // "play_pass_subs"; entry 0 gets only the null check.
                                for (i = 0; i < flowBuilder.a.size(); i++) {
                                    BillingFlowParams.ProductDetailsParams productDetailsParams2 = (BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(i);
                                    if (productDetailsParams2 != null) {
                                        if (i != 0 && !productDetailsParams2.a.d_3.equals(productDetailsParams.a.d_3) && !productDetailsParams2.a.d_3.equals("play_pass_subs")) {
                                            throw new IllegalArgumentException("All products should have same ProductType.");
                                        }
                                    } else {
                                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                    }
                                }
                                // Each entry's b() must equal the first entry's b(), unless the
                                // first entry or that entry has d_3 "play_pass_subs". The loop
                                // includes entry 0, which always matches itself.
                                packageName = productDetailsParams.a.b();
                                for (BillingFlowParams.ProductDetailsParams productDetailsParams2 : (List<BillingFlowParams.ProductDetailsParams>) flowBuilder.a) {
                                    if (!productDetailsParams.a.d_3.equals("play_pass_subs") && !productDetailsParams2.a.d_3.equals("play_pass_subs")) {
                                        otherPackageName = productDetailsParams2.a.b();
                                        if (!packageName.equals(otherPackageName)) {
                                            throw new IllegalArgumentException("All products must have the same package name.");
                                        }
                                    }
                                }
                                // True only when the list is non-empty and the first entry's b()
                                // is a non-empty string.
                                billingFlowParams.a = hasValue && !((BillingFlowParams.ProductDetailsParams) flowBuilder.a.get(0)).a.b().isEmpty();
                                billingFlowParams.b = null;
                                billingFlowParams.c = null;
                                BillingFlowParams.SubscriptionUpdateParams.Builder builder = flowBuilder.b;
                                // getClass throws NullPointerException when flowBuilder.b is null,
                                // stopping the flow before anything is launched.
                                builder.getClass();
                                // Both isEmpty calls receive null, which TextUtils counts as
                                // empty. The first call sets i to 0 and hasValue to true, and the
                                // second sets hasValue back to false. So the "not both" check
                                // below never throws, and the next check throws exactly when
                                // builder.a is false.
                                if (!TextUtils.isEmpty(null)) {
                                    i = 0;
                                    hasValue = false;
                                } else {
                                    i = 0;
                                    hasValue = true;
                                }
                                if (TextUtils.isEmpty(null)) {
                                    hasValue = false;
                                }
                                if (i != 0 && hasValue) {
                                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                }
                                if (!builder.a && i == 0 && !hasValue) {
                                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                                }
                                // Built with null and zero fields, then stored as
                                // billingFlowParams.d.
                                BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams(null);
                                subscriptionUpdateParams.a = null;
                                subscriptionUpdateParams.c = 0;
                                subscriptionUpdateParams.d = 0;
                                subscriptionUpdateParams.b = null;
                                billingFlowParams.d = subscriptionUpdateParams;
                                emptyParamsList = new ArrayList();
                                billingFlowParams.f = emptyParamsList;
                                billingFlowParams.g = false;
                                List<BillingFlowParams.ProductDetailsParams> list = flowBuilder.a;
                                // A null flowBuilder.a would fall back to the shared
                                // ArrayFrozenList.EMPTY; here it was assigned above, so the copy
                                // branch runs.
                                if (list != null) {
                                    detailsParamsList = FrozenList.copyOf(list);
                                } else {
                                    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                                    detailsParamsList = ArrayFrozenList.EMPTY;
                                }
                                billingFlowParams.e = detailsParamsList;
                                // The activity is passed as the host for the purchase screen; the
                                // value launchBillingFlow returns is not read here.
                                billingConnector.billingClient.launchBillingFlow(RemoveAdsPaidActivity.this, billingFlowParams);
                            } else {
                                // Reached only when the params list was empty.
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                        }
                    } else {
                        // Reached when the product counted as ready but no fetched entry passed
                        // the filter; with logging off, the tap does nothing visible.
                        if (billingConnector.loggingEnabled) {
                            Log.d("BillingConnector", "Billing client can not launch billing flow because product details are missing");
                        }
                    }
                }


            }
        });
    }
}
