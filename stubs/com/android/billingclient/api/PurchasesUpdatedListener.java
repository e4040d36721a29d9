package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's purchase callback: the result of a billing flow.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
