/*
 * Shows a paywall screen for one product, "aod_glad_iap", and sells it through a BillingConnector
 * created in onCreate, with a PurchaseListener as its event listener. Tapping the trial button
 * looks up the fetched product info, builds billing flow parameters and launches the Google Play
 * purchase flow; the cancel image and back press just close the screen. markPurchasedAndExit
 * stores a purchased flag in shared preferences, then either opens WatchesListActivity or only
 * finishes, depending on the static launchWatchListOnPurchase flag. onDestroy ends the billing
 * client connection if it is ready.
 */
package com.caldato.picture.always.display.edge.light.notifty.subscrption;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.ProductIdFilter;

import games.moisoni.google_iab.models.ProductInfo;

import app.settings.BlockerPrefs;
import appstate.AppState;

public class RemoveAdsPaidActivity extends AppCompatActivity {

    public ImageView cancelImage;
    public TextView lifetimeText;
    public Button freeTrialButton;
    public BillingConnector billingConnector;


    public BlockerPrefs sharedStore;
    /**
     * Static, so one value is shared by every instance; nothing in this class sets it, so by
     * default a purchase only closes the screen.
     */
    public static boolean launchWatchListOnPurchase = false;

    public void markPurchasedAndExit() {
        // Throws NullPointerException if called before onCreate has assigned sharedStore, although
        // the write below goes through the static BlockerPrefs.appContext.
        Objects.requireNonNull(sharedStore);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0).edit();
        editor.putBoolean("isPurchasedglade", true);
        // commit writes synchronously, so the flag is stored before the activity finishes or the
        // next screen starts.
        editor.commit();
        if (launchWatchListOnPurchase) {
            // Set before starting WatchesListActivity so that screen can read it when it is
            // created.
            AppState.fromPurchase = true;
            this.startActivity(new Intent(getBaseContext(),
                    WatchesListActivity.class));
            finish();
        } else {
            finish();
        }
    }



    @Override
    public void onBackPressed() {
        // Leaves without recording anything; only markPurchasedAndExit stores the purchased flag.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_remove_ads);
        // Must run before any call to markPurchasedAndExit, which requires this field to be
        // non-null.
        sharedStore = new BlockerPrefs(this);
        freeTrialButton =  findViewById(R.id.btn3dayFreeTrialSubscription);
        TextView subscriptionTitle =  findViewById(R.id.tvTitleSubscription);
        cancelImage =  findViewById(R.id.ivCancelSubscription);
        lifetimeText =  findViewById(R.id.tv_forlife);

        // Base64-encoded public key.
        final String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjFKNGZzJLEG3xADAJ3HEwzazRmFsV481Vlpi9ydMAZoNC+UDxa5K7WyQG80i2HgJriNNX1AGSNi+Yhij7snOfAAnkyGRpSN1mMfhcXVeFdpiSxsyaIihwmPm5IWbokhQ4wkH6Z1jRmssqMT4Lx18lHU2mmT49SrOAQotpvgZPgtuJzz1YHTODN/ELGQ19XluAP/cRQXow2O3w1cAwmik3dOOFf9StK4wSIoh4IQAyOKe8w93pDEGRMrJVU6mwdIk09D/NlHMGy2Yp38fXQhADTLHKg1d5SAVC5rhGENiTfUCuJBBd3gD3rWKyra78PvazK/7Wqz7a5Qd3u7nJPk48wIDAQAB";

//         Pre-define product IDs.
        List<String> productIDs = new ArrayList<>();
        productIDs.add("aod_glad_iap");

        // Create a new BillingConnector.
        BillingConnector connector = new BillingConnector(this, base64PublicKey);
        // The product list and flags are set before connect() so the connection uses them.
        connector.productIds = productIDs;
        connector.autoAcknowledge = true;
        connector.loggingEnabled = true;
        connector.connect();
        // Kept in a field so the click handler and onDestroy use this same instance.
        billingConnector = connector;
        connector.billingEventListener = new PurchaseListener(this);

        freeTrialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingConnector billingConnector;
                billingConnector = RemoveAdsPaidActivity.this.billingConnector;

                String productId = "aod_glad_iap";
                // If the product is not ready yet, the tap does nothing at all.
                if (billingConnector.isProductReady(productId)) {
                    Optional<ProductInfo> productDetailsWrapper = billingConnector.fetchedProductInfoList
                            .stream()
                            .filter(new ProductIdFilter(productId))
                            .findFirst();
                    if (productDetailsWrapper.isPresent()) {
                        ProductInfo productDetails = productDetailsWrapper.get();
                        ProductDetails pb = productDetails.productDetails;
                        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        builder.setProductDetails(pb);
                        // Subscription products need an offer token, and the first offer in the
                        // list is used. Other product types are built without one.
                        if (pb.getProductType().equals("subs") && pb.getSubscriptionOfferDetails() != null) {
                            builder.setOfferToken(pb.getSubscriptionOfferDetails().get(0).getOfferToken());
                        }
                        // Build and validate the billing flow parameters, then launch the purchase.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(builder.build())).build();
                        // The flow is launched against this activity, and its result is reported
                        // through the connector rather than returned here.
                        billingConnector.billingClient.launchBillingFlow(RemoveAdsPaidActivity.this, billingFlowParams);
                    } else {
                        // When product details are missing, the failure is only logged, and only
                        // when logging is enabled.
                        if (billingConnector.loggingEnabled) {
                            Log.d("BillingConnector", "Billing client can not launch billing flow because product details are missing");
                        }
                    }
                }


            }
        });
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without a purchase, the same as a back press.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The connector may be null if the activity is destroyed before onCreate assigns it, and
        // endConnection is only called on a client that reports ready.
        if (billingConnector != null) {
            // End connection and release resources.
            if (billingConnector.billingClient != null) {
                if (billingConnector.billingClient.isReady()) {
                    if (billingConnector.loggingEnabled) {
                        Log.d("BillingConnector", "BillingConnector instance release: ending connection...");
                    }
                    billingConnector.billingClient.endConnection();
                }
            }
        }
    }
}
