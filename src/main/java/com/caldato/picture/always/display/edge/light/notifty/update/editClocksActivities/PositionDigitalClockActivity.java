/*
 * Screen for placing and sizing the digital clock preview. onCreate binds the preview views, sets
 * the typeface from ClockStyleLookup, and wires the back and confirm buttons and a touch listener.
 * applyStyle then shows the view that matches ClockDefaults.selectedTheme. A shader made from the
 * selected tile image is set on every text view, so the glyphs are painted with that image. Next
 * the size seek bar is prepared, and a DelayedStarter runs after three seconds. applyStyle and
 * setupSizeSeekBar need prefs, fontLoader and the views assigned in onCreate first.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities;

import app.settings.BlockerPrefs;

import common.ClockStyleLookup;

import app.ads.AdManager;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;

import talvavex.DigitalPositionClickListener;
import talvavex.ClockSizeSeekListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheDigitalView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatchesNoteEfightView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatchesNoteSevenView;

import java.util.Calendar;

import touch.ClockTouchListener;

import tasks.DelayedStarter;

public class PositionDigitalClockActivity extends Activity {
    public SeekBar sizeSeekBar;
    public WatcheDigitalView digitalClock;
    public WatchesNoteSevenView sevenNoteView;
    public WatchesNoteEfightView eightNoteView;
    public TextView dateText;
    public TextView timeText;
    public BlockerPrefs prefs;
    public ClockStyleLookup fontLoader;
    public RelativeLayout touchLayout;
    public RelativeLayout sevenNoteLayout;
    public RelativeLayout emojiLayout;
    public ImageView emojiImage;
    public WatcheDigitalView secondDigitalClock;
    public DisplayMetrics displayMetrics;
    public AdManager settingsController;
    public int offsetX;
    public int offsetY;
    public int clockSize = 90;
    public int progress = 30;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }

    public final void setupSizeSeekBar(){
        this.sizeSeekBar = (SeekBar) findViewById(R.id.sb_screen_height);
        this.sizeSeekBar.setMax(100);
        ProgressBar ProgressBar2 = this.sizeSeekBar;
        this.prefs.getClass();
        // This progress from BlockerPrefs is overwritten a few lines below by
        // ClockDefaults.handLength.
        ProgressBar2.setProgress(BlockerPrefs.getAsrTime());
        TextView textView2 = (TextView) findViewById(R.id.tv_screen_height_value);
        this.progress = ClockDefaults.handLength;
        this.sizeSeekBar.setKeyProgressIncrement(1);
        // The label shows the percentage from ClockDefaults.handLength, matching the bar after the
        // next setProgress.
        textView2.setText(this.progress + " %");
        this.sizeSeekBar.setProgress(this.progress);
        // The listener is attached after setProgress, so the initial value does not trigger it; it
        // receives 1 where the analog screen passes 0 to the same class.
        this.sizeSeekBar.setOnSeekBarChangeListener(new ClockSizeSeekListener(this, textView2, 1));
    }
    /**
     * Picks the preview by theme name; a theme that matches none of the four branches leaves the
     * views as the layout and onCreate set them.
     */
    public final void applyStyle(){
        if (ClockDefaults.selectedTheme.equals("no7")) {
            this.prefs.getClass();
            Log.i("iaminf", " path digi=== " + BlockerPrefs.getPhotImagePath());
            // 8 is View.GONE and 0 is View.VISIBLE in these setVisibility calls.
            this.emojiLayout.setVisibility(8);
            this.sevenNoteView.setVisibility(0);
            WatchesNoteSevenView textView = this.sevenNoteView;
            Typeface defaultFont = this.fontLoader.loadFont(this, ClockDefaults.defaultIndex);
            this.prefs.getClass();
            int percent = BlockerPrefs.getBatteryLevel();
            this.prefs.getClass();
            textView.applyTypeface(defaultFont, percent, BlockerPrefs.getUserId());
            WatchesNoteSevenView textView2 = this.sevenNoteView;
            // Two formatDateTime results with different flag masks, joined here by a newline and
            // in the no8 branch by a comma.
            String formattedDate = ((Object) DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 32770)) + "\n" + ((Object) DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 65560));
            ((TextView) textView2.findViewById(R.id.date_txt)).setText(formattedDate);
            // Refreshes the view's time after its typeface and date are set.
            this.sevenNoteView.updateTime();
            this.sevenNoteLayout.setVisibility(8);
            this.dateText.setVisibility(8);
        } else if (ClockDefaults.selectedTheme.equals("no8")) {
            this.eightNoteView.setVisibility(0);
            WatchesNoteEfightView textView3 = this.eightNoteView;
            Typeface defaultFont2 = this.fontLoader.loadFont(this, ClockDefaults.defaultIndex);
            float handWidth = ClockDefaults.handWidth;
            this.prefs.getClass();
            textView3.applyTypeface(defaultFont2, handWidth, BlockerPrefs.getUserId());
            WatchesNoteEfightView textView4 = this.eightNoteView;
            String formattedDate2 = ((Object) DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 32770)) + "," + ((Object) DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 65560));
            ((TextView) textView4.findViewById(R.id.date_txt)).setText(formattedDate2);
            this.eightNoteView.updateTime();
        } else if (ClockDefaults.selectedTheme.equals("no")) {
            // The plain theme uses ClockDefaults.handWidth as the text size, as onCreate already
            // did.
            this.digitalClock.setVisibility(0);
            this.digitalClock.setTypeface(this.fontLoader.loadFont(this, ClockDefaults.defaultIndex));
            this.digitalClock.setTextSize(ClockDefaults.handWidth);
        } else if (ClockDefaults.selectedTheme.equals("emoji") || ClockDefaults.selectedTheme.equals("love")) {
            this.emojiLayout.setVisibility(8);
            this.emojiImage.setVisibility(0);
            this.secondDigitalClock.setVisibility(0);
            ImageView imageView = this.emojiImage;
            this.prefs.getClass();
            imageView.setImageResource(BlockerPrefs.getEmojiClockDrawable());
            // -2 is WRAP_CONTENT for both width and height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            this.prefs.getClass();
            // The saved XPosDigi and YPosDigi values, 30 px each by default, become margins on the
            // touch layout and restore its stored offset.
            layoutParams.leftMargin = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getInt("XPosDigi", 30);
            this.prefs.getClass();
            layoutParams.topMargin = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getInt("YPosDigi", 30);
            this.touchLayout.setLayoutParams(layoutParams);
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_position_clock2);
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.digitalClock = (WatcheDigitalView) findViewById(R.id.time_hour);
        this.sevenNoteView = (WatchesNoteSevenView) findViewById(R.id.note7_view);
        this.eightNoteView = (WatchesNoteEfightView) findViewById(R.id.note8_view);
        this.dateText = (TextView) findViewById(R.id.tv_date);
        this.timeText = (TextView) findViewById(R.id.time_text);
        this.sevenNoteLayout = (RelativeLayout) findViewById(R.id.bgNote);
        this.emojiImage = (ImageView) findViewById(R.id.emojiClock);
        this.secondDigitalClock = (WatcheDigitalView) findViewById(R.id.time_min);
        this.emojiLayout = (RelativeLayout) findViewById(R.id.colored_state);
        this.prefs = new BlockerPrefs(this);
        this.fontLoader = new ClockStyleLookup(28, (java.lang.Object)null);
        this.settingsController = new AdManager(this, 0);
        // Default typeface and size go on the main clock before applyStyle, which may set them
        // again for its theme.
        this.digitalClock.setTypeface(this.fontLoader.loadFont(this, ClockDefaults.defaultIndex));
        this.digitalClock.setTextSize(ClockDefaults.handWidth);
        ((Button) findViewById(R.id.back_arrow)).setOnClickListener(new DigitalPositionClickListener(this, 0));
        ((Button) findViewById(R.id.button_on)).setOnClickListener(new DigitalPositionClickListener(this, 1));
        this.touchLayout = (RelativeLayout) findViewById(R.id.layout);
        // The same touch listener class gets 6 here and 5 on the analog screen.
        this.touchLayout.setOnTouchListener(new ClockTouchListener(this, 6));
        // Must follow the touchLayout assignment, because the emoji branch replaces its layout
        // params.
        applyStyle();
        // selectedIndex indexes imageResIds; an index outside the array throws before any shader
        // is set.
        int i = ClockDefaults.imageResIds[ClockDefaults.selectedIndex];
        this.dateText.invalidate();
        this.timeText.invalidate();
        // CLAMP repeats the edge pixels past the image width, and REPEAT tiles the image
        // vertically.
        Shader titleShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), i), Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        this.digitalClock.getPaint().setShader(titleShader);
        this.dateText.getPaint().setShader(titleShader);
        this.timeText.getPaint().setShader(titleShader);
        this.secondDigitalClock.getPaint().setShader(titleShader);
        this.digitalClock.getPaint().setShader(titleShader);
        // The note views take the shader through their own setters, and the plain text views
        // through their Paint.
        this.sevenNoteView.setTextShader(titleShader);
        this.eightNoteView.setTextShader((BitmapShader) titleShader);
        setupSizeSeekBar();
        setupSizeSeekBar();
        // DelayedStarter with code 28 runs on the main thread after three seconds.
        new Handler().postDelayed(new DelayedStarter(this, 28), 3000);
    }

    @Override
    public final void onBackPressed() {
        // Finishes through the controller's activity field instead of calling super.onBackPressed.
        this.settingsController.activity.finish();
    }

}
