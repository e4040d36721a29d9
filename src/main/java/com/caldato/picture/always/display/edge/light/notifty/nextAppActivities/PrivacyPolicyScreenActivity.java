/*
 * Shows the privacy policy on first launch and goes straight to the splash screen on later
 * launches. It decides by the firstTimeInside flag in the SpeakCallerName preferences, where a
 * missing flag counts as first launch. The mobile ads SDK and an AdManager are initialised before
 * that check, so this happens on every launch. On the first-launch path the screen wires the
 * policy button, starts a DelayedStarter thread, watches scrolling through PrivacyScrollListener
 * and lets PolicyCheckListener react to the agree box. policyClicked opens the policy document
 * only when a network is connected.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.settings.PolicyCheckListener;

import app.ads.AdManager;

import app.jalnetor.ui.EmptyInitListener;
import app.jalnetor.ui.PrivacyScrollListener;

import app.locale.LocaleContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.safedk.android.utils.Logger;

import java.io.BufferedReader;

import tasks.DelayedStarter;

import app.colorpicker.ButtonClickListener;

public class PrivacyPolicyScreenActivity extends Activity {
    public ScrollView policyScroll;
    public SharedPreferences prefs;
    public TextView policyLinkView;
    public CheckBox agreeCheckBox;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new EmptyInitListener());
        AdManager adManager = new AdManager(PrivacyPolicyScreenActivity.this);
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        // Defaults to true, so a fresh install shows the policy screen.
        boolean isFirstLaunch = prefs.getBoolean("firstTimeInside", true);
        if (!isFirstLaunch) {
            safedk_Context_startActivity(this, new Intent(PrivacyPolicyScreenActivity.this, SplashScrenActivity.class));
            // finish removes this screen from the back stack, so pressing back on the splash
            // screen does not return here.
            finish();
        } else {
            setContentView(R.layout.activity_privacy_policy);
            policyScroll = findViewById(R.id.scrollView03);
            policyLinkView = findViewById(R.id.button3);
            policyLinkView.setOnClickListener(new ButtonClickListener(this, 6));
            policyTextView = (TextView) findViewById(R.id.textView068);
            // DelayedStarter receives this activity and code 21 and runs on a new thread, off the
            // main thread.
            new Thread(new DelayedStarter(this, 21)).start();

            ScrollView scrollItem = policyScroll;
            ViewTreeObserver observer = scrollItem.getViewTreeObserver();
            // The listener is called on every scroll change in this view tree, not only changes in
            // the policy scroll view.
            observer.addOnScrollChangedListener(new PrivacyScrollListener(this));

            agreeCheckBox = (CheckBox) findViewById(R.id.checkBox01);
            agreeCheckBox.setOnCheckedChangeListener(new PolicyCheckListener(this, 1));
        }
    }


    public BufferedReader reader = null;
    public final StringBuilder policyBuilder = new StringBuilder();
    /**
     * Assigned only on the first-launch path in onCreate and stays null when the screen goes
     * straight to splash.
     */
    public TextView policyTextView;

    /**
     * A connection counts only when an active network reports itself connected. If there is no
     * ConnectivityManager or no active network, the toast is shown instead.
     */
    public void policyClicked(View v) {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            // ACTION_VIEW lets whichever installed app handles web addresses open the document.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit"));
            safedk_Context_startActivity(this, intent);
        } else {
            Toast.makeText(getApplicationContext(), "No interent availabe !", Toast.LENGTH_SHORT).show();
        }
    }

    // Logs the call, then starts the activity when an intent is given.
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
