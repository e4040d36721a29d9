/*
 * Runs the analog and digital live-wallpaper engines in the JVM by plugging a BitmapHolder in as
 * each engine's surface, then reads Robolectric's legacy canvas record of what was drawn. setUp
 * stores a 720x1280 screen size under ScreenDimPref and sends a sticky battery broadcast of 95 out
 * of 100, so each frame carries a "95%" line. The static ClockDefaults fields are reset before and
 * after each test because they outlive a test. Further tests check the redraw schedule on the
 * paused main looper, the dial cycling on long press, and the chooser intent for each wallpaper
 * service.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.RadialGradient;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.android.internal.view.BaseSurfaceHolder;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices.ClocksAnalogServiceForWallpapers;
import com.caldato.picture.always.display.edge.light.notifty.update.GladeWallpaperServices.DigitalClocksServiceWallpapers;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.ShowWallpaperServicesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import clockface.ClockDefaults;

/**
 * The two live wallpapers: each engine draws the stored clock onto its surface. Robolectric's
 * legacy canvas records what is drawn (bitmaps by resource name, text with its position).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    /**
     * The size of the fake surface, also stored as the screen size, so the engines scale against
     * the same 720x1280.
     */
    static final int W = 720, H = 1280;

    /** A surface whose canvas draws into a bitmap, keeping the last frame's canvas. */
    static final class BitmapHolder extends BaseSurfaceHolder {
        /**
         * There is one bitmap per holder. Each lockCanvas wraps it in a new Canvas, so canvas
         * always holds the latest frame's record and earlier frames' history is dropped.
         */
        final Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas;
        /**
         * Counts unlockCanvasAndPost calls, one per finished frame; the redraw tests use it as a
         * frame counter.
         */
        int posts;

        @Override public Canvas lockCanvas() { return canvas = new Canvas(bitmap); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posts++; }
        /**
         * The tests need no real surface behaviour, so these overrides are empty or return fixed
         * values.
         */
        @Override public void onUpdateSurface() { }
        @Override public void onRelayoutContainer() { }
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean screenOn) { }

        /**
         * Reads the shadow of the last locked canvas, so it is only valid after at least one frame
         * has been drawn.
         */
        ShadowLegacyCanvas frame() { return (ShadowLegacyCanvas) Shadow.extract(canvas); }

        List<String> texts() {
            List<String> texts = new ArrayList<>();
            // The texts are collected in drawing order, and the asserts compare whole ordered
            // lists.
            for (int i = 0; i < frame().getTextHistoryCount(); i++) texts.add(frame().getDrawnTextEvent(i).text);
            return texts;
        }
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Calling tearDown first resets the static ClockDefaults state even if an earlier test
        // left it changed.
        tearDown();
        // The engines' scaling, such as 2x for the analog background, follows from these stored
        // values.
        app.getSharedPreferences("ScreenDimPref", 0).edit().putInt("SCREEN_WIDTH", W).putInt("SCREEN_HEIGHT", H).commit();
        // A sticky broadcast is still delivered to a receiver registered after it was sent. A
        // level of 95 out of 100 yields the "95%" text and, in the default styles, the
        // ic_battery_100 icon.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 95).putExtra("scale", 100));
    }

    @After
    public void tearDown() {
        // "no" is the default digital style, and flagS false makes the chooser test pick the
        // analog service.
        ClockDefaults.selectedTheme = "no";
        ClockDefaults.flagS = false;
    }

    /** Starts the engine as the system does, on a bitmap surface of W x H. */
    static BitmapHolder attach(WallpaperService.Engine engine, boolean visible) {
        BitmapHolder holder = new BitmapHolder();
        // The engine is normally attached to a surface by the wallpaper framework, so its surface
        // holder and reported visibility are set through reflection instead.
        ReflectionHelpers.setField(engine, "mSurfaceHolder", holder);
        ReflectionHelpers.setField(engine, "mReportedVisible", visible);
        // onCreate may post work; idling runs it before onSurfaceChanged with format 0 and W x H
        // triggers drawing.
        engine.onCreate(holder);
        shadowOf(Looper.getMainLooper()).idle();
        engine.onSurfaceChanged(holder, 0, W, H);
        return holder;
    }

    AnalogClockEngine analogEngine() {
        WallpaperService service = Robolectric.setupService(ClocksAnalogServiceForWallpapers.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // Checking the concrete type makes a wrong engine fail here with an assert rather than
        // later with a ClassCastException.
        assertTrue(engine instanceof AnalogClockEngine);
        return (AnalogClockEngine) engine;
    }

    DigitalClockEngine digitalEngine() {
        WallpaperService service = Robolectric.setupService(DigitalClocksServiceWallpapers.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        assertTrue(engine instanceof DigitalClockEngine);
        return (DigitalClockEngine) engine;
    }

    @Test
    public void analogEngineDrawsTheStoredDialHandsTimeDateAndBattery() {
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("ClockDialName", "clock_3").commit();
        AnalogClockEngine engine = analogEngine();
        BitmapHolder holder = attach(engine, false);

        // The 360x640 background fits 720x1280 at 2x: the dial is (300 - 80) * 2 = 440 px, centred.
        assertEquals(440, engine.clockDial.getWidth());
        // The centre is half of 720x1280.
        assertEquals(360, engine.centerX);
        assertEquals(640, engine.centerY);
        // The description lists each drawn bitmap as "drawable/<name>".
        String drawn = holder.frame().getDescription();
        for (String name : new String[]{"clock_3", "clock_hour_hand", "clock_minute_hand", "flat_red_scnd", "ic_battery_100"}) {
            assertTrue(name, drawn.contains("drawable/" + name));
        }
        // currentDate is the time the engine used for this frame, so the expected strings match
        // even if the minute turned during the test.
        Date now = engine.currentDate;
        assertEquals(Arrays.asList(new SimpleDateFormat("hh:mm").format(now), AnalogClockEngine.formatDate(now), "95%"), holder.texts());
        // The time sits under the dial, in the stored texture.
        assertEquals(330f, holder.frame().getDrawnTextEvent(0).x, 0f);
        assertEquals(890f, holder.frame().getDrawnTextEvent(0).y, 0f);
        assertTrue(holder.frame().getDrawnTextEvent(0).paint.getShader() instanceof BitmapShader);
    }

    /** The delay of the pending redraw; the engines align it to the wall clock, which Robolectric leaves running. */
    static long nextRedraw() {
        // The delay is the next scheduled main-looper task time minus now, which is the redraw
        // only while that is the first task pending.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void analogHandlerRedrawsEverySecondWhileVisible() {
        AnalogClockEngine engine = analogEngine();
        BitmapHolder holder = attach(engine, true);
        // Attaching with visible true draws one frame during setup.
        assertEquals(1, holder.posts);

        // Becoming visible draws a frame at once and schedules the next one within a second.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, holder.posts);
        long delay = nextRedraw();
        assertTrue(delay > 0 && delay <= 1000);
        // Idling exactly the pending delay runs one redraw, bringing posts to 3.
        ShadowLooper.idleMainLooper(delay, TimeUnit.MILLISECONDS);
        assertEquals(3, holder.posts);

        engine.onVisibilityChanged(false);
        // After hiding, five seconds of looper time produce no frame, so the pending redraw no
        // longer fires.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(3, holder.posts);
    }

    void longPress(AnalogClockEngine engine, float x, float y) {
        // Down, a wait past the long-press timeout plus a 100 ms margin, then up at the same
        // point, so the engine sees a long press; metaState is 0.
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        engine.onTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void longPressOnTheDialCyclesClock1To6() {
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putBoolean("DialChangeEnabled", true).commit();
        AnalogClockEngine engine = analogEngine();
        attach(engine, false);

        // At (20, 20), outside the dial, nothing is stored, so the read returns its default.
        longPress(engine, 20, 20);
        assertEquals("dial_15", app.getSharedPreferences("BlockerPrefrences", 0).getString("ClockDialName", "dial_15"));

        longPress(engine, 360, 640);
        assertEquals("clock_1", app.getSharedPreferences("BlockerPrefrences", 0).getString("ClockDialName", null));
        // Both presses fit a rule of storing "clock_" plus refreshCount and then advancing the
        // count, with 6 wrapping to 1. The first press therefore started from 1 and left 2;
        // forcing 6 stores clock_6 and leaves 1.
        assertEquals(2, engine.refreshCount);
        engine.refreshCount = 6;
        longPress(engine, 360, 640);
        assertEquals("clock_6", app.getSharedPreferences("BlockerPrefrences", 0).getString("ClockDialName", null));
        assertEquals(1, engine.refreshCount);
        // Calling draw() by hand paints a new frame, which must use the newly stored dial.
        engine.draw();
        assertTrue(((BitmapHolder) engine.getSurfaceHolder()).frame().getDescription().contains("drawable/clock_6"));
    }

    DigitalClockEngine digital;

    BitmapHolder digitalFrame(String style) {
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("digiClockName", style)
                .putInt("emojiClockDrawable", R.drawable.clock_3).commit();
        // Each call builds a new engine and holder and replaces the digital field, while earlier
        // holders keep their own frames.
        digital = digitalEngine();
        // Robolectric's legacy Paint measures no text bounds: give "anim" the box a font would.
        digital.textBounds.set(0, -80, 200, 10);
        // The box spans 200 by 90 pixels (top -80, bottom 10).
        return attach(digital, false);
    }

    @Test
    public void digitalEngineDrawsEachStyle() {
        // Default style: the textured time at (360 - 50 + 30 - 30, 640 + 30 + 30), then date and battery.
        BitmapHolder plain = digitalFrame("no");
        // currentTime is the time that frame was drawn with, read after the draw.
        Date now = digital.currentTime;
        String time = DigitalClockEngine.formatTime(now);
        String date = DigitalClockEngine.formatDateLine(now);
        assertEquals(Arrays.asList(time, date, "95%"), plain.texts());
        assertEquals(310f, plain.frame().getDrawnTextEvent(0).x, 0f);
        assertEquals(700f, plain.frame().getDrawnTextEvent(0).y, 0f);
        assertTrue(plain.frame().getDescription().contains("drawable/ic_battery_100"));

        // "no7": hours and minutes apart, then weekday, date and the fixed battery icon.
        BitmapHolder split = digitalFrame("no7");
        // The split at indexes 2 and 3 shows that formatTime yields two hour digits, one separator
        // and then the minutes.
        assertEquals(Arrays.asList(time.substring(0, 2), time.substring(3), new SimpleDateFormat("EE").format(now),
                new SimpleDateFormat("dd MMM").format(now), "95%"), split.texts());
        assertTrue(split.frame().getDescription().contains("drawable/battery_ic"));

        // "no8": hours over minutes, then date and battery.
        BitmapHolder stacked = digitalFrame("no8");
        assertEquals(Arrays.asList(time.substring(0, 2), time.substring(3), date, "95%"), stacked.texts());
        // The minutes line is drawn 50 pixels below the hours.
        assertEquals(stacked.frame().getDrawnTextEvent(0).y + 50, stacked.frame().getDrawnTextEvent(1).y, 0f);

        // "anim": the time centred in a radial gradient.
        BitmapHolder anim = digitalFrame("anim");
        assertEquals(Arrays.asList(time, date, "95%"), anim.texts());
        // An x of W / 2, 360, puts the time at the horizontal centre.
        assertEquals(W / 2f, anim.frame().getDrawnTextEvent(0).x, 0f);
        assertTrue(anim.frame().getDrawnTextEvent(0).paint.getShader() instanceof RadialGradient);

        // An emoji theme: the stored drawable, then date, battery and time under it.
        ClockDefaults.selectedTheme = "emoji";
        BitmapHolder emoji = digitalFrame("no");
        assertTrue(emoji.frame().getDescription().contains("drawable/clock_3"));
        // In the emoji theme, the time is drawn last, after the date and battery.
        assertEquals(Arrays.asList(date, "95%", time), emoji.texts());
    }

    /** Asserts the pending redraw comes within one period and lands on a wall-clock multiple of it. */
    static long assertAlignedRedraw(long period) {
        long delay = nextRedraw();
        // landing is the wall-clock millisecond at which the redraw fires, taken modulo the
        // period. For example, with a period of 60000, a landing of 59800 is 200 ms before a
        // minute boundary, which passes.
        long landing = (System.currentTimeMillis() + delay) % period;
        assertTrue(delay > 0 && delay <= period);
        // The 500 ms tolerance on both sides allows for the wall clock moving on while the test
        // runs.
        assertTrue(landing < 500 || landing > period - 500);
        return delay;
    }

    @Test
    public void digitalHandlerRedrawsEachMinuteOrEveryFiveSecondsAnimated() {
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("digiClockName", "no").commit();
        DigitalClockEngine engine = digitalEngine();
        // The same text box as in digitalFrame, because the legacy Paint measures none.
        engine.textBounds.set(0, -80, 200, 10);
        BitmapHolder holder = attach(engine, true);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, holder.posts);
        // The default style schedules its redraw onto the next whole minute.
        long delay = assertAlignedRedraw(60_000);

        // The style is changed before the pending redraw runs, so that redraw reads "anim" and
        // reschedules onto a 5 second boundary.
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putString("digiClockName", "anim").commit();
        ShadowLooper.idleMainLooper(delay, TimeUnit.MILLISECONDS);
        assertEquals(3, holder.posts);
        assertAlignedRedraw(5_000);

        // After the surface is destroyed, a minute of looper time posts no frame.
        engine.onSurfaceDestroyed(holder);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(3, holder.posts);
    }

    @Test
    public void showWallpaperSendsTheChooserForThisAppsService() {
        // Only create() is run: the activity starts the chooser and finishes during it.
        ShowWallpaperServicesActivity activity = Robolectric.buildActivity(ShowWallpaperServicesActivity.class).create().get();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent wallpaper = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped intent names which live wallpaper component to offer.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", wallpaper.getAction());
        assertEquals(new ComponentName(activity, ClocksAnalogServiceForWallpapers.class),
                wallpaper.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertTrue(activity.isFinishing());

        // With flagS true, the digital service is offered instead, started for result with request
        // code 555.
        ClockDefaults.flagS = true;
        ShowWallpaperServicesActivity digital = Robolectric.buildActivity(ShowWallpaperServicesActivity.class).create().get();
        ShadowActivity.IntentForResult started = shadowOf(digital).getNextStartedActivityForResult();
        assertEquals(555, started.requestCode);
        assertEquals(new ComponentName(digital, DigitalClocksServiceWallpapers.class),
                ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }
}
