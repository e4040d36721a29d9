/*
 * Edit screen for the analog clock style. onCreate binds the preview views and turns on both
 * needle flags in BlockerPrefs. It shows one WatcheAnalogView with the face and hands from
 * ClockDefaults, beside a second view that gets no_needle for all three hands and stays invisible.
 * It fills a list from ClockImageAdapter, routes item clicks to WatchStyleItemClickListener, and
 * builds a ClockPreviewController and an AlarmDao over the same views. ApplyClock forwards to the
 * preview controller with "analog", and onDestroy unregisters the receiver that the AlarmDao
 * holds.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities;

import app.settings.BlockerPrefs;
import app.settings.ClockPreviewController;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;
import clockface.ClockImageAdapter;

import talvavex.AnalogWatchClickListener;
import talvavex.WatchStyleItemClickListener;

import alarm.AlarmDao;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheAnalogView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheDigitalView;

public class WatchesAnalogsActivity extends AppCompatActivity {

    public RelativeLayout fourthLayout;
    public RelativeLayout firstLayout;
    public TextView titleText;
    public TextView subtitleText;
    public RelativeLayout thirdLayout;
    public RelativeLayout previewLayout;
    public RelativeLayout secondLayout;
    public WatcheAnalogView analogClock;
    public ImageView previewImage;
    public ListView styleList;
    public WatcheAnalogView secondAnalogClock;
    public WatcheDigitalView digitalClock;
    public ClockPreviewController clockPreview;
    public BlockerPrefs prefs;
    public AlarmDao settingsController;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.analog_edit);
        this.secondLayout = (RelativeLayout) findViewById(R.id.preview_bg);
        this.firstLayout = (RelativeLayout) findViewById(R.id.ib_colorShowAlarm);
        this.titleText = (TextView) findViewById(R.id.tv_date);
        this.previewLayout = (RelativeLayout) findViewById(R.id.bgNote);
        this.previewImage = (ImageView) findViewById(R.id.top_settings);
        this.styleList = (ListView) findViewById(R.id.autoLockCatoptions);
        this.digitalClock = (WatcheDigitalView) findViewById(R.id.time_bottm);
        this.subtitleText = (TextView) findViewById(R.id.time_text);
        this.thirdLayout = (RelativeLayout) findViewById(R.id.colorSetFont);
        this.fourthLayout = (RelativeLayout) findViewById(R.id.ib_colorTime);
        this.secondAnalogClock = (WatcheAnalogView) findViewById(R.id.pinview_set);
        this.prefs = new BlockerPrefs(this);
        // These setters are static, so they change the stored flags whichever BlockerPrefs
        // instance exists.
        BlockerPrefs.setShowNeedleAnalog(true);
        this.prefs.getClass();
        BlockerPrefs.setShowNeedleDigi(true);
        this.analogClock = (WatcheAnalogView) findViewById(R.id.analogClockNote7);
        // Face, the two hand ids and a background drawable all come from ClockDefaults, so this
        // preview shows the currently selected analog style.
        this.analogClock.setDrawables(ClockDefaults.customOffsetX, ClockDefaults.customOffsetY, ClockDefaults.densityScale, R.drawable.analog_clocks);
        this.analogClock.setVisibility(View.VISIBLE);
        // Same face as the main preview, but no_needle replaces every hand.
        this.secondAnalogClock.setDrawables(ClockDefaults.customOffsetX, R.drawable.no_needle, R.drawable.no_needle, R.drawable.no_needle);
        // 4 is View.INVISIBLE, which keeps the view's layout space while it is hidden.
        this.secondAnalogClock.setVisibility(4);

        this.fourthLayout.setOnClickListener(new AnalogWatchClickListener(this, 0));
        this.thirdLayout.setOnClickListener(new AnalogWatchClickListener(this, 1));
        // One listener class serves three targets, told apart by codes 0, 1 and 2.
        findViewById(R.id.ib_widgetSettings).setOnClickListener(new AnalogWatchClickListener(this, 2));

        ClockImageAdapter imageAdapter = new ClockImageAdapter(this);
        this.styleList.setAdapter(imageAdapter);
        // The listener receives the same adapter instance that the list displays.
        this.styleList.setOnItemClickListener(new WatchStyleItemClickListener(this, imageAdapter, 0));

        this.clockPreview = new ClockPreviewController(
                this,
                this.secondLayout,
                this.firstLayout,
                this.subtitleText,
                this.titleText,
                this.previewLayout
        );
        // onDestroy later reads this object's fields, casting secondary to an Activity and
        // quaternary to a BroadcastReceiver.
        this.settingsController = new AlarmDao(
                this,
                this.subtitleText,
                this.prefs,
                this.previewImage
        );

        this.titleText.setText(AlarmDao.currentDateLabel());
        // The tile is chosen by ClockDefaults.selectedIndex, as on the digital position screen; an
        // index outside imageResIds throws.
        applyTileShader(ClockDefaults.imageResIds[ClockDefaults.selectedIndex]);
    }

    /**
     * Applies the given tile resource as a repeating shader on text elements.
     */
    public final void applyTileShader(int tileResId) {
        // previewImage is invalidated here but gets no shader; only the digital clock and the two
        // text views below do.
        this.titleText.invalidate();
        this.subtitleText.invalidate();
        this.previewImage.invalidate();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), tileResId);
        // CLAMP repeats the edge pixels past the image width, and REPEAT tiles the image
        // vertically.
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

        this.digitalClock.getPaint().setShader(shader);
        this.titleText.getPaint().setShader(shader);
        this.subtitleText.getPaint().setShader(shader);
    }

    /**
     * Public with a single View parameter, the signature that an android:onClick attribute in a
     * layout requires.
     */
    public void ApplyClock(View view) {
        this.clockPreview.applyClock("analog");
    }

    @Override
    public final void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException if that receiver was never registered
        // or was already removed.
        super.onDestroy();
        AlarmDao alarmDao = this.settingsController;
        ((Activity) alarmDao.secondary).unregisterReceiver((BroadcastReceiver) alarmDao.quaternary);
    }
}
