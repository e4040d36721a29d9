/*
 * Shows a preview of the calendar-style always-on screen and lets the user apply it. onCreate
 * builds the screen from PreferenceStore values: the background image index, the label colours and
 * the highlight colour. It hands the calendar colours to CalendarController, which draws the month
 * grid, and then fills the date and battery labels. ApplyPicture writes the chosen mode into
 * BlockerPrefs when both the overlay and phone-state permissions are held, and otherwise sends the
 * user to the permission screen. Back and cancel both close the screen without saving.
 */
package com.caldato.picture.always.display.edge.light.notifty;

import app.settings.BlockerPrefs;

import clockface.ClockDefaults;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.screen.BannerAdController;

import app.util.DateFormatHelper;

import app.locale.LocaleContextWrapper;

import widget.prefs.PreferenceStore;

import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.SimpleDigitalGhari;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;

import app.calendar.CalendarController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarViewActivity extends AppCompatActivity {

    /**
     * Created late in onCreate; ApplyPicture and the battery label depend on it, so it is usable
     * only once onCreate has run to that point.
     */
    public BlockerPrefs clockSettings;
    public CalendarController calendarRenderer;
    public TextView dateLabel;
    public GridView calendarGrid;
    public TextView monthLabel, weekdayLabel, yearLabel;
    public ImageView backgroundImage;
    public LinearLayout timePanel;
    public SimpleDigitalGhari digitalClock;
    public LinearLayout footerPanel;
    public PreferenceStore preferenceStore;

    /**
     * Back closes the preview without touching any saved setting.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Click handler that, like back, discards the preview without saving.
     */
    public void CancelPicture(View v) {
        finish();
    }

    public void ApplyPicture(View view) {

        // Both permissions are read at tap time, so a permission granted on the permission screen
        // counts on the next tap.
        final boolean overlayGranted = Settings.canDrawOverlays(this);
      
        final boolean phoneGranted = ContextCompat.checkSelfPermission(
                getApplicationContext(), "android.permission.READ_PHONE_STATE")
                == PackageManager.PERMISSION_GRANTED;

        // Flags are written only when both permissions are held; if either one is missing, the
        // preferences are left untouched.
        if (phoneGranted && overlayGranted) {
            // The side and photo clock flags are cleared while the calendar and applied flags are
            // set.
            clockSettings.setChargService(false);
            clockSettings.setPhotoPictureClock(false);
            clockSettings.setCalendarView(true);
            clockSettings.setClockedApplied(true);

            // The preview finishes after launching the confirmation screen, so back does not
            // return here.
            startActivity(new Intent(this, AppliedAfterClockActivity.class));
            finish();
        } else {
            // This screen stays open underneath, so leaving the permission screen returns to the
            // preview, where the user can tap apply again.
            startActivity(new Intent(this, NotiPermissionActivity.class));
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Every resource and string lookup in this activity goes through the context returned by
        // LocaleContextWrapper.wrap.
        super.attachBaseContext(LocaleContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calenderview);

        preferenceStore = new PreferenceStore(this);
        // Index into ClockDefaults.imageResIds; it defaults to the first image.
        int savedGradient = preferenceStore.preferences.getInt("background_gradient_position", 0);
        // -16777216 is 0xFF000000, opaque black, used when no colour was saved; it colours the
        // month, weekday and year labels below.
        int colorNew = preferenceStore.preferences.getInt("selected_color", -16777216);
        final String highlightColor = preferenceStore.getSelectedColor();

        dateLabel = findViewById(R.id.txt_calendar_date);
        timePanel = findViewById(R.id.layout_borderBack);
        digitalClock = findViewById(R.id.txt_clock);
        footerPanel = findViewById(R.id.lay_payment);
        ConstraintLayout calendarLayout = findViewById(R.id.mincalen_lay);
        calendarGrid = calendarLayout.findViewById(R.id.gv_calendar);
        monthLabel = calendarLayout.findViewById(R.id.txt_month);
        weekdayLabel = calendarLayout.findViewById(R.id.txt_weekday);
        yearLabel = calendarLayout.findViewById(R.id.txt_year);
        backgroundImage = calendarLayout.findViewById(R.id.img_bg);


        // Calendar colours are stored as hex strings and passed unchanged to CalendarController;
        // the null checks fall back to black text on a white background.
        String calendarTextColor = preferenceStore.preferences.getString("calendar_text_color", "#000000");
        if (calendarTextColor == null) {
            calendarTextColor = "#000000";
        }
        String calendarBackgroundColor = preferenceStore.preferences.getString("calendar_background_color", "#FFFFFF");
        if (calendarBackgroundColor == null) {
            calendarBackgroundColor = "#FFFFFF";
        }

        calendarRenderer = new CalendarController(this, yearLabel, monthLabel, weekdayLabel,
                calendarGrid, calendarTextColor, calendarBackgroundColor);
        // The grid is built first, and setColor then applies the highlight colour on top of it.
        calendarRenderer.updateCalendar();

        calendarRenderer.setColor(highlightColor);

        // Only indexes 0 to 24 are used, and any other saved value shows the first image, so
        // imageResIds needs at least 25 entries.
        if (savedGradient >= 0 && savedGradient < 25) {
            backgroundImage.setImageBitmap(
                    BitmapFactory.decodeResource(getResources(), ClockDefaults.imageResIds[savedGradient]));
        } else {
            backgroundImage.setImageBitmap(
                    BitmapFactory.decodeResource(getResources(), ClockDefaults.imageResIds[0]));
        }

        monthLabel.setTextColor(colorNew);
        weekdayLabel.setTextColor(colorNew);
        yearLabel.setTextColor(colorNew);
        // This second call overrides the weekday colour set just above, so the weekday uses the
        // highlight string. Color.parseColor throws IllegalArgumentException if that string is not
        // a valid colour.
        weekdayLabel.setTextColor(Color.parseColor(highlightColor));

        timePanel.setVisibility(View.VISIBLE);
        findViewById(R.id.checkBox).setVisibility(View.VISIBLE);
        footerPanel.setVisibility(View.VISIBLE);


        // Created here, after the views are looked up; the battery label below and ApplyPicture
        // both read it.
        clockSettings = new BlockerPrefs(this);
        digitalClock.setTypeface(Typeface.createFromAsset(getAssets(), "Montserrat-Bold.ttf"));
        final Date today = Calendar.getInstance().getTime();
        final String monthDay = new SimpleDateFormat("dd MMMM").format(today);

        final String weekday = DateFormatHelper.formatCurrentDate(new SimpleDateFormat("EE"));
        // The label reads as the abbreviated weekday, a comma with no space, then the two-digit
        // day and full month name, both in the default locale.
        dateLabel.setText("" +  weekday + "," +  monthDay + "");
        dateLabel.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
        final TextView percent = findViewById(R.id.txt_percent);
        // The percentage comes from the stored battery level, not from a live battery reading.
        percent.setText( clockSettings.getBatteryLevel() + "%");

        // Users marked as purchased see no banner.
        if (!clockSettings.isPurchasedGlade()) {
            new BannerAdController().loadBanner(ClockDefaults.bannerShowCalendarActivity, this);
        }

    }
}
