/*
 * Previews the side clock, lets the user recolour it from a dial grid, and hands off to the apply
 * screen. onCreate wires up the two digital clocks, the date labels and a ClockGridAdapter. It
 * then records the text colour saved in BlockerPrefs so that cancel and back can restore it if the
 * user leaves without applying. A battery receiver is registered in onCreate and unregistered in
 * onDestroy, and applyStyles reapplies colour and font from BlockerPrefs. The static instance
 * field holds the most recently created activity.
 */
package com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp;

import app.notificationitem.ClockGridAdapter;

import app.settings.BlockerPrefs;

import app.listeners.GridItemClickListener;

import common.ClockStyleLookup;

import app.locale.LocaleContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppBroadcastReceiver;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.NumberAnalogView;
import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.SimpleDigitalGhari;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.font.FontHelper;

import app.colorpicker.ButtonClickListener;

public class CornerClockActivity extends Activity {

    public SimpleDigitalGhari primaryClock, secondaryClock;
    public LinearLayout okPanel, errorPanel, clockButton;
    public ImageView previewImage;
    public TextView primaryDateText, secondaryDateText, headerText, percentText;
    public RelativeLayout sideClockPanel;
    public ImageView primaryIcon, secondaryIcon;
    public ClockGridAdapter gridAdapter;
    public BlockerPrefs clockSettings;
    public boolean panelVisible = true;
    /**
     * Text colour captured at the end of onCreate; -1 is opaque white and is the value only until
     * then.
     */
    public int savedColor = -1;
    /**
     * True while the colour panel is hidden, so the first tap of SideClockColor shows it.
     */
    public boolean panelOpen = true;
    public FontHelper fontHelper;
    public static CornerClockActivity instance;

    @Override
    public final void onBackPressed() {
        // Reads ClockedApplied from the BlockerPrefrences file and stores that handle in the
        // static BlockerPrefs.preferences as it goes. When no clock has been applied, the colour
        // is rolled back to savedColor before leaving.
        if (!(BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0))
                .getBoolean("ClockedApplied", false)) {
            clockSettings.restoreColor(savedColor);
        }
        super.onBackPressed();
    }

    public void SideClockColor(View v) {
        // Each tap flips both the panel visibility and the flag.
        if (panelOpen) {
            sideClockPanel.setVisibility(View.VISIBLE);
            panelOpen = false;
        } else {
            sideClockPanel.setVisibility(View.GONE);
            panelOpen = true;
        }
    }

    public void SideClockCanecl(View v) {
        // Unlike back, cancel restores the saved colour even if a clock was already applied.
        clockSettings.restoreColor(savedColor);
        finish();
    }

    public void SideClockApply(View v) {
        // The static clock type is set before startActivity, so the value is already in place when
        // ApplyClockActivity starts.
        ApplyClockActivity.clockType = "side";
        startActivity(new Intent(this, ApplyClockActivity.class));
        finish();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_side_clock);

        okPanel = findViewById(R.id.oklayout);
        errorPanel = findViewById(R.id.baterylayout);
        clockButton = findViewById(R.id.clockbtn);
        previewImage = findViewById(R.id.side_preview);
        primaryDateText = findViewById(R.id.txt_date);
        secondaryDateText = findViewById(R.id.txt_date2);
        headerText = findViewById(R.id.percent);
        percentText = findViewById(R.id.txt_percent);
        sideClockPanel = findViewById(R.id.color_layout_side);
        primaryIcon = findViewById(R.id.time_bat_btn);
        secondaryIcon = findViewById(R.id.digital_bat_btn);

        clockSettings = new BlockerPrefs(this);
        instance = this;
        clockSettings.setPreviewEnabled(false);
        primaryClock = findViewById(R.id.time_bat);
        secondaryClock = findViewById(R.id.digital_bat);
        previewImage.setBackgroundResource(R.drawable.img_select_small_preview);

        final Date now = Calendar.getInstance().getTime();
        // Both date labels show the two-digit day, abbreviated month and four-digit year,
        // separated by commas, in the default locale.
        final String dateLabel = new SimpleDateFormat("dd,MMM,yyyy").format(now);
        primaryDateText.setText(dateLabel);
        secondaryDateText.setText(dateLabel);

        int gridSpacing = 14;
        // the adapter is set up field by field
        ClockGridAdapter adapter = new ClockGridAdapter();
        // viewMode and inflater are each assigned twice; only the later values remain, which are
        // mode 3 and the system layout inflater.
        adapter.inflater = null;
        adapter.viewMode = 1;
        // The adapter's context is a static field, so from this line every ClockGridAdapter shares
        // this activity as its context.
        ClockGridAdapter.context = this;
        new NumberAnalogView(ClockGridAdapter.context);
        adapter.colorHelper = new ClockStyleLookup(24, (Object) null);
        adapter.settings = new BlockerPrefs(ClockGridAdapter.context);
        adapter.count = gridSpacing;
        adapter.viewMode = 3;
        adapter.inflater = (LayoutInflater) ClockGridAdapter.context.getSystemService("layout_inflater");
        gridAdapter = adapter;
        GridView clockGrid = findViewById(R.id.dial_grid);
        clockGrid.setAdapter(gridAdapter);
        // Item taps go to GridItemClickListener with this activity and mode 1.
        clockGrid.setOnItemClickListener(new GridItemClickListener(this, 1));

        // Runs only after the clocks and icons have been looked up above, because applyStyles uses
        // those fields directly.
        applyStyles();



        // An errorstatus of 0 shows the normal panel and preview; any other value shows the error
        // panel and error image instead.
        if ((BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0))
                .getInt("errorstatus", 0) == 0) {
            errorPanel.setVisibility(View.GONE);
            okPanel.setVisibility(View.VISIBLE);
            previewImage.setBackgroundResource(R.drawable.img_select_small_preview);
        } else {
            errorPanel.setVisibility(View.VISIBLE);
            okPanel.setVisibility(View.GONE);
            previewImage.setBackgroundResource(R.drawable.ic_error_side_clock);
        }

        clockButton.setOnClickListener(new ButtonClickListener(this, 4));
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
        // right after it is registered.
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

        // The colour is captured last, after applyStyles, so savedColor is what back and cancel
        // restore; it is also copied into ApplyClockActivity.selectedDialIndex.
        savedColor = clockSettings.getTextColor();
        ApplyClockActivity.selectedDialIndex = savedColor;
    }

    /**
     * Reads the text colour and font id from BlockerPrefs on each call, so calling it again after
     * a preference change restyles both clocks and both icons.
     */
    public final void applyStyles() {
        fontHelper = new FontHelper(23);
        secondaryClock.setTextColor(clockSettings.getTextColor());
        primaryClock.setTextColor(clockSettings.getTextColor());
        primaryClock.setTypeface(fontHelper.getTypeface(this, clockSettings.getFontId()));
        secondaryClock.setTypeface(fontHelper.getTypeface(this, clockSettings.getFontId()));
        // The first icon uses SRC_ATOP, which replaces its colour while keeping its shape; the
        // second uses LIGHTEN, which only brightens pixels darker than the colour.
        primaryIcon.setColorFilter(new
                PorterDuffColorFilter(clockSettings.getTextColor(), PorterDuff.Mode.SRC_ATOP));
        secondaryIcon.setColorFilter(clockSettings.getTextColor(), PorterDuff.Mode.LIGHTEN);
    }

    /**
     * Created with the activity itself, before onCreate runs; the same instance is passed to both
     * the register and unregister calls.
     */
    public final AppBroadcastReceiver batteryReceiver = new AppBroadcastReceiver(this, 5);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
    }
}
