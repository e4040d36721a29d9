package app.jalnetor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The close button of a home-screen dialog: mode 0 the drawer's policy dialog, mode 1 the GPS
 * promotion popup. Both close their dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * activity and mode are kept, but onClick closes the dialog the same way in both modes.
     */
    public final Activity activity;
    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(Activity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Closing is the whole action, so no other state changes on this button.
        dialog.dismiss();
    }
}
