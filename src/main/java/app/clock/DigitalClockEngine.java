/*
 * Renders a digital-clock live wallpaper. drawFrame locks the surface, reads size, position, style
 * and toggles from BlockerPrefs statics, clears the canvas and hands off to one layout helper
 * (split, stacked, animated, emoji theme or plain styled time), then posts the canvas. The helpers
 * share engine state that drawFrame sets first: paint, batteryIcon, currentTime, posX and posY.
 * onCreate builds the prefs, font lookup and screen receiver, and onSurfaceChanged builds the
 * Paint and draws once. Visibility changes send or remove handler message 0, and touches go to a
 * gesture detector.
 */
package app.clock;

import app.settings.BlockerPrefs;

import common.ClockStyleLookup;

import zoom.ClockGestureListener;

import clockface.ClockDefaults;

import app.util.DateFormatHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices.DigitalClocksServiceWallpapers;

import receivers.ScreenReceiverHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class DigitalClockEngine extends WallpaperService.Engine {
    public final DigitalClocksServiceWallpapers service;
    public BlockerPrefs settings;
    public ClockStyleLookup fontLoader;
    public ScreenReceiverHelper screenReceiver;
    public int screenWidth;
    public int screenHeight;
    public Paint paint;
    /**
     * Only drawAnimatedTime uses this paint. Keeping it apart from paint stops its emboss filter
     * and random radial shader from reaching the other text.
     */
    public final Paint radialPaint = new Paint();
    /**
     * Reused by getTextBounds on every animated frame. It holds the bounds of the last time string
     * measured.
     */
    public final Rect textBounds = new Rect();
    public final Random random = new Random();
    /**
     * Light direction {1,5,1}, ambient 0.5, specular 10 and blur radius 7.5. It is applied only
     * through radialPaint.
     */
    public final EmbossMaskFilter embossFilter =
            new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.5f, 10.0f, 7.5f);

    /**
     * drawFrame decodes this again on each frame. drawBattery and drawSplitClock then swap it for
     * a scaled copy, so each frame scales it only once.
     */
    public Bitmap batteryIcon;
    public Bitmap themeBitmap;
    public Bitmap patternBitmap;
    public Date currentTime;
    /**
     * Message 0 is sent while the wallpaper is visible and removed on hide, surface destroy and
     * engine destroy.
     */
    public final WallpaperMessageHandler handler;

    public final GestureDetector gestureDetector;
    /**
     * posX and posY are overwritten on every frame from the "XPosDigi"/"YPosDigi" prefs plus fixed
     * offsets. Their adjustments therefore do not build up across frames.
     */
    public int posX;
    public int posY;

    public DigitalClockEngine(DigitalClocksServiceWallpapers service) {
        // WallpaperService.Engine is an inner class, so it has to be built against the enclosing
        // service instance.
        service.super();
        this.service = service;
        // Resets the "c" counter to "1" each time an engine is built. onVisibilityChanged then
        // counts it upward.
        SharedPreferences.Editor edit = service.getSharedPreferences("cc", 0).edit();
 edit.putString("c", "1").apply();
        // ClockGestureListener gets this engine. onTouchEvent feeds it every touch.
        this.gestureDetector = new GestureDetector(service.getApplicationContext(), new ClockGestureListener(this));
        this.handler = new WallpaperMessageHandler(this, 1);
    }
    /**
     * The day and month come from date, but the weekday comes from DateFormatHelper.formatNow with
     * an "EE" pattern. The two empty appends add nothing, so with an English locale and date 5
     * March the result is the weekday, a comma, then "05 March".
     */
    public static String formatDateLine(Date date) {
        String format = new SimpleDateFormat("dd MMMM").format(date);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(DateFormatHelper.formatNow(new SimpleDateFormat("EE")));
        sb.append(",");
        sb.append(format);
        sb.append("");
        return sb.toString();
    }

    /**
     * "hh" is the 12-hour clock with no AM/PM marker, so 14:05 formats as "02:05" and 00:30 as
     * "12:30".
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("hh:mm").format(date);
    }

    /**
     * Clears the canvas and draws one full frame. Any Throwable inside the try drops the rest of
     * the frame, and the canvas is still unlocked and posted, so a frame can be left partly drawn.
     */
    public final void drawFrame() {
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            try {
                // getClass() throws if onCreate has not yet set settings. The catch then abandons
                // the frame.
                this.settings.getClass();
                // Picks an icon by battery thresholds: above 90 uses _100, above 70 _80, above 50
                // _60, above 30 _40, and 30 or below _20, so every frame starts from a freshly
                // decoded icon.
                if (BlockerPrefs.getBatteryLevel() > 90) {
                    this.batteryIcon = BitmapFactory.decodeResource(this.service.getResources(), this.service.getResources().getIdentifier("ic_battery_100", "drawable", this.service.getPackageName()));
                } else {
                    this.settings.getClass();
                    if (BlockerPrefs.getBatteryLevel() > 70) {
                        this.batteryIcon = BitmapFactory.decodeResource(this.service.getResources(), this.service.getResources().getIdentifier("ic_battery_80", "drawable", this.service.getPackageName()));
                    } else {
                        this.settings.getClass();
                        if (BlockerPrefs.getBatteryLevel() > 50) {
                            this.batteryIcon = BitmapFactory.decodeResource(this.service.getResources(), this.service.getResources().getIdentifier("ic_battery_60", "drawable", this.service.getPackageName()));
                        } else {
                            this.settings.getClass();
                            if (BlockerPrefs.getBatteryLevel() > 30) {
                                this.batteryIcon = BitmapFactory.decodeResource(this.service.getResources(), this.service.getResources().getIdentifier("ic_battery_40", "drawable", this.service.getPackageName()));
                            } else {
                                this.settings.getClass();
                                this.batteryIcon = BitmapFactory.decodeResource(this.service.getResources(), this.service.getResources().getIdentifier("ic_battery_20", "drawable", this.service.getPackageName()));
                            }
                        }
                    }
                }
                // One timestamp is taken per frame, so time, date and battery text all agree.
                this.currentTime = Calendar.getInstance().getTime();

                // A fully transparent clear keeps the previous frame's text from showing under the
                // new one.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                this.settings.getClass();
                // i is the working text size: the stored clock size plus a resource offset. For
                // example, a stored size of 100 and an offset of 20 give i = 120.
                int i = BlockerPrefs.getDigiClockSize() + this.service.getResources().getDimensionPixelSize(R.dimen.clock_size_offset);
                this.settings.getClass();
                Log.i("iaminfg", " service  =  ConstantsAll.digiClockSize = " + BlockerPrefs.getDigiClockSize());
                this.settings.getClass();
                // Reading the position also resets the static BlockerPrefs.preferences. The
                // default centres on the stored width minus i, so a width of 1080 with i = 120
                // gives 540 - 120 = 420.
                this.posX = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getInt("XPosDigi", this.screenWidth / 2 - i);
                this.settings.getClass();
                this.posY = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getInt("YPosDigi", this.screenHeight / 2);

                // Both coordinates gain the raw clock size. x loses clock_spacing and y gains it,
                // so with size 100 and spacing 10, 420 becomes 510.
                this.posX = this.posX + BlockerPrefs.getDigiClockSize() - this.service.getResources().getDimensionPixelSize(R.dimen.clock_spacing);


                this.posY = this.posY + BlockerPrefs.getDigiClockSize() + this.service.getResources().getDimensionPixelSize(R.dimen.clock_spacing);


                this.settings.getClass();
                Log.i("iamins", " time  = " + BlockerPrefs.getClockStyle());
                this.settings.getClass();
                // Style "no7" swaps in a different battery icon before the split layout. That
                // layout draws the battery every time and does not check isBatteryEnabled.
                if (BlockerPrefs.getClockStyle().equals("no7")) {
                    this.batteryIcon = BitmapFactory.decodeResource(this.service.getResources(), this.service.getResources().getIdentifier("battery_ic", "drawable", this.service.getPackageName()));

                    drawSplitClock(canvas, this.currentTime);
                } else {
                    this.settings.getClass();
                    if (BlockerPrefs.getClockStyle().equals("no8")) {

                        // In the stacked layout, hours sit at posY and minutes at posY + i. The
                        // date and battery both sit at posY + i + i/3, so with i = 120 and posY
                        // 500 that is 660.
                        drawStackedTime(canvas, this.currentTime, i);

                        this.settings.getClass();
                        if (BlockerPrefs.isDateEnabled()) {
                            drawStackedDate(canvas, this.currentTime, i);
                        }

                        this.settings.getClass();
                        if (BlockerPrefs.isBatteryEnabled()) {
                            drawBattery(canvas, (int) (this.posX + this.service.getResources().getDimension(R.dimen.clock_text_size)), this.posY + (i / 3) + i);
                        }
                    } else {

                        this.settings.getClass();
                        if (BlockerPrefs.getClockStyle().equals("anim")) {
                            // The animated layout centres on the canvas and ignores posX/posY. It
                            // still draws its own date and battery.
                            drawAnimatedTime(canvas, this.currentTime);
                        } else if (ClockDefaults.selectedTheme.equals("emoji") || ClockDefaults.selectedTheme.equals("love") || ClockDefaults.selectedTheme.equals("simpleemoji")) {
                            this.themeBitmap = BitmapFactory.decodeResource(this.service.getResources(), this.service.getResources().getIdentifier(this.service.getResources().getResourceEntryName(BlockerPrefs.getEmojiClockDrawable()), "drawable", this.service.getPackageName()));
                            // The stored pattern index selects a resource from
                            // ClockDefaults.patternImages. An index outside the array throws, and
                            // the frame is abandoned.
                            this.patternBitmap = BitmapFactory.decodeResource(this.service.getResources(), ClockDefaults.patternImages[BlockerPrefs.getPatternIndex()].intValue());
                            // CLAMP on x and REPEAT on y tile the pattern down the text. The same
                            // shader then fills the theme bitmap, date and time drawn with paint.
                            this.paint.setShader(new BitmapShader(this.patternBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT));


                            // drawThemeBitmap replaces themeBitmap with a scaled copy. The widths
                            // and heights used below are the scaled size.
                            drawThemeBitmap(canvas);

                            Log.i("iamins", " time  = " + formatTime(this.currentTime));


                            this.settings.getClass();
                            if (BlockerPrefs.isDateEnabled()) {
                                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                                this.paint.setTextSize(this.service.getResources().getDimensionPixelSize(R.dimen.clock_text_size));
                                this.paint.setTypeface(null);
                                // The date is centred under the scaled theme bitmap: its left edge
                                // sits at the bitmap centre minus i/2, and its baseline one text
                                // size below the bitmap.
                                canvas.drawText(formatDateLine(this.currentTime), (this.posX + (this.themeBitmap.getWidth() / 2)) - (i / 2), this.posY + this.themeBitmap.getHeight() + this.service.getResources().getDimension(R.dimen.clock_text_size), this.paint);
                            }

                            this.settings.getClass();
                            if (BlockerPrefs.isBatteryEnabled()) {
                                drawBattery(canvas, (this.posX + (this.themeBitmap.getWidth() / 2)) - 12, (int) (this.posY + this.themeBitmap.getHeight() + this.service.getResources().getDimension(R.dimen.clock_text_size)));
                            }
                            this.settings.getClass();
                            // The time under the theme is drawn only when getShowNeedleDigi is
                            // true. It reuses the date's text size and the null typeface set above
                            // only when the date is enabled.
                            if (BlockerPrefs.getShowNeedleDigi()) {
                                canvas.drawText(formatTime(this.currentTime), (this.posX + (this.themeBitmap.getWidth() / 2)) - 8, this.posY + this.themeBitmap.getHeight() + this.service.getResources().getDimension(R.dimen.clock_theme_time_offset), this.paint);
                            }
                        } else {
                            // Plain styled time sets the pattern shader and font first. drawDate
                            // then resets the typeface to null but keeps that shader.
                            drawStyledTime(canvas, this.currentTime, i);

                            Log.i("iamins", " time  = " + formatTime(this.currentTime));


                            this.settings.getClass();
                            if (BlockerPrefs.isDateEnabled()) {
                                drawDate(canvas, this.currentTime, i);
                            }

                            this.settings.getClass();
                            if (BlockerPrefs.isBatteryEnabled()) {
                                // With posY 500 and i = 120, the battery sits at x = posX + 60 and
                                // y = 500 + 10 + 40 = 550, before drawBattery's own offsets.
                                drawBattery(canvas, this.posX + (i / 2), this.posY + 10 + (i / 3));
                            }

                        }
                    }
                }
            } catch (Throwable th) {
                // a failed frame is skipped; the canvas is still posted below
            }
        }
        // Posting happens outside the try, so a failure mid-draw still releases the canvas lock.
        if (canvas != null) {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Draws the time in an embossed font at the canvas centre with a new random five-colour radial
     * gradient on each call, so the colours change every frame.
     */
    public void drawAnimatedTime(Canvas canvas, Date date) {
        int dimensionPixelSize = this.service.getResources().getDimensionPixelSize(R.dimen.clock_analog_size);
        this.radialPaint.setStyle(Paint.Style.FILL);
        this.radialPaint.setColor(-65536);
        this.radialPaint.setAntiAlias(true);
        this.radialPaint.setTextSize(dimensionPixelSize);
        this.radialPaint.setTextAlign(Paint.Align.CENTER);
        DigitalClocksServiceWallpapers digitalClocksServiceWallpapers = this.service;
        this.settings.getClass();
        this.radialPaint.setTypeface(this.fontLoader.loadTypeface(digitalClocksServiceWallpapers, BlockerPrefs.getClockFont()));
        this.radialPaint.setMaskFilter(this.embossFilter);
        String time = formatTime(date);
        Log.i("iamint", " time  = " + time);


        // The measured bounds set both the gradient's range and the vertical centring below.
        this.radialPaint.getTextBounds(time, 0, time.length(), this.textBounds);
        // nextInt needs a positive bound. If the text bounds have a zero right or bottom edge, as
        // with an empty string or zero size, this throws and the frame is skipped. Centre and
        // radius are random within the text box (the radius at least 1, as RadialGradient needs),
        // and MIRROR reflects the gradient beyond the radius.
        this.radialPaint.setShader(new RadialGradient(this.random.nextInt(this.textBounds.right), this.random.nextInt(this.textBounds.bottom), this.random.nextInt(this.textBounds.right) + 1, new int[]{randomColor(), randomColor(), randomColor(), randomColor(), randomColor()}, null, Shader.TileMode.MIRROR));
        // With Align.CENTER, x is the canvas centre. Putting the baseline half the text height
        // below centre roughly centres the glyphs vertically.
        canvas.drawText(time, canvas.getWidth() / 2, (canvas.getHeight() / 2) + (Math.abs(this.textBounds.height()) / 2), this.radialPaint);
        this.settings.getClass();
        if (BlockerPrefs.isDateEnabled()) {
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setTextSize(this.service.getResources().getDimensionPixelSize(R.dimen.clock_text_size));
            this.paint.setTypeface(null);
            // The date uses the shared paint and not radialPaint, so it takes whatever shader
            // paint last held.
            canvas.drawText(formatDateLine(date), (canvas.getWidth() / 2) - (dimensionPixelSize / 2), ((canvas.getHeight() / 2) + (Math.abs(this.textBounds.height()) / 2) + (dimensionPixelSize / 3)) - 10, this.paint);
        }
        this.settings.getClass();
        if (BlockerPrefs.isBatteryEnabled()) {
            drawBattery(canvas, (canvas.getWidth() / 2) - (dimensionPixelSize / 2), (canvas.getHeight() / 2) + (Math.abs(this.textBounds.height()) / 2) + (dimensionPixelSize / 4));
        }
    }

    /**
     * Draws the current battery icon at (i, i2) plus a resource offset, then the level text to its
     * right. It depends on drawFrame having decoded batteryIcon this frame.
     */
    public void drawBattery(Canvas canvas, int i, int i2) {
        // The icon is cut to one third of its width and half its height. A second call in the same
        // frame would shrink it again, and a source under 3 px wide or 2 px high gives a zero size
        // that createScaledBitmap rejects.
        this.batteryIcon = Bitmap.createScaledBitmap(this.batteryIcon, this.batteryIcon.getWidth() / 3, this.batteryIcon.getHeight() / 2, false);
        Matrix matrix = new Matrix();
        matrix.setTranslate(i, i2 + this.service.getResources().getDimensionPixelSize(R.dimen.clock_battery_icon_offset));
        canvas.drawBitmap(this.batteryIcon, matrix, this.paint);
        this.settings.getClass();
        String format = BlockerPrefs.getBatteryLevel() + "%";
        // The text x starts after the scaled icon's width plus a gap, so it follows the width
        // produced above.
        canvas.drawText(format, i + this.batteryIcon.getWidth() + this.service.getResources().getDimensionPixelSize(R.dimen.clock_battery_text_gap), i2 + this.service.getResources().getDimensionPixelSize(R.dimen.clock_battery_text_offset), this.paint);
    }

    public void drawThemeBitmap(Canvas canvas) {
        // The theme bitmap is forced into a square clock_theme_size and replaces the decoded
        // original. Callers read this scaled size afterwards.
        this.themeBitmap = Bitmap.createScaledBitmap(this.themeBitmap, this.service.getResources().getDimensionPixelSize(R.dimen.clock_theme_size), this.service.getResources().getDimensionPixelSize(R.dimen.clock_theme_size), false);
        Matrix matrix = new Matrix();
        matrix.setTranslate(this.posX + 10, this.posY);
        canvas.drawBitmap(this.themeBitmap, matrix, this.paint);
    }

    public void drawStackedTime(Canvas canvas, Date date, int i) {
        // A new pattern shader is decoded on each call from the stored pattern index.
        this.paint.setShader(new BitmapShader(BitmapFactory.decodeResource(this.service.getResources(), ClockDefaults.patternImages[BlockerPrefs.getPatternIndex()].intValue()), Shader.TileMode.CLAMP, Shader.TileMode.REPEAT));
        Paint paint = this.paint;
        DigitalClocksServiceWallpapers digitalClocksServiceWallpapers = this.service;
        this.settings.getClass();
        paint.setTypeface(this.fontLoader.loadTypeface(digitalClocksServiceWallpapers, BlockerPrefs.getClockFont()));
        this.paint.setTextSize(i);
        this.paint.setStyle(Paint.Style.FILL);
        DateFormat simpleDateFormat = new SimpleDateFormat("hh");
        DateFormat simpleDateFormat2 = new SimpleDateFormat("mm");
        String format = simpleDateFormat.format(date);
        String format2 = simpleDateFormat2.format(date);
        float f = (float) this.posX;
        // The hours and minutes share one x, shifted right by clock_text_size. Minutes sit one
        // text size (i) below the hours, which stacks the two lines.
        canvas.drawText(format, f + this.service.getResources().getDimension(R.dimen.clock_text_size), (float) this.posY, this.paint);
        float f2 = (float) this.posX;
        canvas.drawText(format2, f2 + this.service.getResources().getDimension(R.dimen.clock_text_size), (float) (this.posY + i), this.paint);
    }

    /**
     * Draws "hh:mm" at (posX, posY) as a baseline, using the pattern shader, the stored font and
     * text size size.
     */
    public void drawStyledTime(Canvas canvas, Date date, int size) {
        this.paint.setShader(new BitmapShader(BitmapFactory.decodeResource(this.service.getResources(), ClockDefaults.patternImages[BlockerPrefs.getPatternIndex()].intValue()), Shader.TileMode.CLAMP, Shader.TileMode.REPEAT));
        Paint paint = this.paint;
        DigitalClocksServiceWallpapers digitalClocksServiceWallpapers = this.service;
        this.settings.getClass();
        paint.setTypeface(this.fontLoader.loadTypeface(digitalClocksServiceWallpapers, BlockerPrefs.getClockFont()));
        this.paint.setTextSize(((float) size));
        this.paint.setStyle(Paint.Style.FILL);
        Log.i("aimnnfgd", "service x= " + this.posX);
        Log.i("aimnnfgd", "service y= " + this.posY);
        canvas.drawText(formatTime(date), (float) this.posX, (float) this.posY, this.paint);
    }

    /**
     * Draws large hours left of posX and smaller minutes up and to the right. Below the minutes it
     * stacks the weekday, the date, the battery icon and the level, with no isDateEnabled or
     * isBatteryEnabled checks.
     */
    public void drawSplitClock(Canvas canvas, Date date) {
        this.settings.getClass();
        int clockSize = BlockerPrefs.getDigiClockSize();
        this.paint.setShader(new BitmapShader(BitmapFactory.decodeResource(this.service.getResources(), ClockDefaults.patternImages[BlockerPrefs.getPatternIndex()].intValue()), Shader.TileMode.CLAMP, Shader.TileMode.REPEAT));
        Paint paint = this.paint;
        DigitalClocksServiceWallpapers digitalClocksServiceWallpapers = this.service;
        this.settings.getClass();
        paint.setTypeface(this.fontLoader.loadTypeface(digitalClocksServiceWallpapers, BlockerPrefs.getClockFont()));
        // Hours use the stored clock size plus clock_hours_extra_size. The minutes then switch to
        // a fixed resource size, so only the hours grow with the setting.
        this.paint.setTextSize((float) (clockSize + this.service.getResources().getDimensionPixelSize(R.dimen.clock_hours_extra_size)));
        this.paint.setStyle(Paint.Style.FILL);
        String format = new SimpleDateFormat("hh").format(date);
        float f = (float) (this.posX - clockSize);
        canvas.drawText(format, f, (float) this.posY, this.paint);
        String format2 = new SimpleDateFormat("mm").format(date);
        this.paint.setTextSize((float) this.service.getResources().getDimensionPixelSize(R.dimen.clock_minutes_text_size));
        float f2 = (float) (this.posX + clockSize);
        // The minutes baseline is raised by clockSize plus the line gap, which places them above
        // the hours baseline.
        canvas.drawText(format2, f2 + this.service.getResources().getDimensionPixelSize(R.dimen.clock_line_gap), (float) ((this.posY - clockSize) - this.service.getResources().getDimensionPixelSize(R.dimen.clock_line_gap)), this.paint);
        // The shader is cleared and a plain colour set, so the day, date and battery text are not
        // pattern-filled. The next frame's helper sets the shader again.
        this.paint.setShader(null);
        this.paint.setColor(-1);
        String format3 = new SimpleDateFormat("dd MMM").format(date);
        String dayName = DateFormatHelper.formatNow(new SimpleDateFormat("EE"));
        this.paint.setTextSize((float) this.service.getResources().getDimensionPixelSize(R.dimen.clock_day_text_size));
        float f3 = (float) (this.posX + clockSize);
        // The weekday sits clock_split_date_offset above posY - clockSize, and the date the same
        // distance below it.
        canvas.drawText(dayName, f3 + this.service.getResources().getDimensionPixelSize(R.dimen.clock_spacing), (float) (this.posY - (clockSize + this.service.getResources().getDimensionPixelSize(R.dimen.clock_split_date_offset))), this.paint);
        float f4 = (float) (this.posX + clockSize);
        canvas.drawText(format3, f4 + this.service.getResources().getDimensionPixelSize(R.dimen.clock_spacing), (float) (this.posY - (clockSize - this.service.getResources().getDimensionPixelSize(R.dimen.clock_split_date_offset))), this.paint);
        // This icon is scaled by a third in both directions, unlike drawBattery's third by half.
        this.batteryIcon = Bitmap.createScaledBitmap(this.batteryIcon, this.batteryIcon.getWidth() / 3, this.batteryIcon.getHeight() / 3, false);
        Matrix matrix = new Matrix();
        float f5 = (float) (this.posX + clockSize);
        matrix.setTranslate(f5 + this.service.getResources().getDimensionPixelSize(R.dimen.clock_spacing), (float) (this.posY - (clockSize - this.service.getResources().getDimensionPixelSize(R.dimen.clock_split_battery_offset))));
        canvas.drawBitmap(this.batteryIcon, matrix, this.paint);
        this.settings.getClass();
        String batteryText = BlockerPrefs.getBatteryLevel() + "%";
        float f6 = (float) (this.posX + clockSize);
        float f7 = f6 + this.service.getResources().getDimensionPixelSize(R.dimen.clock_spacing) + this.batteryIcon.getWidth();
        int x = this.service.getResources().getDimensionPixelSize(R.dimen.clock_battery_text_x);
        int y = this.posY;
        // The level text x is the icon's right edge plus clock_battery_text_x. Its baseline is
        // posY - (clockSize - clock_split_battery_gap).
        int offset = (clockSize - this.service.getResources().getDimensionPixelSize(R.dimen.clock_split_battery_gap));
        canvas.drawText(batteryText, f7 + x, (float) (y - offset), this.paint);
    }

    /**
     * nextInt(361) gives hue 0 to 360 inclusive. Full saturation and value with alpha 255 always
     * give an opaque, fully saturated colour.
     */
    public int randomColor() {
        float[] hsv = new float[]{(float) this.random.nextInt(361), 1.0f, 1.0f};
        return Color.HSVToColor(255, hsv);
    }

    public void drawDate(Canvas canvas, Date date, int size) {
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setTextSize(((float) this.service.getResources().getDimensionPixelSize(R.dimen.clock_text_size)));
        this.paint.setTypeface(null);
        // Integer halves and thirds of size are used, so with size 120 the date starts at posX +
        // 50 with its baseline at posY + 50.
        canvas.drawText(formatDateLine(date), ((float) this.posX) + ((float) (size / 2)) - (float) 10, ((float) this.posY) + (float) 10 + ((float) (size / 3)), this.paint);
    }

    public void drawStackedDate(Canvas canvas, Date date, int i) {
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setTextSize(this.service.getResources().getDimensionPixelSize(R.dimen.clock_text_size));
        this.paint.setTypeface(null);
        // The stacked date starts at posX, with its baseline a third of a text size below the
        // minutes line (posY + i).
        canvas.drawText(formatDateLine(date), this.posX, this.posY + i + (i / 3), this.paint);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        // These three objects must exist before any drawFrame, which reads settings and
        // fontLoader, and before onDestroy, which reads screenReceiver.
        super.onCreate(surfaceHolder);
        DigitalClocksServiceWallpapers digitalClocksServiceWallpapers = this.service;
        this.settings = new BlockerPrefs(digitalClocksServiceWallpapers.getApplicationContext());
        // The lookup is built with 28 and a null second argument.
        this.fontLoader = new ClockStyleLookup(28, (Object) null);
        this.screenReceiver = new ScreenReceiverHelper(this.service, this.settings);
    }

    @Override
    public void onDestroy() {
        ScreenReceiverHelper screenReceiverHelper = this.screenReceiver;
        // The receiver is unregistered only when the helper holds one, so the context is never
        // asked to drop a receiver that was never stored.
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) screenReceiverHelper.receiver;
        if (broadcastReceiver != null) {
            ((Context) screenReceiverHelper.context).unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
        // Message 0 is cleared after super.onDestroy, so no queued message outlives the engine.
        this.handler.removeMessages(0);
        Log.e("TAG", "DESTROY");
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.e("iamins", "SURFACE CHANGE");
        // Size comes from stored prefs; the surface's own width and height are the fallback when
        // nothing has been saved.
        this.screenWidth = this.service.getSharedPreferences("ScreenDimPref", 0).getInt("SCREEN_WIDTH", width);
        this.screenHeight = this.service.getSharedPreferences("ScreenDimPref", 0).getInt("SCREEN_HEIGHT", height);
        this.paint = new Paint();
        this.paint.setFilterBitmap(true);
        this.paint.setAntiAlias(true);
        try {
            // drawFrame already catches inside its own try. This catch also covers lockCanvas,
            // getSurfaceHolder and unlockCanvasAndPost, including an OutOfMemoryError.
            drawFrame();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        Log.e("TAG", "SURFACE CREATE");
        super.onSurfaceCreated(surfaceHolder);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stopping message 0 here keeps queued work from running against a surface that is gone.
        this.handler.removeMessages(0);
        Log.e("TAG", "SURFACE DESTROY");
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // The super call runs first, then the gesture detector receives every event.
        this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onVisibilityChanged(boolean booleanValue) {
        DigitalClocksServiceWallpapers digitalClocksServiceWallpapers = this.service;
        // The counter is stored as a string and parsed here. Starting from the constructor's "1",
        // each visible call moves it to 2, 3 and then 4, and it stays at 4 after that.
        int parseInt = Integer.parseInt(digitalClocksServiceWallpapers.getSharedPreferences("cc", 0).getString("c", "1"));
        Log.e("iamins", "onVisibilityChanged = " + parseInt + "  chk = " + booleanValue);
        if (booleanValue) {
            if (parseInt < 4) {
                try {
                    digitalClocksServiceWallpapers.getSharedPreferences("cc", 0).edit().putString("c", String.valueOf(parseInt + 1)).apply();
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    // If saving the counter fails, message 0 is removed and the method returns, so
                    // no frame message is sent for this show.
                    this.handler.removeMessages(0);
                    return;
                }
            }
            // Message 0 is sent on every show, whether or not the counter changed.
            this.handler.sendEmptyMessage(0);
            return;
        }
        // Hiding only stops message 0. The counter is left as it is.
        this.handler.removeMessages(0);
    }
}
