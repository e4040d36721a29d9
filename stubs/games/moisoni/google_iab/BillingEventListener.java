package games.moisoni.google_iab;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for the BillingConnector library's event listener: purchases made and billing errors.
 */
public interface BillingEventListener {
    void onProductsPurchased(List<Purchase> purchases);

    void onBillingError(BillingConnector billingConnector, BillingResult response);
}
