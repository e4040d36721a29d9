/*
 * Deferred start or resume step that forwards to the LifecycleDelegate in helper.a and reports a
 * type code matching the call it makes.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartResumeTask implements LifecycleTask {

    public final DeferredLifecycleHelper helper;

    // 0 forwards onStart, any other value forwards onResume.
    public final int kind;

    public StartResumeTask(DeferredLifecycleHelper helper, int n) {
        this.kind = n;
        this.helper = helper;
    }

    @Override
    public final int getType() {
        // Type 4 goes with onStart and 5 with onResume, following 0, 1 and 2 used by the inflate,
        // create and create-view tasks.
        switch (kind) {
            case 0: {
                return 4;
            }
            default: {
                return 5;
            }
        }
    }

    @Override
    public final void execute() {
        final int kind = this.kind;
        final DeferredLifecycleHelper helper = this.helper;
        switch (kind) {
            case 0: {
                // helper.a is read at run time, so it must be set before execute is called.
                final LifecycleDelegate delegate = helper.a;
                delegate.onStart();
                return;
            }
            default: {
                final LifecycleDelegate delegate2 = helper.a;
                delegate2.onResume();
                return;
            }
        }
    }
}
