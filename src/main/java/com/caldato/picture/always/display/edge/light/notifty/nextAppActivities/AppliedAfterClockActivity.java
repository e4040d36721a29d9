/*
 * Shows whether the applied clock overlay is running and drives the start-up of
 * NextAppOverlayService. onCreate builds the screen and loads a native ad unless the user is
 * premium. It starts the service at once if the flag stored by an earlier startOverlayService call
 * is set; otherwise it shows the off switch and a hint and posts a delayed task. On each return,
 * onResume checks the phone-state and draw-over-apps permissions, starts the service once both are
 * granted, and switches the texts between the permission-needed and applied states.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.compat.ForegroundCompat;

import app.settings.BlockerPrefs;

import app.ads.NativeAdListener;
import app.ads.NativeAdHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NextAppOverlayService;

import app.jalnetor.ui.AppliedClockClickListener;

import java.util.Locale;

import tasks.DelayedStarter;

import app.permissions.PermissionSettingsClickListener;
import com.caldato.picture.always.display.edge.light.notifty.R;

public class AppliedAfterClockActivity extends Activity {
    public TextView titleText;
    /**
     * Becomes true in startOverlayService, so onResume does not start the service a second time.
     */
    public boolean overlayStarted;
    public ImageView statusImage;
    public TextView messageText;
    public Button actionButton;
    public BlockerPrefs prefs;
    /**
     * Stays true until onResume has started the service; after that, onResume returns before
     * touching the texts.
     */
    public boolean checkPending;
    /**
     * Refreshed from Settings.canDrawOverlays on each onResume while checkPending holds.
     */
    public boolean overlayAllowed;

    public AppliedAfterClockActivity() {
        super();
        this.overlayStarted = false;
        this.checkPending = true;
        this.overlayAllowed = true;
    }

    /**
     * Does nothing on other manufacturers; lowercasing with Locale.ROOT matches any casing of the
     * maker name. The dialog cannot be cancelled, and its button receives the MIUI
     * permission-editor intent, which names this package in extra_pkgname.
     */
    public void InfoSettingPermission(final View view) {
        if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
            final Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", this.getPackageName());
            new AlertDialog.Builder(this).setTitle("Need More Permissions !").setMessage("If Amoled Screen not shown please grant permission in settings.")
                    .setPositiveButton("Go to Settings", new PermissionSettingsClickListener(2, this, intent))
                    .setIcon(android.R.drawable.ic_dialog_info).setCancelable(false).show();
        }
    }

    public final void startOverlayService() {
        this.overlayStarted = true;
        Intent overlayIntent = new Intent(this, NextAppOverlayService.class);
        // API 26 and up start the service through ForegroundCompat's foreground start; older
        // versions use plain startService.
        if (Build.VERSION.SDK_INT >= 26) {
            ForegroundCompat.startAppliedClockForegroundService(this, overlayIntent);
        } else {
            this.startService(overlayIntent);
        }
        this.statusImage.setBackgroundResource(R.drawable.ic_switch_on);
        this.prefs.getClass();
        // Storing true makes the next onCreate show the on switch and start the service directly.
        BlockerPrefs.setTdDownloadSms(Boolean.TRUE);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_applied_after_clock);
        this.prefs = new BlockerPrefs(this);
        this.statusImage = (ImageView) this.findViewById(R.id.applied_status);
        this.titleText = (TextView) this.findViewById(R.id.applied_title);
        this.messageText = (TextView) this.findViewById(R.id.applied_message);
        this.actionButton = (Button) this.findViewById(R.id.applied_action);
        this.prefs.getClass();
        // For premium users no native ad is requested, and the ad frame is removed with visibility
        // 8 (GONE).
        if (!BlockerPrefs.isPremium()) {
            NativeAdHolder holder = new NativeAdHolder();
            String format = this.getResources().getString(R.string.admob_native_id);
            new AdLoader.Builder(this, format).forNativeAd(
                            new NativeAdListener(holder, (NativeAdView) this.findViewById(R.id.applied_native_ad)))
                    .build().loadAd(new AdRequest.Builder().build());
        } else {
            this.findViewById(R.id.applied_ad_frame).setVisibility(8);
        }
        this.actionButton.setOnClickListener(new AppliedClockClickListener(this, 0));
        this.statusImage.setOnClickListener(new AppliedClockClickListener(this, 1));
        final int sdkInt = Build.VERSION.SDK_INT;
        if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
            this.findViewById(R.id.applied_xiaomi_info).setVisibility(0);
        }
        Intent serviceIntent = new Intent(this, NextAppOverlayService.class);
        this.prefs.getClass();
        // overlayStarted is not set on this path, so onResume can still call startOverlayService
        // once both permissions are granted.
        if (BlockerPrefs.getTdDownloadSms()) {
            this.statusImage.setBackgroundResource(R.drawable.ic_switch_on);
            if (sdkInt >= 26) {
                ForegroundCompat.startAppliedClockForegroundService(this, serviceIntent);
            } else {
                this.startService(serviceIntent);
            }
        } else {
            this.statusImage.setBackgroundResource(R.drawable.ic_switch_off);
            this.findViewById(R.id.applied_hint).setVisibility(0);
            // With the flag off, a DelayedStarter runs after 4000 ms; new Handler() binds to the
            // main thread's looper because onCreate runs there.
            new Handler().postDelayed(new DelayedStarter(this, 18), 4000L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!this.checkPending) {
            return;
        }
        this.overlayAllowed = Settings.canDrawOverlays(this);
        // A result of 0 is PERMISSION_GRANTED. All three conditions must hold, and clearing
        // checkPending makes later resumes return early.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_PHONE_STATE") == 0
                && overlayAllowed && !overlayStarted) {
            startOverlayService();
            checkPending = false;
            this.actionButton.setText("Got it");
            this.titleText.setText(this.getString(R.string.clock_applied_title));
            this.messageText.setText(this.getString(R.string.clock_applied_message));
        } else {
            this.actionButton.setText("Continue");
            this.titleText.setText(this.getString(R.string.permission_needed_title));
            this.messageText.setText(this.getString(R.string.permission_needed_message));
        }
    }
}
