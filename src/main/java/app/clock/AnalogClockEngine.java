/*
 * Renders an analog clock live wallpaper. onSurfaceChanged reads the screen size, builds the
 * shared Paint, and calls loadBitmaps and then draw. onVisibilityChanged starts or stops a
 * WallpaperMessageHandler loop that calls draw on each whole second while the wallpaper is
 * visible. loadBitmaps decodes and scales the dial and hands and fixes the dial offset and hand
 * pivot, which draw, drawDialBackground and drawHands then read. Display toggles, the gradient and
 * the battery level come from static BlockerPrefs calls, which need the settings object built in
 * onCreate. onDestroy stops the loop, unregisters any screen receiver and recycles the bitmaps.
 */
package app.clock;

import app.settings.BlockerPrefs;

import zoom.ClockGestureListener;

import app.util.DateFormatHelper;

import clockface.ClockDefaults;

import receivers.ScreenReceiverHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices.ClocksAnalogServiceForWallpapers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class AnalogClockEngine extends WallpaperService.Engine {
    public Bitmap background;
    /**
     * Replaced on every drawBattery call by the icon for the current level band.
     */
    public Bitmap batteryIcon;
    /**
     * Created in onSurfaceChanged and shared by every drawing call; draw installs a gradient
     * shader on it, which stays set until the next frame sets it again.
     */
    public Paint paint;

    /**
     * Pivot for all three hands, set by loadBitmaps to the dial's top-left offset plus half the
     * dial width on each axis.
     */
    public int centerX;
    public int centerY;
    public Bitmap clockDial;
    public int dialWidth;
    public Bitmap hourHand;
    public Bitmap minuteHand;

    public ScreenReceiverHelper screenReceiver;
    public BlockerPrefs settings;
    public Date currentDate;
    public final ClocksAnalogServiceForWallpapers service;
    public int screenHeight;
    public int screenWidth;
    public int refreshCount = 1;
    public final GestureDetector gestureDetector;
    public final WallpaperMessageHandler handler;
    public Bitmap secondHand;
    /**
     * Top-left corner of the dial, either read from ScreenDimPref X and Y or computed to centre
     * it.
     */
    public int offsetX;
    public int offsetY;

    public AnalogClockEngine(ClocksAnalogServiceForWallpapers clocksAnalogServiceForWallpapers) {
        // Engine is an inner class of WallpaperService, so the service is the enclosing instance
        clocksAnalogServiceForWallpapers.super();
        this.service = clocksAnalogServiceForWallpapers;

        // Resets the counter read by onVisibilityChanged to 1, so each new engine gets up to three
        // bitmap reloads again.
        clocksAnalogServiceForWallpapers.getSharedPreferences("cc", 0).edit().putString("c", "1").apply();



        // Touches reach this detector through onTouchEvent, and its listener receives this engine.
        this.gestureDetector = new GestureDetector(clocksAnalogServiceForWallpapers.getApplicationContext(), new ClockGestureListener(this));

        Log.i("iaminc", " handle");
        // Kind 0 selects the analog branch of handleMessage, which casts the engine back to
        // AnalogClockEngine.
        this.handler = new WallpaperMessageHandler(this, 0);
    }

    /**
     * Day and month come from the argument as a two-digit day and a full month name, so day 5
     * renders as "05". The weekday is produced by DateFormatHelper from an "EE" pattern without
     * the argument. The two parts are joined by a comma with no space.
     */
    public static String formatDate(Date date) {
        String dayAndMonth = new SimpleDateFormat("dd MMMM").format(date);
        return "" + DateFormatHelper.formatCurrentDate(new SimpleDateFormat("EE")) + "," + dayAndMonth + "";
    }

    /**
     * Recycles and nulls the dial, the three hands and the background, so a repeated call skips
     * them. onDestroy calls it only after removing queued redraw messages.
     */
    public final void recycleBitmaps() {
        if (this.clockDial != null) {
            this.clockDial.recycle();
            this.clockDial = null;
        }
        if (this.hourHand != null) {
            this.hourHand.recycle();
            this.hourHand = null;
        }
        if (this.minuteHand != null) {
            this.minuteHand.recycle();
            this.minuteHand = null;
        }
        if (this.secondHand != null) {
            this.secondHand.recycle();
            this.secondHand = null;
        }
        if (this.background != null) {
            this.background.recycle();
            this.background = null;
        }
    }

    /**
     * Locks the canvas, clears it to transparent, and layers the dial, the hands, the digital
     * time, the date and the battery readout by the BlockerPrefs toggles. It needs loadBitmaps and
     * onSurfaceChanged to have run first. A null dial or paint throws inside the try, and the
     * catch drops the error, so the partly drawn frame is still posted.
     */
    public final void draw() {
        Context context = this.service;
        Calendar.getInstance();
        Log.i("iaminc", " Draw");
        SurfaceHolder surfaceHolder = getSurfaceHolder();
        Canvas canvas = surfaceHolder.lockCanvas();
        // lockCanvas returns null when the surface is not ready; then nothing is drawn or posted.
        if (canvas != null) {
            try {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                drawDialBackground(canvas);

                settings.getClass();
                // Reloads the preferences into the static BlockerPrefs.preferences before reading
                // the analog-hands toggle, which defaults to true.
                if ((BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getBoolean("ShowNeddleAnalog", true)) {
                    drawHands(canvas);
                }


                Resources resources = context.getResources();

                settings.getClass();

                // The selected gradient index picks an image from ClockDefaults.imageResIds. The
                // image is decoded anew on every frame and used as the paint shader, so the text
                // below takes its colours from it.
                Bitmap decodeResource = BitmapFactory.decodeResource(resources, ClockDefaults.imageResIds[BlockerPrefs.getSelectedGradient()]);

                BitmapShader bitmapShader = new BitmapShader(decodeResource, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setShader(bitmapShader);

                paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.clock_text_size));
                Calendar instance = Calendar.getInstance();
                currentDate = instance.getTime();
                int spacing = context.getResources().getDimensionPixelSize(R.dimen.clock_spacing);
                // Anchors the text just below the dial. With offsets 194 and 634, a 333-pixel dial
                // and spacing s, textX is 194 + 166 - s and textY is 634 + 333 + s.
                int textX = offsetX + (clockDial.getWidth() / 2) - spacing;
                int textY = offsetY + (clockDial.getHeight()) + spacing;


                settings.getClass();

                if (BlockerPrefs.getShowNeedleDigi()) {
                    canvas.drawText(new SimpleDateFormat("hh:mm").format(currentDate), textX, textY, paint);
                }

                settings.getClass();

                if (BlockerPrefs.getShowDate()) {
                    // The date line sits one line gap below the time and is shifted left by the
                    // size-offset dimension.
                    canvas.drawText(formatDate(currentDate), textX - context.getResources().getDimensionPixelSize(R.dimen.clock_size_offset), context.getResources().getDimensionPixelSize(R.dimen.clock_line_gap) + textY, paint);
                }

                settings.getClass();
                if (BlockerPrefs.getShowBattery()) {
                    drawBattery(canvas, textX, textY);
                }


            } catch (Throwable th) {

            }
        }
        // Only a canvas that was actually locked may be posted.
        if (canvas != null) {
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    public final void drawDialBackground(Canvas canvas) {
        Matrix matrix = new Matrix();
        // The pair -1, -1 centres the dial by its own width and height; any other pair is used
        // directly as its top-left corner, without scaling.
        if (this.offsetX == -1 && this.offsetY == -1) {
            matrix.setTranslate((this.screenWidth - clockDial.getWidth()) / 2, (this.screenHeight - clockDial.getHeight()) / 2);
        } else {
            matrix.setTranslate(this.offsetX, this.offsetY);
        }
        canvas.drawBitmap(clockDial, matrix, paint);
        Log.i("iaminc", " DrawClockBackground");
    }

    /**
     * All three angles come from one Calendar snapshot. Each hand is rotated about its own bitmap
     * centre and then translated so that centre sits on (centerX, centerY).
     */
    public final void drawHands(Canvas canvas) {
        Calendar instance = Calendar.getInstance();
        Matrix hourMatrix = new Matrix();
        // Calendar.HOUR runs 0 to 11, and each hour adds 30 degrees and each minute half a degree.
        // At 3:30 the angle is 90 + 15 = 105 degrees, and the largest value, 359.5 at 11:59, stays
        // below 360.
        hourMatrix.postRotate((float) ((instance.get(Calendar.HOUR) * 30) + (instance.get(Calendar.MINUTE) * 0.5d)) % 360.0f, this.hourHand.getWidth() / 2, this.hourHand.getHeight() / 2);
        hourMatrix.postTranslate(this.centerX - (this.hourHand.getWidth() / 2), this.centerY - (this.hourHand.getHeight() / 2));


        canvas.drawBitmap(this.hourHand, hourMatrix, this.paint);


        Matrix minuteMatrix = new Matrix();
        // Six degrees per minute, so 45 minutes gives 270 degrees; the second hand below uses the
        // same rule with seconds.
        minuteMatrix.postRotate((instance.get(Calendar.MINUTE) * 6) % 360, this.minuteHand.getWidth() / 2, this.minuteHand.getHeight() / 2);
        minuteMatrix.postTranslate(this.centerX - (this.minuteHand.getWidth() / 2), this.centerY - (this.minuteHand.getHeight() / 2));
        canvas.drawBitmap(this.minuteHand, minuteMatrix, this.paint);


        Matrix secondMatrix = new Matrix();
        secondMatrix.postRotate((instance.get(Calendar.SECOND) * 6) % 360, this.secondHand.getWidth() / 2, this.secondHand.getHeight() / 2);
        secondMatrix.postTranslate(this.centerX - (this.secondHand.getWidth() / 2), this.centerY - (this.secondHand.getHeight() / 2));
        canvas.drawBitmap(this.secondHand, secondMatrix, this.paint);


    }

    /**
     * Decodes the background, dial and hands, scales them to the screen, and places the dial.
     * screenWidth and screenHeight must already be set by onSurfaceChanged, and draw and drawHands
     * dereference the bitmaps, offsets and centre set here.
     */
    public final void loadBitmaps() {
        Log.e("SET", "BITMAPS");
        Context context = this.service;
        Resources resources = context.getResources();
        String packageName = context.getPackageName();


        Bitmap decodeResource = BitmapFactory.decodeResource(resources, resources.getIdentifier("bg_black", "drawable", packageName));
        this.background = decodeResource;


        settings.getClass();
        // The dial, hour-hand and minute-hand drawables are looked up by names stored in
        // BlockerPrefrences, each with a default name; the second-hand name is fixed.
        String preferencesString = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getString("ClockDialName", "dial_15");
        Log.i("iamnf", " name  = " + preferencesString);
        decodeResource = BitmapFactory.decodeResource(resources, resources.getIdentifier(preferencesString, "drawable", packageName));
        this.clockDial = decodeResource;



        settings.getClass();
        preferencesString = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getString("ClockHourName", "clock_hour_hand");
        decodeResource = BitmapFactory.decodeResource(resources, resources.getIdentifier(preferencesString, "drawable", packageName));
        this.hourHand = decodeResource;


        settings.getClass();
        preferencesString = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getString("ClockMintueName", "clock_minute_hand");
        decodeResource = BitmapFactory.decodeResource(resources, resources.getIdentifier(preferencesString, "drawable", packageName));
        this.minuteHand = decodeResource;

        String secondHandName = "flat_red_scnd";


        decodeResource = BitmapFactory.decodeResource(resources, resources.getIdentifier(secondHandName, "drawable", packageName));
        this.secondHand = decodeResource;



        int width = this.background.getWidth();
        int height = this.background.getHeight();
        int targetWidth = this.screenWidth;
        int targetHeight = this.screenHeight;
        // scale factor that fits the background to the screen
        float f = 1.0f;
        // When both sides are at least the screen size, the larger ratio shrinks the image as
        // little as possible while still covering the screen. A 1080 by 2400 background on a 720
        // by 1600 screen gives max(0.667, 0.667) = 0.667.
        if (width >= targetWidth && height >= targetHeight) {
            f = Math.max((float) targetWidth / width, (float) targetHeight / height);
        } else if (width > targetWidth || height > targetHeight) {
            if (width <= targetWidth && height > targetHeight) {
                f = (float) targetWidth / width;
            } else if (width > targetWidth && height <= targetHeight) {
                f = (float) targetHeight / height;
            }
        } else {
            // Both sides are smaller, so the larger ratio enlarges the image until both sides
            // cover the screen.
            f = Math.max((float) targetWidth / width, (float) targetHeight / height);
        }

        // When f is exactly 1, nothing is rescaled and the AnalogClockSize reduction is not
        // applied either.
        if (f != 1.0f) {


            settings.getClass();
            int clockSize = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getInt("AnalogClockSize", BlockerPrefs.context.getResources().getDimensionPixelSize(R.dimen.clock_analog_size));
            Log.i("imangf", "bg height = " + this.background.getHeight() + " chk dim = " + f);
            StringBuilder sb = DateFormatHelper.startBuilderWithInt("in CheckDimensions backgroundClock.getWidth()  = ", clockSize, "  backgroundClock.getHeight() ");
            sb.append((int) ((this.clockDial.getHeight() - clockSize) * f));
            Log.i("imangf", sb.toString());
            this.background = Bitmap.createScaledBitmap(this.background, (int) (this.background.getWidth() * f), (int) (this.background.getHeight() * f), true);
            // Each dial and hand side first loses clockSize pixels and is then multiplied by f. A
            // 600-pixel dial with clockSize 100 and f 0.667 becomes (600 - 100) * 0.667 ≈ 333. A
            // clockSize at or above a side gives a non-positive size, which createScaledBitmap
            // rejects with an IllegalArgumentException that reaches the caller.
            this.clockDial = Bitmap.createScaledBitmap(this.clockDial, (int) ((this.clockDial.getWidth() - clockSize) * f), (int) ((this.clockDial.getHeight() - clockSize) * f), true);
            this.hourHand = Bitmap.createScaledBitmap(this.hourHand, (int) ((this.hourHand.getWidth() - clockSize) * f), (int) ((this.hourHand.getHeight() - clockSize) * f), true);
            this.minuteHand = Bitmap.createScaledBitmap(this.minuteHand, (int) ((this.minuteHand.getWidth() - clockSize) * f), (int) ((this.minuteHand.getHeight() - clockSize) * f), true);
            this.secondHand = Bitmap.createScaledBitmap(this.secondHand, (int) ((this.secondHand.getWidth() - clockSize) * f), (int) ((this.secondHand.getHeight() - clockSize) * f), true);
        }

        // Only the dial width is kept, and the placement below uses it for both axes.
        this.dialWidth = this.clockDial.getWidth();
        // A stored type of 1 in the "activity" preferences forces a centred dial and ignores the
        // saved X and Y.
        boolean centered = Integer.parseInt(context.getSharedPreferences("activity", 0).getString("type", "0")) == 1;
        String dimPrefs = "ScreenDimPref";
        String keyX = "X";
        String keyY = "Y";
        if (centered) {
            // On a 720 by 1600 screen with a 333-pixel dial, the offset is (360 - 166, 800 - 166)
            // = (194, 634) and the centre is (360, 800).
            this.offsetX = (this.screenWidth / 2) - (this.dialWidth / 2);
            this.offsetY = (this.screenHeight / 2) - (this.dialWidth / 2);
            this.centerX = this.offsetX + (this.dialWidth / 2);
            this.centerY = this.offsetY + (this.dialWidth / 2);

            return;
        }
        // Saved coordinates win; without them the defaults give the same centred values as above.
        this.offsetX = context.getSharedPreferences(dimPrefs, 0).getInt(keyX, (this.screenWidth / 2) - (this.dialWidth / 2));
        this.offsetY = context.getSharedPreferences(dimPrefs, 0).getInt(keyY, (this.screenHeight / 2) - (this.dialWidth / 2));
        this.centerX = this.offsetX + (this.dialWidth / 2);
        this.centerY = this.offsetY + (this.dialWidth / 2);
    }

    /**
     * Picks an icon by battery level bands; 30% or below, 10% and under included, takes the _20
     * icon.
     */
    public final void drawBattery(Canvas canvas, int x, int y) {
        settings.getClass();
        // Band limits are exclusive and the level is re-read at each comparison. A level of 90
        // gets ic_battery_80, 91 gets ic_battery_100, and 75 falls through to ic_battery_80.
        if (BlockerPrefs.getBatteryLevel() > 90) {
            Context context = this.service;
            this.batteryIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_100", "drawable", context.getPackageName()));
        } else {
            settings.getClass();
            if (BlockerPrefs.getBatteryLevel() > 70) {
                Context context = this.service;
                this.batteryIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_80", "drawable", context.getPackageName()));
            } else {
                settings.getClass();
                if (BlockerPrefs.getBatteryLevel() > 50) {
                    Context context = this.service;
                    this.batteryIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_60", "drawable", context.getPackageName()));
                } else {
                    settings.getClass();
                    if (BlockerPrefs.getBatteryLevel() > 30) {
                        Context context = this.service;
                        this.batteryIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_40", "drawable", context.getPackageName()));
                    } else {
                        settings.getClass();
                        Context context = this.service;
                        this.batteryIcon = BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("ic_battery_20", "drawable", context.getPackageName()));
                    }
                }
            }
        }
        Bitmap bitmap = this.batteryIcon;
        // Scales a copy of the current icon each frame, leaving the stored icon at full size.
        Bitmap scaledIcon = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 2, false);
        // The copy is a third of the width and half the height, so a 96 by 96 icon is drawn at 32
        // by 48 without filtering.
        Matrix matrix = new Matrix();
        Context context = this.service;
        // The icon sits left of the text anchor by the icon-offset dimension and one spacing below
        // y.
        matrix.setTranslate(x - context.getResources().getDimensionPixelSize(R.dimen.clock_battery_icon_offset), y + context.getResources().getDimensionPixelSize(R.dimen.clock_spacing));
        canvas.drawBitmap(scaledIcon, matrix, this.paint);
        StringBuilder sb = new StringBuilder();
        settings.getClass();
        sb.append(BlockerPrefs.getBatteryLevel());
        sb.append("%");
        // The percentage is drawn to the right of x by the scaled icon width less the text-X
        // dimension, and lowered by the text-Y dimension.
        canvas.drawText(sb.toString(), x + (scaledIcon.getWidth() - context.getResources().getDimensionPixelSize(R.dimen.clock_battery_text_x)), context.getResources().getDimensionPixelSize(R.dimen.clock_battery_text_y) + y, this.paint);
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        // settings must exist before loadBitmaps or draw run, because their settings.getClass()
        // calls throw NullPointerException on null.
        super.onCreate(surfaceHolder);

        settings = new BlockerPrefs(this.service.getApplicationContext());

        screenReceiver = new ScreenReceiverHelper(this.service, settings);

    }

    @Override
    public final void onDestroy() {
        // Unregisters the helper's receiver only when one is set. Queued message 0 is then removed
        // before recycleBitmaps, so the handler loop does not start another draw with recycled
        // bitmaps.
        ScreenReceiverHelper screenReceiverHelper = screenReceiver;
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) screenReceiverHelper.receiver;
        if (broadcastReceiver != null) {
            ((Context) screenReceiverHelper.context).unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
        this.handler.removeMessages(0);
        recycleBitmaps();
        Log.e("TAG", "DESTROY");
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.e("TAG", "SURFACE CHANGE");
        android.content.Context context = this.service;
        // Dimensions come from stored preferences; the width and height passed in are the
        // fallback when none were saved.
        this.screenWidth = context.getSharedPreferences("ScreenDimPref", 0).getInt("SCREEN_WIDTH", width);
        this.screenHeight = context.getSharedPreferences("ScreenDimPref", 0).getInt("SCREEN_HEIGHT", height);
        // Each size change builds a fresh Paint with bitmap filtering and anti-aliasing, then
        // reloads the bitmaps. An Exception or OutOfMemoryError from loading or drawing is only
        // printed.
        this.paint = new Paint();
        this.paint.setFilterBitmap(true);
        this.paint.setAntiAlias(true);
        try {
            loadBitmaps();
            draw();
        } catch (Exception | OutOfMemoryError th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        Log.e("TAG", "SURFACE CREATE");
        super.onSurfaceCreated(surfaceHolder);
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops the redraw loop but keeps the bitmaps until onDestroy.
        this.handler.removeMessages(0);
        Log.e("TAG", "SURFACE DESTROY");
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // Touches go to the superclass first, then to the gesture detector.
        super.onTouchEvent(motionEvent);
        this.gestureDetector.onTouchEvent(motionEvent);
        motionEvent.getAction();
        motionEvent.getX();
        motionEvent.getY();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        Context context = this.service;
        String countText = context.getSharedPreferences("cc", 0).getString("c", "1");
        Log.e("COUNT", String.valueOf(Integer.parseInt(countText)));
        Handler messageHandler = this.handler;
        if (visible) {
            // bitmaps are reloaded only on the first few times the wallpaper becomes visible
            if (Integer.parseInt(countText) < 4) {
                try {
                    loadBitmaps();
                    context.getSharedPreferences("cc", 0).edit().putString("c", String.valueOf(Integer.parseInt(countText) + 1)).apply();
                } catch (Exception | OutOfMemoryError th) {
                    th.printStackTrace();
                    messageHandler.removeMessages(0);
                    return;
                }
            }
            // Message 0 makes the handler draw at once and then reschedule itself each second
            // while the engine stays visible.
            messageHandler.sendEmptyMessage(0);
            return;
        }
        messageHandler.removeMessages(0);
    }
}
