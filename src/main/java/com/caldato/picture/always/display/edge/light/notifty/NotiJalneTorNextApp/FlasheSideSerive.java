/*
 * Shows an edge-lighting overlay window when started with a notification's details. Each start
 * command puts the service in the foreground on Android 8 and later, rebuilds a full-screen
 * overlay that ignores touches, and, if the prefs enable it, animates the overlay's edge stroke
 * with random colors. A Timer thread picks each color and posts the drawing to mainHandler; in
 * call_mode 2, hideHandler later stops the animation, hides the overlay and swaps in a fresh
 * Timer. The intent's extras also drive an optional popup card with the sending app's icon, name
 * and message, and onDestroy removes the callbacks, the timer and the overlay window.
 */
package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.settings.BlockerPrefs2;

import com.gladeapps.alwayson.display.amoled.screen.clock.edgelighting.R;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.NextAppAchievement.nextAppAchievementView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import tasks.DelayedStarter;

public class FlasheSideSerive extends Service {
    public static final int DEFAULT_VALUE;
    public Handler hideHandler, mainHandler;
    public LinearLayout rootLayout;
    public View overlayView;
    public WindowManager windowManager;
    public GradientDrawable edgeDrawable;
    public RoundedCornerFrame cornerFrame;
    public BlockerPrefs2 prefs;
    /**
     * A value of 1 lets onStartCommand show the popup card; when an intent lacks the "status"
     * extra it defaults to 1, but with a null intent the previous value stays, starting at 0.
     */
    public int status;
    /**
     * Read from the "callTrue" extra, where 2 is the default; only mode 2 schedules the automatic
     * hide, and other modes animate until the service is destroyed.
     */
    public int call_mode = 2;
    public nextAppAchievementView achievementView;
    public Timer timer;
    public int red, green, blue;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public Random random;
    public int color1 = 0;
    public int color2 = 0;
    public String appName = "";
    public String message = "";
    public String packageName = "";
    /**
     * Read once per start command and applied both to cornerFrame and to the edge drawable on
     * every color tick.
     */
    public float cornerRadius;
    public Runnable colorUpdater, hideTask;
    public WindowManager.LayoutParams layoutParams;
    public Resources resources;
    public Context appContext;


    /**
     * Needs onStartCommand to have set edgeDrawable, overlayView and cornerRadius, and to have
     * read call_mode first, because the hide step below depends on it.
     */
    public final void startEdgeAnimation() {
        long strokeDuration = prefs.getCornerSpeed();
        long calculatedDuration, TimeRateDuration;
        calculatedDuration = 1000;
        // the stroke color changes a hundred times per duration, or once a second for short durations
        if (strokeDuration > 100) {
            TimeRateDuration = strokeDuration / 100;
        } else {
            TimeRateDuration = calculatedDuration;
        }
        // Runs on the Timer's own thread, so it only picks the color there and hands the drawable
        // calls to mainHandler, which onCreate bound to the main thread.
        TimerTask color_strok_timer = new TimerTask() {
            @Override
            public void run() {
                red = random.nextInt(256);
                green = random.nextInt(256);
                blue = random.nextInt(256);
                // Each tick replaces colorUpdater, so the field holds only the latest posted
                // runnable; that is the one hideTask and onDestroy remove.
                colorUpdater = new Runnable() {
                    public void run() {
                        // The stroke is 28 px narrower than the stored corner width, so a width of
                        // 40 gives a 12 px stroke.
                        edgeDrawable.setStroke(prefs.getCornerWidth() - 28, Color.argb(255, red, green, blue));
                        edgeDrawable.setCornerRadius(cornerRadius);
                    }
                };
                mainHandler.post(colorUpdater);
            }
        };

        // The first tick waits a tenth of the duration; with a corner speed of 5000 ms it starts
        // after 500 ms and then repeats every 50 ms, while a speed of 80 starts after 8 ms and
        // repeats every 1000 ms.
        timer.scheduleAtFixedRate(color_strok_timer, strokeDuration / 10, TimeRateDuration);
        Log.d("sharedPreferenUtilClass", "counter_timer:          " + call_mode);
        if (call_mode == 2) {
            hideTask = new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(colorUpdater);
                    // A cancelled Timer cannot be rescheduled, so a new one is made for any later
                    // startEdgeAnimation call.
                    timer.cancel();
                    timer = new Timer();
                    overlayView.setVisibility(View.GONE);
                }
            };
            // With a corner time of 5000 ms, the overlay hides at 5000 ms and the DelayedStarter
            // runs at 7000 ms; new Handler() binds to the calling thread's looper, which is the
            // main thread when called from onStartCommand.
            hideHandler.postDelayed(hideTask, prefs.getCornerTime());
            try {
                new Handler().postDelayed(new DelayedStarter(this, 15), prefs.getCornerTime() + 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the achievement card found inside the given view and shows it for 2000 ms; a tap on
     * its container dismisses it early, and if the view holds no card, nothing happens.
     */
    public final void showAchievement(View view,
                                 Drawable icon, String title, String subTitle, int iconBgColor, int textColor) {

        achievementView = view.findViewById(R.id.achievementView);
        if (achievementView != null) {
            try {
                achievementView.setVisibility(View.VISIBLE);
                achievementView.bringToFront();
                achievementView.title = title;
                achievementView.titleView.setText(title);
                achievementView.subtitle = subTitle;
                achievementView.subtitleView.setText(subTitle);
                achievementView.badgeColor = iconBgColor;
                ((GradientDrawable) achievementView.container.getBackground()).setColor(iconBgColor);
                achievementView.textColor = textColor;
                achievementView.titleView.setTextColor(textColor);
                achievementView.subtitleView.setTextColor(textColor);
                achievementView.setIcon(icon);
                achievementView.displayDuration = 2000;
                achievementView.container.setOnClickListener(view12 -> achievementView.dismiss());
                achievementView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Half a second after the card is shown, the system-dialogs close broadcast goes out,
            // but only below Android 12.
            Handler handler = new Handler(this.getMainLooper());
            handler.postDelayed(() -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    Intent closeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    appContext.sendBroadcast(closeKey);
                }
                EventBus eventBus = EventBus.getDefault();
                Log.i("EventBus", "MyNotifiRemover: Called");
            }, 500);
        }
    }

    @Override
    public void onCreate() {
        random = new Random();
        // Both Handlers bind to the main thread, since a service's onCreate runs there; the Timer
        // made here is replaced whenever hideTask cancels it.
        mainHandler = new Handler();
        hideHandler = new Handler();
        appContext = this;
        EventBus eventBus = EventBus.getDefault();
        Log.i("EventBus", "onCreate: servie started");
        prefs = new BlockerPrefs2(this);
        timer = new Timer();
        resources = getResources();
        super.onCreate();
    }

    @SuppressLint("InternalInsetResource")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before the notification is posted on Android 8 and later, and
            // startForeground with id 3 keeps the service running while the overlay is shown.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "CHANNEL_ID");
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            String CHANNEL_ID = "CHANNEL_ID";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setOngoing(false);
            notificationBuilder.setContentTitle("Edge Light");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later require an explicit mutability flag on a PendingIntent, so
                // FLAG_IMMUTABLE is set only there.
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            } else
                notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), 0));
            notificationBuilder.setOnlyAlertOnce(true);
            Notification myNotification = notificationBuilder.build();
            startForeground(3, myNotification);
        }
        cornerRadius = prefs.getCornerRadius();
        Drawable icon = null;
        try {
            KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            myKM.inKeyguardRestrictedInputMode();
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // A second start command while an overlay is attached removes the old view first, so
            // each start leaves at most one overlay window from this service.
            if (overlayView != null && overlayView.getParent() != null) {
                windowManager.removeViewImmediate(overlayView);
            }
            overlayView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.main_screen_light, null);
            LinearLayout rootLayout = (LinearLayout) overlayView.findViewById(R.id.rel_main);
            this.rootLayout = rootLayout;
            LayerDrawable layer_drawables = (LayerDrawable) rootLayout.getBackground();
            edgeDrawable = (GradientDrawable) layer_drawables.findDrawableByLayerId(R.id.drawable_edge);
            try {
                cornerFrame = overlayView.findViewById(R.id.corner_layout2);
                cornerFrame.setOpacity(250);
                cornerFrame.setColor(getResources().getColor(R.color.black));
                cornerFrame.setCornerRadius(cornerRadius);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (intent != null) {
                call_mode = intent.getIntExtra("callTrue", 2);
            }
            if (prefs.isJalneTorEnabled()) {
                rootLayout.setVisibility(View.VISIBLE);
                startEdgeAnimation();
            } else
                rootLayout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE let touches and keys pass through to
                // the apps below; TYPE_APPLICATION_OVERLAY is the overlay type allowed from
                // Android 8 on.
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN |
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            } else {
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            boolean backKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean homeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            // without hardware keys the overlay also covers the navigation bar
            if (!(!backKey || !homeKey)) {
                // For example, a display height of 2000 px with a 126 px navigation bar gives 2000
                // here when both keys exist, and 2126 in the else branch.
                layoutParams.height = windowManager.getDefaultDisplay().getHeight();
            } else {
                int result = 0;
                int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (id > 0) {
                    result = resources.getDimensionPixelSize(id);
                }
                layoutParams.height = windowManager.getDefaultDisplay().getHeight() + result;
            }
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Kept in its own try so that a failure while building the overlay still reaches this
            // point; a null windowManager or layoutParams then throws here and is logged.
            windowManager.addView(overlayView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intent != null) {
            // The colors fall back to the previous values, but missing string extras become null,
            // so a missing "package" makes the icon lookup below throw and leaves icon null.
            color1 = intent.getIntExtra("color1", color1);
            color2 = intent.getIntExtra("color2", color2);
            appName = intent.getStringExtra("pName");
            message = intent.getStringExtra("message");
            packageName = intent.getStringExtra("package");
            status = intent.getIntExtra("status", 1);
            call_mode = intent.getIntExtra("callTrue", 2);
            Log.d("sstatuysssasd", "turnOnScreen: " + packageName + "           " + appName + "           " +
                    message + "          " + status + "        " + color1 + "           " +
                    color2 + "             ");
        }
        try {
            icon = getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With status 1 and popups allowed in the prefs, the card shows the app icon, name and
        // message, using color1 as its background and color2 as its text color.
        if (status == 1) {
            Log.d("sstatuysssasd", "turnOnScreen: " + prefs.isPopupDisabled());
            try {
                if (!prefs.isPopupDisabled())
                    showAchievement(overlayView, icon, appName, message, color1, color2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the base Service value; if the system restarts the service with a null intent,
        // both extras blocks are skipped and the previous field values are reused.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("windoweViewImmediate", "onDestroy:         ");
        try {
            // The callbacks and timer are stopped before the view is removed, so no queued color
            // update reaches a view that is no longer attached.
            if (mainHandler != null) {
                mainHandler.removeCallbacks(colorUpdater);
            }
            if (hideHandler != null) {
                hideHandler.removeCallbacks(hideTask);
            }
            if (timer != null) {
                timer.cancel();
            }
            if (overlayView != null)
                overlayView.setVisibility(View.GONE);
            if (windowManager != null) {
                // removeViewImmediate throws if the view is not attached; the catch only logs it,
                // so super.onDestroy below still runs.
                windowManager.removeViewImmediate(overlayView);
                windowManager = null;
            }
        } catch (Exception e) {
            Log.d("ExceptionException", "onDestroy:         " + e.getMessage());
            e.printStackTrace();
        }
        super.onDestroy();
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
