/*
 * Ignores every dialog button click, so pressing the button only closes the dialog, as AlertDialog
 * buttons do.
 */
package app.settings;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
