package app.jalnetor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.PrivacyPolicyScreenActivity;

/**
 * ViewTreeObserver scroll listener for PrivacyPolicyScreenActivity.
 * Checks the agree box once the user has scrolled to the bottom of the policy scroll view.
 */
public final class PrivacyScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final PrivacyPolicyScreenActivity activity;

    public PrivacyScrollListener(PrivacyPolicyScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        ViewGroup scrollView = activity.policyScroll;
        View child = scrollView.getChildAt(0);
        // diff is how far the content extends below the visible area. For example, a child bottom
        // of 2000, height 800 and scrollY 1200 give 0, so the box is checked.
        int diff = child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
        // The box is only ever set to checked here, never unchecked, so scrolling back up keeps it
        // ticked.
        if (diff <= 0) {
            activity.agreeCheckBox.setChecked(true);
        }
    }
}
