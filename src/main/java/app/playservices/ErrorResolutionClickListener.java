/*
 * Dialog button handler that closes the dialog and then starts the Google Play services error
 * resolution flow through an activity result launcher, so the outcome returns to that launcher's
 * callback.
 */
package app.playservices;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.GoogleApiAvailability;

public final class ErrorResolutionClickListener implements DialogInterface.OnClickListener {
    public final GoogleApiAvailability apiAvailability;
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultLauncher resolutionLauncher;

    public ErrorResolutionClickListener(GoogleApiAvailability googleApiAvailability, Activity activity, int requestCode, ActivityResultLauncher activityResultLauncher) {
        this.apiAvailability = googleApiAvailability;
        this.activity = activity;
        this.requestCode = requestCode;
        this.resolutionLauncher = activityResultLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The stored int is passed as the error code to resolve, and 0 as the request code.
        PendingIntent errorResolutionPendingIntent = this.apiAvailability.getErrorResolutionPendingIntent(this.activity, this.requestCode, 0);
        // A null PendingIntent means no resolution is available, so only the dismissal takes
        // effect.
        if (errorResolutionPendingIntent == null) {
            return;
        }
        // The PendingIntent's IntentSender is wrapped in an IntentSenderRequest, the form the
        // launcher accepts.
        IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(errorResolutionPendingIntent.getIntentSender()).build();
        this.resolutionLauncher.launch(intentSenderRequest);
    }
}
