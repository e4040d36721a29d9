package app.billing;

import android.util.Log;

import outcome.UnitResult;

import callbacks.BillingSetupListener;

import functions.LambdaBase;

public final class ProductIds extends LambdaBase implements BillingSetupListener {
    /**
     * Shared instance. invoke only logs that billing setup has finished and returns Unit.
     */
    public static final ProductIds INSTANCE = new ProductIds(0);

    @Override
    public final Object invoke() {
        Log.d("InApPurchaseActivity", "Billing client connection setup complete.");
        return UnitResult.INSTANCE;
    }

    public ProductIds(int i) {
        super(i);
    }
}
