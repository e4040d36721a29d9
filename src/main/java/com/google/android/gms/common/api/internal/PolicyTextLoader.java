package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Mode 9: the home drawer's policy dialog. On its own thread it reads the policy text (the asset
 * the first-run screen shows) into the builder, then shows it in the dialog's text view.
 */
public final class PolicyTextLoader implements Runnable {
    public final Activity activity;
    public final StringBuilder builder;
    public final TextView textView;
    public final int mode;

    public PolicyTextLoader(Activity activity, StringBuilder builder, TextView textView, int mode) {
        this.activity = activity;
        this.builder = builder;
        this.textView = textView;
        this.mode = mode;
    }

    @Override
    public void run() {
        // This runs off the UI thread. If opening or reading fails, the lines read so far,
        // possibly none, are still shown.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("privacy_policy.txt")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line ends, so every line, the last included, ends with a
                // single '\n'.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The text view is touched only on the UI thread, so setText is posted there after reading
        // finishes.
        activity.runOnUiThread(() -> textView.setText(builder));
    }
}
