package app.billing;

import android.app.Activity;

import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import androidx.constraintlayout.helper.widget.ActionRunnable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument counterpart of ResultHandler: kind picks the branch and the type of target.
 * The library-internal kinds R8 merged in here are kept in internals/BillingListener (out of the build).
 */
public final class BillingListener extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public BillingListener(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Activity activity = (InApPurchaseActivity) target;
                // The ActionRunnable instance runs on the UI thread, not on the calling thread.
                activity.runOnUiThread(new ActionRunnable(activity, 23));
                return Unit.INSTANCE;
            }
            default:
                return target;
        }
    }
}
