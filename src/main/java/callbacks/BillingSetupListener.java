package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback of the billing screens (a Kotlin "() -> Unit"): invoke() runs it.
 * BillingManager2 calls it as onSetupFinished() once the billing setup is done.
 */
public interface BillingSetupListener extends Function0 {
    default void onSetupFinished() {
        invoke();
    }
}
