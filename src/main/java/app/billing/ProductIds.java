package app.billing;

import android.util.Log;

import kotlin.Unit;

import callbacks.BillingSetupListener;

import kotlin.jvm.internal.Lambda;

public final class ProductIds extends Lambda implements BillingSetupListener {
    /**
     * Shared instance. invoke only logs that billing setup has finished and returns Unit.
     */
    public static final ProductIds INSTANCE = new ProductIds(0);

    @Override
    public final Object invoke() {
        Log.d("InApPurchaseActivity", "Billing client connection setup complete.");
        return Unit.INSTANCE;
    }

    public ProductIds(int i) {
        super(i);
    }
}
