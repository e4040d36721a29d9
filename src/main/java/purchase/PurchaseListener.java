package purchase;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.RemoveAdsPaidActivity;

import java.util.List;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;

/**
 * Billing events of the one-time "remove ads" screen: a purchase marks the app purchased and
 * leaves the screen; errors are logged.
 */
public final class PurchaseListener implements BillingEventListener {
    public final RemoveAdsPaidActivity activity;

    public PurchaseListener(RemoveAdsPaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductsPurchased(List<Purchase> purchases) {
        // The list is not read, so any purchase event marks the app purchased, whatever it holds.
        activity.markPurchasedAndExit();
    }

    @Override
    public void onBillingError(BillingConnector billingConnector, BillingResult response) {
        // Only logged: the screen stays open and nothing is marked.
        Log.d("RemoveAdsPaidActivity", "Billing error: " + response);
    }
}
