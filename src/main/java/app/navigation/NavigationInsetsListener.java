/*
 * On each global layout, finds where the NavigationView sits on screen and turns on the inset
 * foreground for each screen edge it touches. The top check also sets the header's top padding.
 * The bottom and right checks compare against the window size of the Activity found by unwrapping
 * the view's context.
 */
package app.navigation;

import app.insets.InsetHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.material.navigation.NavigationView;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navView;

    public NavigationInsetsListener(NavigationView navView) {
        this.navView = navView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect;
        NavigationView navView = this.navView;
        navView.getLocationOnScreen(navView.n);
        int[] iArr = navView.n;
        // Touching the top means a screen y of 0.
        boolean z = iArr[1] == 0;
        InsetHolder insetHolder = navView.k;
        // The padding is reset only when the cached top state changes. The top padding is B only
        // at the top with no children in c, otherwise 0, and the bottom padding is kept.
        if (insetHolder.z != z) {
            insetHolder.z = z;
            insetHolder.b.setPadding(0, (!z || insetHolder.c.getChildCount() > 0) ? 0 : insetHolder.B, 0, insetHolder.b.getPaddingBottom());
        }

        navView.setDrawTopInsetForeground(z && navView.q);

        boolean z2 = true;
        // Left counts when the view starts at x 0 or its right edge sits at x 0, for example width
        // 300 at x -300.
        navView.setDrawLeftInsetForeground(iArr[0] == 0 || navView.getWidth() + iArr[0] == 0);
        Context context = navView.getContext();
        Activity activity;
        while (true) {
            // Activity is itself a ContextWrapper, so wrappers are peeled off until an Activity
            // appears. A context that isn't a wrapper ends the search with null, which leaves the
            // bottom and right flags unchanged.
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 30) {  // Android 11+: use the current window metrics
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                rect = windowManager.getCurrentWindowMetrics().getBounds();
            } else {
                Display defaultDisplay = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                rect = new android.graphics.Rect();
                rect.right = point.x;
                rect.bottom = point.y;
            }
            boolean z3 = rect.height() - navView.getHeight() == iArr[1];
            boolean z4 = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navView.setDrawBottomInsetForeground(z3 && z4 && navView.r);
            // Right counts when x equals the window width or the view's right edge meets it, for
            // example window width 1080, view width 300, x 780.
            if (rect.width() != iArr[0] && rect.width() - navView.getWidth() != iArr[0]) {
                z2 = false;
            }
            navView.setDrawRightInsetForeground(z2);
        }
    }
}
