/*
 * Shows a full-screen lock view with a clock fragment while a proximity sensor listener and wake
 * lock are active. onCreate registers the sensor, acquires the wake lock where supported and picks
 * the clock fragment from stored flags. When BlockerPrefs2.isJalneTorEnabled() is true, it also
 * styles a shimmering rounded border from BlockerPrefs2 values. Each sensor reading stores under
 * setsensorlocked whether its rounded value is below 1. closeLockScreen, the volume-down key and
 * onDestroy each unregister the sensor and release a held wake lock; the first two also clear the
 * user message code and finish.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.settings.BlockerPrefs;
import app.settings.BlockerPrefs2;

import app.jalnetor.ui.ClockSettingsFragment;
import app.jalnetor.ui.DigitalClockFragment;

import app.compat.PhotoClockFragment;
import app.compat.FragmentTags;

import app.music.ControllerHolder;

import app.locale.LocaleContextWrapper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.shimmer.Shimmer;
import com.caldato.picture.always.display.edge.light.notifty.R;

public class LockedScreenActivity extends Activity implements SensorEventListener {
    public ShimmerFrameLayout shimmerLayout;
    public float cornerRadius;
    public BlockerPrefs2 prefs2;
    public SensorManager sensorManager;
    public GradientDrawable cornerDrawable;
    public PowerManager.WakeLock wakeLock;
    public static LockedScreenActivity instance;
    public PowerManager powerManager;
    public Shimmer.ColorHighlightBuilder shimmerBuilder;
    /**
     * Holds the default sensor of type 8, the proximity sensor; it is null when the device has
     * none, and every register and unregister checks for that.
     */
    public Sensor lightSensor;
    public BlockerPrefs prefs;

    /**
     * Clears the stored user message code, then drops the sensor and wake lock before finish.
     * onDestroy repeats the cleanup, and the isHeld check keeps the wake lock from being released
     * a second time.
     */
    public final void closeLockScreen() {
        this.prefs.getClass();
        BlockerPrefs.setUserMsgCode(false);
        if (this.lightSensor != null) {
            this.sensorManager.unregisterListener(this);
        }
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        this.finish();
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        Context localizedContext = LocaleContextWrapper.wrap(newBase);
        super.attachBaseContext(localizedContext);
    }

    public final void setShimmerViews() {
        (this.shimmerLayout = (ShimmerFrameLayout) this.findViewById(R.id.lock_shimmer)).setVisibility(0);
        this.cornerDrawable = (GradientDrawable) ((LayerDrawable) this.findViewById(R.id.lock_corner_view).getBackground()).findDrawableByLayerId(R.id.lock_corner_layer);
        this.prefs2.getClass();
        final int cornerColor = BlockerPrefs2.getCornerColor1();
        this.prefs2.getClass();
        final long shimmerDelay = BlockerPrefs2.getCornerSpeed();
        this.prefs2.getClass();
        this.cornerRadius = BlockerPrefs2.getCornerRadius();
        this.prefs2.getClass();
        // The stroke is the stored width minus 25: 30 becomes 5 px, and 25 becomes 0.
        final int borderWidth = BlockerPrefs2.getCornerWidth() - 25;
        this.prefs2.getClass();
        // Opacity is stored as a percentage: 80 becomes alpha 0.8, applied to both the base and
        // the highlight.
        float roundCornerScale = BlockerPrefs2.getCornerOpacity() / 100.0f;
        int animColor;
        this.prefs2.getClass();
        // Without the gradient option, the base color is the fixed auto_color resource; with it,
        // the base color is the second corner color.
        if (!BlockerPrefs2.isGradEnabled()) {
            animColor = this.getResources().getColor(R.color.auto_color);
        } else {
            this.prefs2.getClass();
            animColor = BlockerPrefs2.getCornerColor2();
        }
        (this.shimmerBuilder = new Shimmer.ColorHighlightBuilder()).setHighlightColor(cornerColor);
        final Shimmer.ColorHighlightBuilder builderView = this.shimmerBuilder;
        builderView.setBaseColor(animColor);
        builderView.setBaseAlpha(roundCornerScale);
        this.shimmerBuilder.setHighlightAlpha(roundCornerScale);
        this.shimmerBuilder.setDuration(shimmerDelay);
        this.shimmerLayout.setShimmer(this.shimmerBuilder.build());
        this.cornerDrawable.setCornerRadius(this.cornerRadius);
        this.cornerDrawable.setStroke(borderWidth, cornerColor);
        Log.i("iamincb", "RoundCornerSERvice setShimmerViews() = ");
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_locked_screen);
        this.prefs = new BlockerPrefs(this);
        LockedScreenActivity.instance = this;
        this.powerManager = (PowerManager) this.getApplicationContext().getSystemService("power");
        this.sensorManager = (SensorManager) this.getSystemService("sensor");
        // Registration, with delay 3 (SENSOR_DELAY_NORMAL), happens only when a proximity sensor
        // exists.
        this.lightSensor = this.sensorManager.getDefaultSensor(8);
        if (this.lightSensor != null) {
            this.sensorManager.registerListener(this, this.lightSensor, 3);
        }
        // Level 32 is the proximity screen-off wake lock. It is created on every device but
        // acquired only where that level is supported, which is why each release path checks
        // isHeld.
        this.wakeLock = this.powerManager.newWakeLock(32, "tag:aabbcc");
        if (this.powerManager.isWakeLockLevelSupported(32)) {
            this.wakeLock.acquire();
        }
        // The later setSystemUiVisibility(5894) after the fragment commit replaces the value 6 set
        // here.
        this.getWindow().addFlags(6816896);
        this.getWindow().getDecorView().setSystemUiVisibility(6);
        // A fragment already registered under the clock tag is reused. Otherwise the first true
        // flag, checked in the order charg_service, photopicture_clock, PhotoPick_clock, picks the
        // fragment, and ClockSettingsFragment is used when all three are false or missing.
        Fragment clockFragment = this.getFragmentManager().findFragmentByTag(FragmentTags.CLOCK.tag);
        if (clockFragment == null) {
            this.prefs.getClass();
            if ((BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0))
                    .getBoolean("charg_service", false)) {
                clockFragment = new DigitalClockFragment();
            } else {
                this.prefs.getClass();
                if ((BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0))
                        .getBoolean("photopicture_clock", false)) {
                    clockFragment = new PhotoClockFragment();
                } else {
                    this.prefs.getClass();
                    if ((BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0))
                            .getBoolean("PhotoPick_clock", false)) {
                        clockFragment = new ControllerHolder();
                    } else {
                        clockFragment = new ClockSettingsFragment();
                    }
                }
            }
        }
        final FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.lock_fragment_container, clockFragment, FragmentTags.CLOCK.tag);
        transaction.commit();
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        // Any exception from BlockerPrefs2 or the border setup is swallowed, so the lock screen
        // still shows, just without the shimmer border.
        try {
            this.prefs2 = new BlockerPrefs2(this);
            if (BlockerPrefs2.isJalneTorEnabled()) {
                this.setShimmerViews();
            }
        } catch (final Exception ex) {
        }
    }

    @Override
    public final void onDestroy() {
        // Covers exits that bypass closeLockScreen and volume-down; the isHeld check skips a wake
        // lock that was already released.
        if (this.lightSensor != null) {
            this.sensorManager.unregisterListener(this);
        }
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Every key except code 25 (volume down) is consumed and ignored. Volume down ends the
        // lock screen with the same steps as closeLockScreen, calling the static setter directly.
        if (keyCode != 25) {
            return true;
        }
        BlockerPrefs.setUserMsgCode(false);
        if (this.lightSensor != null) {
            this.sensorManager.unregisterListener(this);
        }
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        this.finish();
        return true;
    }

    /**
     * Accuracy changes need no handling; only readings are used.
     */
    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        Log.i("iamind", " Math.round(event.values[0] = " + Math.round(sensorEvent.values[0]));
        // The first value is rounded: 0.4 rounds to 0 and stores setsensorlocked true, while 0.5
        // rounds to 1 and stores false. Each write goes through BlockerPrefs.editor with apply,
        // which saves asynchronously.
        if (Math.round(sensorEvent.values[0]) < 1) {
            this.prefs.getClass();
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
            BlockerPrefs.editor.putBoolean("setsensorlocked", true);
            BlockerPrefs.editor.apply();
        } else {
            this.prefs.getClass();
            BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
            BlockerPrefs.editor.putBoolean("setsensorlocked", false);
            BlockerPrefs.editor.apply();
        }
    }

}
