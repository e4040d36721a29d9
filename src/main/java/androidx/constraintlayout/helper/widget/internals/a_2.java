/*
 * Runs one of twenty-one small actions on c_3, chosen by the id in b. The actions cover androidx
 * Fragment transitions, Room's InvalidationTracker, Lottie result tasks, AppLovin views and SDK
 * classes, Material carousel, side sheet, scrim and text-field delegates, a Dependencies holder
 * and a SyncController. Each case casts c_3 to its own type, so the id and the target type must
 * match or run() throws a ClassCastException. Most cases only forward to a method of the target's
 * class; the rest do their work inline, some under locks on the target.
 */
package androidx.constraintlayout.helper.widget.internals;

import scrim.ScrimAnimator;
import scrim.ScrimHolder;

import app.scheduler.Dependencies;

import executor.SerialExecutor;

import app.billing2.BillingManager;

import textinput.DropdownMenuDelegate;
import textinput.IconToggleDelegate;

import databinding.ActivityPurchaseBinding;

import text.split.TextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import collections.ListUtils;

import android.util.Log;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransition;
import androidx.room.InvalidationTracker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.f_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import animation.CompositionFactory;
import animation.ResultTask;
import animation.TaskListener;
import animation.TaskResult;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import animutil.AnimLogger;
import animutil.StreamUtils;

import pricing.PhaseList;

import shared.OfferInfo;
import shared.PhaseInfo;
import shared.ProductInfo;
import shared.SettleTracker;

import sync.SyncController;

/**
 * The library-internal actions that R8 merged into
 * androidx.constraintlayout.helper.widget.ActionRunnable, kept apart from its app action (the subscription price fill, which stays in that class): androidx
 * Fragment transitions, Room's InvalidationTracker, Lottie tasks, AppLovin SDK internals, Material
 * side sheet, carousel and text-field delegates, Firebase datatransport and installations. Nothing
 * in the app reaches them and they call those libraries' private members, so this file stays out
 * of the build (pom.xml).
 */
public final class a_2 implements Runnable {
    // selects which action run() performs
    public final int b;
    // the object the selected action works on
    public final Object c_3;

    /**
     * Takes the target first and the id second, the reverse of the field order; neither is checked
     * until run().
     */
    public a_2(Object target, int actionId) {
        this.b = actionId;
        this.c_3 = target;
    }

    @Override
    public final void run() {
        try {
            // There is no default case, so 16, 0 and any id outside 1 to 22 return without doing
            // anything.
            switch (this.b) {
                case 1:
                    ArrayList arrayList = (ArrayList) this.c_3;
                    // A null list fails with a NullPointerException naming $transitioningViews
                    // before FragmentTransition.c is reached.
                    Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                    FragmentTransition.c(4, arrayList);
                    return;
                case 2:
                    Fragment.b((Fragment) this.c_3);
                    return;
                case 3:
                    InvalidationTracker invalidationTracker = (InvalidationTracker) this.c_3;
                    // The whole reset runs under the tracker's n lock, with the table tracker's
                    // own lock taken inside it, so both are held while the table tracker's state
                    // changes.
                    synchronized (invalidationTracker.n) {
                        invalidationTracker.h = false;
                        InvalidationTracker.ObservedTableTracker tableTracker = invalidationTracker.j;
                        synchronized (tableTracker) {
                            // Every entry of the table tracker's b array goes back to false and d
                            // is set to true.
                            Arrays.fill(tableTracker.b, false);
                            tableTracker.d = true;
                        }
                        Closeable closeable = invalidationTracker.i;
                        if (closeable != null) {
                            // close() may throw IOException, a checked exception. It leaves run()
                            // through rethrow, and the synchronized blocks release both locks on
                            // the way out.
                            closeable.close();
                        }
                    }
                    return;
                case 4:
                    InputStream inputStream = (InputStream) this.c_3;
                    HashMap hashMap = CompositionFactory.taskCache;
                    // The stream is closed through StreamUtils.closeQuietly, and nothing else is
                    // done with it.
                    StreamUtils.closeQuietly(inputStream);
                    return;
                case 5:
                    ResultTask resultTask = (ResultTask) this.c_3;
                    TaskResult taskResult = resultTask.result;
                    // With no result yet, no listener is called. A non-null value goes to the
                    // success listeners; otherwise the stored exception goes to the failure
                    // listeners.
                    if (taskResult != null) {
                        Object obj = taskResult.value;
                        if (obj != null) {
                            synchronized (resultTask) {
                                // Iterating a fresh copy lets a listener add or remove listeners
                                // during onResult without disturbing this loop. The loop runs
                                // while holding the task's lock.
                                for (Iterator iterator = new ArrayList<>(resultTask.successListeners).iterator(); iterator.hasNext();) {
                                    TaskListener listener = (TaskListener) iterator.next();
                                    listener.onResult(obj);
                                }
                            }
                        } else {
                            Throwable th = taskResult.exception;
                            synchronized (resultTask) {
                                ArrayList failureListeners = new ArrayList<>(resultTask.failureListeners);
                                // With no failure listeners, the error is logged as a warning
                                // instead of reaching anyone.
                                if (failureListeners.isEmpty()) {
                                    AnimLogger.warning("Lottie encountered an error but no failure listener was added:", th);
                                } else {
                                    for (TaskListener listener : (ArrayList<TaskListener>) failureListeners) {
                                        listener.onResult(th);
                                    }
                                }
                            }
                        }
                    }
                    return;
                case 6:
                    AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.c_3);
                    return;
                case 7:
                    com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) this.c_3);
                    return;
                case 8:
                    MessagingServiceImpl.c((AppLovinCommunicatorMessage) this.c_3);
                    return;
                case 9:
                    com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.c_3);
                    return;
                case 10:
                    f_2.a((f_2) this.c_3);
                    return;
                case 11:
                    k_2.b((k_2) this.c_3);
                    return;
                case 12:
                    MaxNativeAdView.c((MaxNativeAdView) this.c_3);
                    return;
                case 13:
                    MaxAdPlacer.c((MaxAdPlacer) this.c_3);
                    return;
                case 14:
                    Dependencies dependencies = (Dependencies) this.c_3;
                    dependencies.getClass();
                    // The new task is handed to the executor held in dependencies.executor rather
                    // than run here.
                    androidx.core.view.inputmethod.AppResultCallbacks task = new androidx.core.view.inputmethod.AppResultCallbacks(dependencies, 9);
                    ((SerialExecutor) dependencies.executor).execute(task);
                    return;
                case 15:
                    ((CarouselLayoutManager) this.c_3).r0();
                    return;
                case 17:
                    ScrimHolder scrimHolder = (ScrimHolder) this.c_3;
                    ScrimAnimator scrimAnimator = scrimHolder.animator;
                    // With no animator set, nothing happens.
                    if (scrimAnimator != null) {
                        scrimAnimator.animate(scrimHolder.startValue, scrimHolder.endValue, true);
                    }
                    return;
                case 18:
                    SettleTracker settleTracker = (SettleTracker) this.c_3;
                    // The settling flag is cleared before either branch below runs.
                    settleTracker.settling = false;
                    ViewDragHelper dragHelper = ((SideSheetBehavior) settleTracker.behavior).k;
                    // While the drag helper's h() reports true, settling continues toward
                    // targetState. Otherwise x(targetState) is called only when the behavior's j
                    // equals 2, and any other j leaves it as is.
                    if (dragHelper != null && dragHelper.h()) {
                        settleTracker.continueSettling(settleTracker.targetState);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) settleTracker.behavior;
                        if (behavior.j == 2) {
                            behavior.x(settleTracker.targetState);
                        }
                    }
                    return;
                case 19:
                    ((IconToggleDelegate) this.c_3).setIconActive(true);
                    return;
                case 20:
                    DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) this.c_3;
                    // The popup state is read once, so the end icon and the dropdownPopupShowing
                    // flag are set from the same value.
                    boolean popupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                    dropdownDelegate.setEndIconChecked(popupShowing);
                    dropdownDelegate.dropdownPopupShowing = popupShowing;
                    return;
                case 21:
                    ((TextInputLayout) this.c_3).f.requestLayout();
                    return;
                case 22:
                    SyncController syncController = (SyncController) this.c_3;
                    Object lock = SyncController.lock;
                    // Calls sync with false without holding SyncController.lock.
                    syncController.sync(false);
                    return;
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    // passes checked exceptions (such as from Closeable.close) through run() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the throwable as is; the return type only serves the throw
        // rethrow(...) form at the call site.
        throw (T) thrown;
    }
}
