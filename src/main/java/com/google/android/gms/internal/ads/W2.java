package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.safedk.android.utils.Logger;

/**
 * "Go to settings" of the home screen's protected-apps dialog: opens the maker's screen and
 * stores "skipProtectedAppCheck", so the dialog is not offered again.
 */
public final class W2 implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Intent intent;
    public final SharedPreferences.Editor editor;

    public W2(Activity activity, Intent intent, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.intent = intent;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If starting throws, the flag below is never written and the dialog comes back; a null
        // intent skips the start but the flag is still written.
        startActivity(activity, intent);
        editor.putBoolean("skipProtectedAppCheck", true);
        // apply() writes to disk in the background, but the new value can be read at once.
        editor.apply();
    }

    // Logs the call, then starts the activity when an intent is given.
    public static void startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
