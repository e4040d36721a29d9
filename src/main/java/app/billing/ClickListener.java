/*
 * Handles every button on the purchase screen with one listener class, where mode is fixed at
 * construction and picks the action. The plan buttons only record a choice through selectPlan, and
 * the subscribe button (mode 0) later hands that stored choice to the purchase manager.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

/**
 * The purchase screen's buttons: 0 subscribe to the chosen plan, 1 weekly, 2 monthly, 3 yearly
 * plan, 4 close, 5 privacy policy, 6 terms (the app's policy document).
 */
public final class ClickListener implements View.OnClickListener {
    public final InApPurchaseActivity activity;
    public final int mode;

    public ClickListener(InApPurchaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Subscribes to whatever plan the last plan button stored, or to the initial value
                // of selectedPlan if no plan button was pressed.
                activity.purchaseManager.subscribe(activity.selectedPlan);
                return;
            case 1:
                activity.selectPlan("sub_alwaysondisplay_weekly");
                return;
            case 2:
                activity.selectPlan("sub_alwaysondisplay_monthly");
                return;
            case 3:
                activity.selectPlan("sub_alwaysondisplay_yearly");
                return;
            case 4:
                activity.finish();
                return;
            default:
                // Modes 5, 6 and any other value not listed all land here and open the same
                // document. If no activity can handle the view intent, the exception is swallowed
                // and the click does nothing.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit")));
                } catch (ActivityNotFoundException e) {
                    // no browser: nothing to open the document with
                }
        }
    }
}
