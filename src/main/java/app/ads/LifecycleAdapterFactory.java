/*
 * Abstract base with no members that joins LifecycleObserver and ActivityLifecycleCallbacks,
 * leaving every callback to subclasses.
 */
package app.ads;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

public abstract class LifecycleAdapterFactory implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
}
