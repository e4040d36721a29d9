/*
 * Deferred create step with type code 1 that replays onCreate, with the saved Bundle, on the
 * LifecycleDelegate read from helper.a.
 */
package lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateTask implements LifecycleTask {
    public final Bundle savedState;

    public final DeferredLifecycleHelper helper;

    public CreateTask(DeferredLifecycleHelper helper, Bundle savedState) {
        this.helper = helper;
        this.savedState = savedState;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void execute() {
        // The delegate is read when execute runs, not at construction, so helper.a must be set by
        // then.
        LifecycleDelegate delegate = helper.a;
        delegate.onCreate(savedState);
    }
}
