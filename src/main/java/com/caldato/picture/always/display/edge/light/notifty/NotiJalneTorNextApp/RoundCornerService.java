/*
 * Background service that puts a full-screen overlay view on the window manager and draws a
 * rounded-corner border and shimmer on it, styled from BlockerPrefs2. onCreate loads the settings,
 * inflates the overlay, styles it through setShimmerViews2 when the feature is enabled, sizes the
 * window and adds it. onStartCommand copies colours and flags from the intent. When callTrue is 2,
 * it posts a DelayedStarter to run after the configured corner time plus two seconds. onDestroy
 * unregisters the service from EventBus if it is registered, then hides and removes the overlay.
 */
package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import app.util.DateFormatHelper;

import app.settings.BlockerPrefs2;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.shimmer.Shimmer;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

import tasks.DelayedStarter;

public class RoundCornerService extends Service {
    /**
     * Set to 0 in the static initialiser at the end of the class.
     */
    public static final int DEFAULT_STATE;
    public BlockerPrefs2 settings;
    public int status;
    public Resources resources;
    public View rootView;
    public WindowManager windowManager;
    public int color1 = 0;
    public int color2 = 0;
    /**
     * Starts at 2, so a start command with no extras still schedules the DelayedStarter.
     */
    public int callTrue = 2;
    public WindowManager.LayoutParams layoutParams;
    public GradientDrawable cornerDrawable;
    public Shimmer.ColorHighlightBuilder shimmerBuilder;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Must run after onCreate has set settings, rootView, cornerDrawable and shimmerLayout,
     * because it reads all four.
     */
    public final void setShimmerViews2(){
        int cornerColor1 = (settings.getCornerColor1());
        long cornerSpeed = settings.getCornerSpeed() ;
        float cornerRadius = settings.getCornerRadius();
        // The stroke is 25 px narrower than the setting, so a width of 30 gives a 5 px border.
        int cornerWidth = settings.getCornerWidth() - 25;
        // The 1f factor forces float division, so a setting of 75 becomes 0.75 instead of the
        // integer result 0.
        float cornerOpacity = 1f * settings.getCornerOpacity()/100;
        int cornerColor2;
        if (settings.isGradEnabled()) {
            cornerColor2 = settings.getCornerColor2();
        } else cornerColor2 = getResources().getColor(R.color.auto_color);
        shimmerBuilder = new Shimmer.ColorHighlightBuilder();
        shimmerBuilder.setHighlightColor(cornerColor1);
        shimmerBuilder.setBaseColor(cornerColor2);
        shimmerBuilder.setBaseAlpha(cornerOpacity);
        shimmerBuilder.setHighlightAlpha(cornerOpacity);
        // The corner speed is used directly as the shimmer's animation duration.
        shimmerBuilder.setDuration(cornerSpeed);
        shimmerLayout.setShimmer(shimmerBuilder.build());

        cornerDrawable.setCornerRadius(cornerRadius);
        cornerDrawable.setStroke(cornerWidth, cornerColor1);
        // The RoundedCornerFrame in the overlay gets wallpaper_color, the same radius and a fixed
        // opacity of 250 out of 255, which it uses as the alpha of its masking layer.
        RoundedCornerFrame roundedCornerFrame = rootView.findViewById(R.id.group_chat);
        int color = getResources().getColor(R.color.wallpaper_color);
        roundedCornerFrame.setColor(color);
        roundedCornerFrame.setCornerRadius(cornerRadius);
        roundedCornerFrame.setOpacity(250);

        Log.i("iamincb", "RoundCornerSERvice setShimmerViews() = ");

    }

    @Override public final void onCreate() {
        int navBarHeight = 0;
        Random random = new Random();
        Handler handler = new Handler();
        Canvas canvas = new Canvas();
        resources = getResources();
        // Created before the try block because everything after it, including setShimmerViews2,
        // reads these settings.
        settings = new BlockerPrefs2(this);
        try {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            rootView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_round_corner, null);
            LayerDrawable layerDrawable = (LayerDrawable) rootView.findViewById(R.id.slide7_text).getBackground();
            this.cornerDrawable = (GradientDrawable)layerDrawable.findDrawableByLayerId(R.id.icon_preferences);


            shimmerLayout = rootView.findViewById(R.id.textView48_back);
            // The shimmer view is shown and styled only while the feature is enabled. Otherwise it
            // is GONE and setShimmerViews2 is never called.
            if (settings.isJalneTorEnabled()) {
                shimmerLayout.setVisibility(View.VISIBLE);
                setShimmerViews2();
            } else shimmerLayout.setVisibility(View.GONE);
            // API 26 and later get a different window type and flag set than older versions.
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams = new WindowManager.LayoutParams(2038, 2623384, -3);
            } else {
                layoutParams = new WindowManager.LayoutParams(2006, 6817560, -3);
            }
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            // Without hardware back and home keys the navigation bar height is added
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(3);
            // For example, a 2000 px display with a 130 px navigation bar gives a 2130 px window.
            // If the system dimension is not found, navBarHeight stays 0.
            if (!(hasBackKey && hasHomeKey)) {
                int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                WindowManager.LayoutParams layoutParams2 = layoutParams;
                int height = windowManager.getDefaultDisplay().getHeight();
                if (identifier > 0) {
                    navBarHeight = resources.getDimensionPixelSize(identifier);
                }
                layoutParams2.height = height + navBarHeight;
            } else {
                layoutParams.height = windowManager.getDefaultDisplay().getHeight();
            }
            // -1 is MATCH_PARENT, so the overlay spans the full width.
            layoutParams.width = -1;
            layoutParams.gravity = 51;
            layoutParams.x = 0;
            layoutParams.y = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any failure to add the overlay, including a null window manager or null params, ends
            // in the permission toast instead of crashing the service.
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Permissions required for this feature to work", 0).show();
        }
        super.onCreate();
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override public final void onDestroy() {
        try {
            final EventBus eventListener = EventBus.getDefault();
            final Object lock = eventListener;
            boolean registered;
            // The registration check is done while holding the EventBus instance's lock.
            synchronized (lock) {
                registered = eventListener.isRegistered(this);
            }
            if (registered) {
                EventBus.getDefault().unregister(this);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            if (windowManager != null && rootView != null) {
                // The view is removed immediately and windowManager is cleared, so a repeated
                // destroy skips the removal.
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        }
        catch (Exception ex) {}
        super.onDestroy();
    }
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {


        Log.i("iamincb" ,"RoundCornerSERvice onStartCommand intent = " + intent);
        // color1, color2 and status keep their previous values when an extra is missing, but
        // callTrue is reset to 2 whenever the intent carries any extras.
        if (intent != null && intent.getExtras() != null) {
            this.color1 = intent.getIntExtra("color1", this.color1);
            this.color2 = intent.getIntExtra("color2", this.color2);
            String stringExtra = intent.getStringExtra("pName");
            String stringExtra2 = intent.getStringExtra("message");
            String stringExtra3 = intent.getStringExtra("package");
            this.status = intent.getIntExtra("status", this.status);
            this.callTrue = intent.getIntExtra("callTrue", 2);
        }
        DateFormatHelper.logInt(new StringBuilder("counter_timer:          "), this.callTrue, "calLFlFASG");
        if (this.callTrue == 2) try {
            final Handler handler1 = new Handler();
            final DelayedStarter delayedStarterBase = new DelayedStarter(this, 15);
            // Runs after the corner time plus 2000 ms, so a corner time of 3000 gives a 5000 ms
            // delay.
            handler1.postDelayed(delayedStarterBase, this.settings.getCornerTime() + 2000L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    static {
        DEFAULT_STATE = 0;
    }
}
