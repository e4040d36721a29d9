/*
 * Shows a digital clock preview in the style named by ClockDefaults.selectedTheme and paints the
 * text of the clock views with a bitmap texture. onCreate binds the views and wires the click and
 * style-list listeners. It then reveals the one view that matches the theme and calls applyShader
 * with the selected texture resource. ApplyDigitalClock later renders captureLayout into
 * ClockDefaults.previewBitmap and passes control to ClockPreviewController.applyMode. The theme,
 * font index, text size and texture index all come from static state in ClockDefaults and
 * BlockerPrefs, and selectedTheme must be non-null when onCreate runs.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities;

import app.screen.BannerAdController;

import app.settings.BlockerPrefs;
import app.settings.ClockPreviewController;

import common.ClockStyleLookup;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;
import clockface.ClockImageAdapter;

import talvavex.DigitalWatchClickListener;
import talvavex.WatchStyleItemClickListener;

import alarm.AlarmDao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheDigitalView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatchesNoteEfightView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatchesNoteSevenView;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import animation.ClockAnimator;

public class WatchesDigitalActivity extends AppCompatActivity {
    public ImageView backgroundImage;
    public RelativeLayout captureLayout;
    public boolean enabled = true;
    /**
     * Emboss filter with light direction (1, 5, 1), ambient 0.5, specular 10 and blur radius 7.5,
     * built once per activity instance.
     */
    public final EmbossMaskFilter embossFilter = new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.5f, 10.0f, 7.5f);
    public ImageView emojiImage;
    public TextView animatedText;
    public Handler handler;
    public ClockStyleLookup fontLoader;
    public BlockerPrefs settings;
    public ClockPreviewController previewController;
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;
    public RelativeLayout clockContainer;
    public boolean paused = false;
    /**
     * Set to true only after the default back handling has run, and reset to false when the "anim"
     * theme starts its animator in onCreate.
     */
    public boolean backPressed = false;
    public ClockAnimator animationTask;
    /**
     * One Random per activity, used by randomColor, so repeated calls do not create new
     * generators.
     */
    public final Random random = new Random();
    public ListView optionsList;
    public WatcheDigitalView digitalClockView;
    public WatcheDigitalView secondDigitalView;
    public WatchesNoteSevenView noteSevenView;
    public WatchesNoteEfightView noteEightView;
    public final Paint paint = new Paint();
    public TextView dateText;
    public TextView timeText;
    public final Rect bounds = new Rect();

    @Override
    public final void attachBaseContext(Context context) {
        // Every resource lookup made by this activity goes through the context returned by
        // LocaleContextWrapper.wrap rather than the raw one.
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        backPressed=true;
    }

    /**
     * Decodes one texture and shares a single BitmapShader across the paints of the date, time,
     * both digital views and the two Note views. All of these views must already be bound, so this
     * can only run after the findViewById calls in onCreate.
     */
    public final void applyShader(int backgroundResId) {
        dateText.invalidate();
        timeText.invalidate();
        backgroundImage.invalidate();
        // The resource id must point to a decodable bitmap, because BitmapShader is built directly
        // from the decoded result.
        Bitmap textureBitmap = BitmapFactory.decodeResource(getResources(), backgroundResId);
        // CLAMP stretches the edge pixels horizontally past the bitmap's width, while REPEAT tiles
        // the texture vertically. Tall text therefore sees the pattern repeat, whereas wide text
        // sees the last column smeared.
        BitmapShader bitmapShader = new BitmapShader(textureBitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        // Apply the shader to digital clock view
        digitalClockView.getPaint().setShader(bitmapShader);
        dateText.getPaint().setShader(bitmapShader);
        timeText.getPaint().setShader(bitmapShader);
        secondDigitalView.getPaint().setShader(bitmapShader);
        // Apply the shader to digital clock view
        digitalClockView.getPaint().setShader(bitmapShader);
        // The Note views take the shader through their own setter, not through getPaint.
        noteSevenView.setTextShader(bitmapShader);

        noteEightView.setTextShader(bitmapShader);


    }

    public final int randomColor() {
        // Hue is drawn from 0 to 360 inclusive, with full saturation, value and alpha. For
        // example, 120 gives pure green, and 0 and 360 both give red.
        return Color.HSVToColor(255, new float[]{this.random.nextInt(361), 1.0f, 1.0f});
    }

    /**
     * Takes a snapshot of the layout exactly as it is drawn now, so the preview reflects the
     * current font, texture and visibility choices.
     */
    public void ApplyDigitalClock(View view) {
        Log.i("iaminad", " digiApply");

        Log.i("iaminad", " digiApply else ad");

        // Render the clock layout into a bitmap for the preview
        View captureView = captureLayout;
        // Uses the layout's current measured size, so the view must already be laid out.
        // Bitmap.createBitmap throws when the width or height is 0.
        Bitmap bitmapView = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
        captureView.draw(new Canvas(bitmapView));

        // Stored statically so that another screen can read the preview after this activity is
        // gone.
        ClockDefaults.previewBitmap = bitmapView;
        // Turns the needle flag off before switching to digital mode, so the saved settings do not
        // mix the two clock kinds.
        BlockerPrefs.setShowNeedleDigi(false);
        this.previewController.applyMode("digital");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_watches_digital);
        this.captureLayout = (RelativeLayout) findViewById(R.id.rlMainLayout);
        this.topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        this.dateText = (TextView) findViewById(R.id.date_text);
        this.clockContainer = (RelativeLayout) findViewById(R.id.rlDigitalbottomLayout);
        this.backgroundImage = (ImageView) findViewById(R.id.image_bg);
        this.optionsList = (ListView) findViewById(R.id.option_list);
        this.digitalClockView = (WatcheDigitalView) findViewById(R.id.digital_clock_view);
        this.timeText = (TextView) findViewById(R.id.time_text);
        this.noteSevenView = (WatchesNoteSevenView) findViewById(R.id.watches_note_seven);
        this.noteEightView = (WatchesNoteEfightView) findViewById(R.id.watches_note_eight);
        this.emojiImage = (ImageView) findViewById(R.id.emoji_img);
        this.secondDigitalView = (WatcheDigitalView) findViewById(R.id.second_digtal_view);
        this.animatedText = (TextView) findViewById(R.id.animated_text);
        this.settings = new BlockerPrefs((Context) this);
        this.fontLoader = new ClockStyleLookup(28, (Object) null);
        // The same listener class handles the top layout, the bottom layout and the swap button.
        // The integer (0, 1 or 2) selects which action it performs.
        this.topLayout.setOnClickListener(new DigitalWatchClickListener(this, 0));
        this.bottomLayout.setOnClickListener(new DigitalWatchClickListener(this, 1));

        findViewById(R.id.swap_btn).setOnClickListener(new DigitalWatchClickListener(this, 2));
        ClockImageAdapter imageAdapter = new ClockImageAdapter(this);
        this.optionsList.setAdapter(imageAdapter);
        // The style list and its adapter share one ClockImageAdapter instance, so the click
        // listener can look up the tapped item.
        this.optionsList.setOnItemClickListener(new WatchStyleItemClickListener(this, imageAdapter, 1));
        // Created only after every layout and text view it receives has been bound.
        this.previewController = new ClockPreviewController(this, this.topLayout, this.bottomLayout, this.timeText, this.dateText, this.clockContainer);


        // Exactly one branch runs, matching on the theme string. An unmatched theme shows no extra
        // view, but it still gets the shader and date below.
        if (ClockDefaults.selectedTheme.equals("no7")) {
            Log.i("iaminf", " path digi=== " + BlockerPrefs.getPhotImagePath());


            noteSevenView.setVisibility(View.VISIBLE);
            this.noteSevenView.applyTypeface(this.fontLoader.load(this, ClockDefaults.defaultIndex), BlockerPrefs.getBatteryLevel(), BlockerPrefs.getUserId());
            WatchesNoteSevenView noteSevenContainer = this.noteSevenView;

            @SuppressLint("WrongViewCast")
            TextView dateTextView = noteSevenContainer.findViewById(R.id.date_txt);
            // Two DateUtils.formatDateTime results for the same moment, joined by a newline for
            // the Note 7 style. The Note 8 branch joins them with a comma instead.
            String formattedDate = DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 32770) + "\n" + DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 65560);
            dateTextView.setText(formattedDate);
            this.noteSevenView.updateTime();


            // The Note 7 view draws its own time and date, so the generic layouts are hidden to
            // avoid showing the clock twice.
            clockContainer.setVisibility(View.GONE);
            this.dateText.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            this.topLayout.setVisibility(View.GONE);

        } else if (ClockDefaults.selectedTheme.equals("no8")) {
            this.noteEightView.setVisibility(View.VISIBLE);
            this.noteEightView.applyTypeface(this.fontLoader.load(this, ClockDefaults.defaultIndex), ClockDefaults.handWidth, BlockerPrefs.getUserId());
            WatchesNoteEfightView noteEightContainer = this.noteEightView;
            @SuppressLint("WrongViewCast")
            TextView dateTextView2 = noteEightContainer.findViewById(R.id.date_txt);
            String formattedDate2 = DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 32770) + "," + DateUtils.formatDateTime(this, Calendar.getInstance().getTime().getTime(), 65560);
            dateTextView2.setText(formattedDate2);
            this.noteEightView.updateTime();
        } else if (ClockDefaults.selectedTheme.equals("no")) {
            this.digitalClockView.setVisibility(View.VISIBLE);
            this.digitalClockView.setTypeface(this.fontLoader.load(this, ClockDefaults.defaultIndex));
            // setTextSize(float) treats handWidth as scaled-pixel units. The "anim" branch instead
            // sets an explicit pixel size from a dimension resource.
            this.digitalClockView.setTextSize(ClockDefaults.handWidth);
        } else if (ClockDefaults.selectedTheme.equals("anim")) {
            this.animatedText.setVisibility(View.VISIBLE);
            this.animatedText.setTypeface(this.fontLoader.load(this, ClockDefaults.defaultIndex));
            this.animatedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getResources().getDimensionPixelSize(R.dimen.text_size));
            Date now = Calendar.getInstance().getTime();
            // Clears any earlier back press before the animator starts, so the animation begins in
            // a running state.
            this.backPressed = false;
            super.onAttachedToWindow();
            this.handler = new Handler();
            // The handler is assigned before the first run call, and the animator receives the
            // activity and the start time.
            this.animationTask = new ClockAnimator(this, now, 13);
            this.animationTask.run();
        } else if (ClockDefaults.selectedTheme.equals("emoji") || ClockDefaults.selectedTheme.equals("love") || ClockDefaults.selectedTheme.equals("simpleemoji")) {
            this.emojiImage.setVisibility(View.VISIBLE);
            this.secondDigitalView.setVisibility(View.VISIBLE);

            ImageView emojiView = this.emojiImage;
            emojiView.setImageResource(BlockerPrefs.getEmojiClockDrawable());
        }
        // selectedIndex must be a valid index into imageResIds, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        applyShader(ClockDefaults.imageResIds[ClockDefaults.selectedIndex]);
        new AlarmDao(this, timeText, settings, backgroundImage);
        dateText.setText(AlarmDao.currentDateLabel());

        // Only users who have not purchased get the banner request.
        if (!BlockerPrefs.isPurchased()) {
            BannerAdController banner = new BannerAdController();
            banner.loadBanner(ClockDefaults.bannerShowWatchesDigitalActivity, this);
        }



    }
}
