/*
 * Cancels the dialog when its button is pressed, whichever button index arrives.
 */
package alarm.dialog;

import android.content.DialogInterface;

import com.ixdario.activities.AlarmActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int marker = AlarmActivity.STATIC_MARKER;
        dialogInterface.cancel();
    }
}
