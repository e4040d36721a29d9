/*
 * One Function1 class covers several callbacks, and kind picks the branch. Kind 0 turns a failed
 * BillingResult into a long toast plus an error log. Kind 2 checks its argument for null, then
 * runs target as a Function0 and ignores the argument. Kind 3 passes a new StringBuilder, target
 * as a String and the line to DateFormatHelper.appendStringsToBuilder. Any other kind returns
 * Unit.
 */
package app.billing;

import android.util.Log;
import android.widget.Toast;

import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import app.util.DateFormatHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * One class serves several one-argument callbacks: kind picks the branch, and target is cast to a
 * different type in each branch.
 * The library-internal kinds R8 merged in here are kept in internals/ResultHandler (out of the build).
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(Object obj, int i) {
        // Arity 1 matches invoke(Object).
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by kind 0 and by any kind that no case matches.
        Unit unitResult = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                BillingResult billingResult = (BillingResult) obj;

                Intrinsics.checkNotNullParameter(billingResult, "billingResult");

                InApPurchaseActivity activity = (InApPurchaseActivity) target;
                activity.getClass();

                // These are the Play Billing response codes: 0 is OK, 1 is user canceled, 6 is a
                // general error and 7 is item already owned.
                int responseCode = billingResult.responseCode;
                if (responseCode == 0) {

                }
                else {

                    String errorMessage;
                    // For example, code 7 shows "Item already owned". A code with no case, such as
                    // 3, falls to "Unknown error".
                    switch (responseCode) {
                        case 7:
                            errorMessage = "Item already owned";
                            break;
                        case 6:
                            errorMessage = "Error occurred during purchase";
                            break;
                        case 1:
                            errorMessage = "Purchase canceled by user";
                            break;
                        default:
                            errorMessage = "Unknown error";
                            break;
                    }
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                    // The toast shows only the short mapped text, while the log gets the library's
                    // debugMessage for diagnosis.
                    Log.e("InApPurchaseActivity", "Purchase failed: " + billingResult.debugMessage);

                }
                return unitResult;
            }
            case 2: {

                Intrinsics.checkNotNullParameter(obj, "it");

                // Whatever the wrapped Function0 returns is passed back unchanged.
                return ((Function0) this.target).invoke();
            }
            case 3: {
                String line = (String) obj;

                Intrinsics.checkNotNullParameter(line, "line");

                return DateFormatHelper.appendStringsToBuilder(
                        new StringBuilder(), (String) target, line
                );
            }
        }
        return unitResult;
    }

}
