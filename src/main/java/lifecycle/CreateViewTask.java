/*
 * Deferred view-creation step with type code 2. It asks the LifecycleDelegate in helper.a for a
 * view and places it in the frame, after clearing whatever the frame held.
 */
package lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateViewTask implements LifecycleTask {
    public final Bundle savedState;
    public final ViewGroup container;
    public final LayoutInflater inflater;
    public final FrameLayout frame;

    public final DeferredLifecycleHelper helper;

    public CreateViewTask(DeferredLifecycleHelper helper, FrameLayout frame, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.helper = helper;
        this.frame = frame;
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedState;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void execute() {
        final ViewGroup frame = this.frame;
        // Clearing first means a repeated run replaces the frame's content instead of stacking a
        // second view.
        frame.removeAllViews();
        final LifecycleDelegate delegate = helper.a;
        final LayoutInflater inflater = this.inflater;
        final ViewGroup container = this.container;
        final Bundle savedState = this.savedState;
        // The inflater, container and saved state are passed exactly as they were captured at
        // construction.
        final View onCreateView = delegate.onCreateView(inflater, container, savedState);
        frame.addView(onCreateView);
    }
}
