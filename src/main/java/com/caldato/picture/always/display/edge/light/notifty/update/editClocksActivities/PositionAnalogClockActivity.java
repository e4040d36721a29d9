/*
 * Screen for placing and sizing the analog clock preview. onCreate reads the screen metrics and
 * size dimensions, wires the back and confirm buttons, and draws the preview with drawClock. It
 * then attaches a touch listener to the layout and a 0–100 seek bar whose start value comes from
 * ClockDefaults.cornerRadius. Finally it schedules a DelayedStarter three seconds later. drawClock
 * reads displayMetrics, clockSize and clockImage, so those must be set before it runs. Back press
 * finishes the activity held by the AdManager.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities;

import app.settings.BlockerPrefs;

import app.ads.AdManager;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;

import talvavex.AnalogPositionClickListener;
import talvavex.ClockSizeSeekListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.picture.always.display.edge.light.notifty.update.R;

import touch.ClockTouchListener;

import tasks.DelayedStarter;

public class PositionAnalogClockActivity extends Activity {

    /**
     * Always 0, assigned in the static initializer below.
     */
    public static final int DEFAULT_MODE;

    public BlockerPrefs prefs;
    public AdManager settingsController;
    public ImageView clockImage;
    public RelativeLayout touchLayout;
    public SeekBar sizeSeekBar;
    public DisplayMetrics displayMetrics;

    public int offsetX;
    public int offsetY;
    /**
     * The defaults of clockSize and maxClockSize are replaced in onCreate by dimension resources.
     */
    public int clockSize = 90;
    public int maxClockSize = 400;
    /**
     * Seek-bar percentage; onCreate replaces it with ClockDefaults.cornerRadius.
     */
    public int progress = 30;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_clock);

        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's pixel size, which drawClock compares
        // against the background to choose a scale.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        RelativeLayout root = (RelativeLayout) findViewById(R.id.alarm_container);
        prefs = new BlockerPrefs(this);
        // The controller keeps this activity in its activity field, which onBackPressed finishes
        // through.
        settingsController = new AdManager(this, 0);

        // clockSize is the pixel amount drawClock subtracts from each bitmap's width and height
        // when it rescales.
        clockSize = getResources().getDimensionPixelSize(R.dimen.menu_large_text_size);
        maxClockSize = getResources().getDimensionPixelSize(R.dimen.camera_left);

        ((Button) findViewById(R.id.back_arrow)).setOnClickListener(
                new AnalogPositionClickListener(this, 0));

        ((Button) findViewById(R.id.button_on)).setOnClickListener(
                new AnalogPositionClickListener(this, 1));

        clockImage = (ImageView) findViewById(R.id.weather_view);
        touchLayout = (RelativeLayout) findViewById(R.id.layout);

        // Runs before the touch listener and seek bar exist, so the first preview uses the
        // clockSize read from resources.
        drawClock();

        touchLayout.setOnTouchListener(new ClockTouchListener(this, 5));

        sizeSeekBar = (SeekBar) findViewById(R.id.sb_screen_height);
        // Progress is a percentage from 0 to 100, shown with a " %" suffix.
        sizeSeekBar.setMax(100);

        TextView sizeValueText = (TextView) findViewById(R.id.tv_screen_height_value);
        progress = ClockDefaults.cornerRadius;

        sizeSeekBar.setKeyProgressIncrement(1);
        sizeValueText.setText(progress + " %");

        sizeSeekBar.setKeyProgressIncrement(1);
        // The listener is attached after this call, so setting the initial progress does not reach
        // it.
        sizeSeekBar.setProgress(progress);

        sizeSeekBar.setOnSeekBarChangeListener(
                new ClockSizeSeekListener(this, sizeValueText, 0));

        // DelayedStarter with code 27 runs on the main thread after three seconds.
        new Handler().postDelayed(new DelayedStarter(this, 27), 3000L);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    public final void onBackPressed() {
        // Finishes through the controller's activity field instead of calling super.onBackPressed.
        settingsController.activity.finish();
    }

    /**
     * Composes the clock face and the saved hour and minute hands into a preview bitmap,
     * scaled to the screen relative to the black background.
     */
    public final void drawClock() {
        try {
            int size = clockSize;
            Log.i("iaminfg", " clock_size  = " + size);

            // Drawables are resolved by name at run time; getIdentifier returns 0 for an unknown
            // name, and any resulting failure ends in the catch below.
            int bgResId = getResources().getIdentifier("bg_black", "drawable", getPackageName());
            Bitmap background = BitmapFactory.decodeResource(getResources(), bgResId);

            // The face id in ClockDefaults.customOffsetX is turned into its entry name and back
            // into an id, so it resolves against this app's package.
            int faceResId = getResources().getIdentifier(
                    getResources().getResourceEntryName(ClockDefaults.customOffsetX),
                    "drawable",
                    getPackageName()
            );
            Bitmap faceTransparent = BitmapFactory.decodeResource(getResources(), faceResId);

            Resources res = getResources();

            prefs.getClass();
            // Reloads the shared preferences into BlockerPrefs' static field; a missing key falls
            // back to the default hour hand drawable name.
            String hourName = (BlockerPrefs.sharedPreferences = BlockerPrefs.context
                    .getSharedPreferences("BlockerPrefrences", 0))
                    .getString("ClockHourName", "clock_hour_hand");
            int hourResId = res.getIdentifier(hourName, "drawable", getPackageName());
            Bitmap hourHand = BitmapFactory.decodeResource(res, hourResId);

            prefs.getClass();
            // Same lookup for the minute hand, under the key ClockMintueName as it is stored.
            String minuteName = (BlockerPrefs.sharedPreferences = BlockerPrefs.context
                    .getSharedPreferences("BlockerPrefrences", 0))
                    .getString("ClockMintueName", "clock_minute_hand");
            int minuteResId = res.getIdentifier(minuteName, "drawable", getPackageName());
            Bitmap minuteHand = BitmapFactory.decodeResource(res, minuteResId);

            int bgWidth = background.getWidth();
            int bgHeight = background.getHeight();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            // One factor maps the background onto the screen and is then applied to the face and
            // both hands, so they keep their ratio to the background.
            float scale = 1.0F;
            // Example: a 1080x1920 background on a 720x1280 screen gives max(0.667, 0.667) =
            // 0.667; a 720x1280 background on a 1080x2340 screen gives max(1.5, 1.828) = 1.828.
            if (bgWidth >= screenWidth && bgHeight >= screenHeight) {
                scale = Math.max(
                        (float) screenWidth / bgWidth,
                        (float) screenHeight / bgHeight
                );
            } else if (bgWidth <= screenWidth && bgHeight <= screenHeight) {
                scale = Math.max(
                        (float) screenWidth / bgWidth,
                        (float) screenHeight / bgHeight
                );
            } else if (bgWidth > screenWidth && bgHeight <= screenHeight) {
                // The background is wider but not taller than the screen, so it is fitted by
                // height; for example, 1200x1000 on 1080x1920 gives 1.92.
                scale = (float) screenHeight / bgHeight;
            } else if (bgHeight > screenHeight && bgWidth <= screenWidth) {
                // The background is taller but not wider than the screen, so it is fitted by
                // width.
                scale = (float) screenWidth / bgWidth;
            }

            // At a scale of exactly 1, as with a background that matches the screen, the bitmaps
            // keep their decoded size and clockSize is not subtracted.
            if (scale != 1.0F) {
                // Each new side is (original − clockSize) × scale; for example, width 600,
                // clockSize 90 and scale 0.667 give 340. A result of 0 or less makes
                // createScaledBitmap throw, which the catch handles.
                faceTransparent = Bitmap.createScaledBitmap(
                        faceTransparent,
                        (int) ((faceTransparent.getWidth() - (float) size) * scale),
                        (int) ((faceTransparent.getHeight() - (float) size) * scale),
                        true
                );
                hourHand = Bitmap.createScaledBitmap(
                        hourHand,
                        (int) ((hourHand.getWidth() - (float) size) * scale),
                        (int) ((hourHand.getHeight() - (float) size) * scale),
                        true
                );
                minuteHand = Bitmap.createScaledBitmap(
                        minuteHand,
                        (int) ((minuteHand.getWidth() - (float) size) * scale),
                        (int) ((minuteHand.getHeight() - (float) size) * scale),
                        true
                );
            }

            // The canvas takes the hour hand's size, so any part of the face or minute hand beyond
            // those bounds is clipped.
            Bitmap resultBitmap = Bitmap.createBitmap(
                    hourHand.getWidth(),
                    hourHand.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(resultBitmap);
            // Layers are drawn as face, then hour hand, then minute hand, so each later layer
            // covers the earlier ones.
            canvas.drawBitmap(faceTransparent, new Matrix(), null);
            canvas.drawBitmap(hourHand, new Matrix(), null);

            // The minute hand is drawn rotated around its own centre for the preview.
            Matrix rotationMatrix = new Matrix();
            // Android rotation is clockwise on screen; the pivot is the minute bitmap's own
            // centre, not the canvas centre.
            rotationMatrix.postRotate(72, minuteHand.getWidth() / 2, minuteHand.getHeight() / 2);
            canvas.drawBitmap(minuteHand, rotationMatrix, null);

            clockImage.setImageBitmap(resultBitmap);
            // The canvas copied the pixels into resultBitmap, so the source hour hand and face can
            // be recycled once drawn.
            hourHand.recycle();
            if (faceTransparent != null) {
                faceTransparent.recycle();
            }
        } catch (Exception | OutOfMemoryError e) {
            // Exceptions and OutOfMemoryError from decoding large images both end here: the user
            // sees a toast and the screen closes.
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
