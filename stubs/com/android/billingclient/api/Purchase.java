package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's Purchase: a purchase as the store describes it in JSON (productId or
 * productIds, purchaseState: 0 purchased, 4 pending). The app reads the parsed JSON as the field c.
 */
public class Purchase {
    public final JSONObject c;

    /**
     * The signature is ignored here; Play Billing's Purchase keeps it for getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.c = new JSONObject(jsonPurchaseInfo);
    }
}
