/*
 * A shared no-argument callback that logs, at debug level, that the billing client connection
 * setup finished, then returns Unit.
 */
package app.billing;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProductIds extends Lambda implements Function0 {
    /**
     * Built with arity 0, which matches invoke taking no arguments.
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
