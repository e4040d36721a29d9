/*
 * Deferred inflate step with type code 0 that forwards the activity, saved state and inflate
 * extras to onInflate on the LifecycleDelegate in helper.a.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateTask implements LifecycleTask {
    public final Bundle inflateExtras;
    public final Bundle savedState;
    public final Activity activity;

    public final DeferredLifecycleHelper helper;

    public InflateTask(DeferredLifecycleHelper helper, Activity activity, Bundle savedState, Bundle inflateExtras) {
        this.helper = helper;
        this.activity = activity;
        this.savedState = savedState;
        this.inflateExtras = inflateExtras;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void execute() {
        // Read at execute time, so the task can be built before helper.a holds a delegate,
        // provided it is set before execute.
        final LifecycleDelegate delegate = helper.a;
        final Activity activity = this.activity;
        final Bundle savedState = this.savedState;
        final Bundle inflateExtras = this.inflateExtras;
        delegate.onInflate(activity, savedState, inflateExtras);
    }
}
