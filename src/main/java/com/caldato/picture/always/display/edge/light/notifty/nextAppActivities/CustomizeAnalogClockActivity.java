/*
 * Lets the user toggle analog clock features stored in BlockerPrefs and adjust screen brightness
 * and a charging style option. onCreate reads each stored flag to pick its switch image, then
 * wires every control to a CustomizeClockClickListener whose integer mode selects the action. The
 * notification and music switches depend on NotiServiceListner running: when it is not found, both
 * are forced off and their stored values cleared. onResume turns the notification switch back on
 * once a pending grant finds the service running. The brightness and style panels are filled in
 * each time they open, and boolean fields track whether each panel is open.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.settings.BlockerPrefs;

import app.jalnetor.ui.CustomizeClockClickListener;
import app.jalnetor.ui.BrightnessSeekListener;
import app.jalnetor.ui.ThemeChoiceClickListener;
import app.jalnetor.ui.PermissionDialogClickListener;

import app.locale.LocaleContextWrapper;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.applovin.mediation.ads.MaxAdView;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;
import com.caldato.picture.always.display.edge.light.notifty.R;

public class CustomizeAnalogClockActivity extends AppCompatActivity {
    public ContentResolver resolver;
    public SeekBar brightnessSeek;
    /**
     * Constant 0, separate from the instance defaultStyle, which the constructor sets to 1.
     */
    public static final int DEFAULT_STYLE;
    public AppCompatButton batteryButton;
    public RelativeLayout brightnessRow;
    public Window window;
    public AppCompatButton themeButton;
    /**
     * Checked by onResume together with isListenerServiceRunning; cleared once the notification
     * switch has been turned on there.
     */
    public boolean pendingListenerGrant;
    /**
     * True while the brightness panel is visible; toggleBrightnessPanel flips it.
     */
    public boolean brightnessOpen;
    public AppCompatButton overlayButton;
    public int defaultStyle;
    /**
     * Raw system brightness on the 0 to 255 scale, read in toggleBrightnessPanel; it keeps its
     * last value if the setting cannot be read.
     */
    public int brightness;
    public RelativeLayout themeRow;
    public AppCompatButton brightnessButton;
    public AppCompatButton dateButton;
    public RelativeLayout brightnessPanel;
    public AppCompatButton buttonOrgan;
    public TextView brightnessText;
    public RelativeLayout themePanel;
    public BlockerPrefs prefs;
    /** The same prefs under the name CustomizeClockClickListener reads. */
    public BlockerPrefs blockerPrefs;
    /**
     * Mirrors themePanel visibility; toggleThemePanel flips it.
     */
    public boolean themeOpen;
    public AppCompatButton buttonIcon;
    public AppCompatButton listenerButton;
    public AppCompatButton animationButton;
    public AppCompatButton secondsButton;
    /**
     * Shown as the label's first text in toggleBrightnessPanel, where the computed percentage then
     * overwrites it.
     */
    public int brightnessPercent;

    static {
        DEFAULT_STYLE = 0;
    }

    public CustomizeAnalogClockActivity() {
        super();
        this.pendingListenerGrant = false;
        this.brightnessOpen = false;
        this.themeOpen = false;
        this.brightnessPercent = 50;
        this.defaultStyle = 1;
    }

    /**
     * Static, so the activity is passed in explicitly. The Ok and No buttons get
     * PermissionDialogClickListener modes 0 and 1, and the dialog can be cancelled because
     * setCancelable is true.
     */
    public static void showListenerPermissionDialog(CustomizeAnalogClockActivity activity) {
        activity.getClass();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Please enable notification listener permission.");
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new PermissionDialogClickListener(activity, 0));
        builder.setNegativeButton("No", new PermissionDialogClickListener(activity, 1));
        builder.create().show();
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        Context localizedContext = LocaleContextWrapper.wrap(newBase);
        super.attachBaseContext(localizedContext);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 (no title) and flag 1024 (fullscreen) must be set before setContentView,
        // because window features cannot be requested after content is added.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_customize_analog_clock);
        this.listenerButton = (AppCompatButton) this.findViewById(R.id.customize_notifications);
        this.dateButton = (AppCompatButton) this.findViewById(R.id.customize_date);
        this.secondsButton = (AppCompatButton) this.findViewById(R.id.customize_seconds);
        this.batteryButton = (AppCompatButton) this.findViewById(R.id.customize_battery);
        this.buttonOrgan = (AppCompatButton) this.findViewById(R.id.customize_organ);
        this.overlayButton = (AppCompatButton) this.findViewById(R.id.customize_music);
        this.buttonIcon = (AppCompatButton) this.findViewById(R.id.customize_icon);
        this.animationButton = (AppCompatButton) this.findViewById(R.id.customize_animation);
        this.brightnessButton = (AppCompatButton) this.findViewById(R.id.customize_brightness_btn);
        this.themeButton = (AppCompatButton) this.findViewById(R.id.customize_charging_btn);
        this.themePanel = (RelativeLayout) this.findViewById(R.id.customize_charging_panel);
        this.themeRow = (RelativeLayout) this.findViewById(R.id.customize_charging_row);
        this.brightnessRow = (RelativeLayout) this.findViewById(R.id.customize_brightness_row);
        this.brightnessPanel = (RelativeLayout) this.findViewById(R.id.customize_brightness_panel);
        this.prefs = new BlockerPrefs(this);
        this.blockerPrefs = this.prefs;
        // The notification and music switches can show on only while NotiServiceListner runs. When
        // the service is absent, both stored flags are written false, so the next launch also
        // starts from off.
        if (this.isListenerServiceRunning()) {
            this.prefs.getClass();
            if (BlockerPrefs.getTdSendSms()) {
                this.listenerButton.setBackgroundResource(R.drawable.ic_switch_on);
            } else {
                this.listenerButton.setBackgroundResource(R.drawable.ic_switch_off);
            }
            this.prefs.getClass();
            if (BlockerPrefs.getMusicControl()) {
                this.overlayButton.setBackgroundResource(R.drawable.ic_switch_on);
            } else {
                this.overlayButton.setBackgroundResource(R.drawable.ic_switch_off);
            }
        } else {
            this.listenerButton.setBackgroundResource(R.drawable.ic_switch_off);
            final BlockerPrefs prefs1 = this.prefs;
            final Boolean b = Boolean.FALSE;
            prefs1.getClass();
            BlockerPrefs.setTdSendSms(b);
            this.overlayButton.setBackgroundResource(R.drawable.ic_switch_off);
            this.prefs.getClass();
            BlockerPrefs.setMusicControl(b);
        }
        this.prefs.getClass();
        // Each of the next switches mirrors one stored boolean: isLogin for date, getDuhuralarm
        // for seconds, getDuhurTime for battery, u_organid for organ, isUBattMode for icon and
        // isLocked for animation.
        if (BlockerPrefs.isLogin()) {
            this.dateButton.setBackgroundResource(R.drawable.ic_switch_on);
        } else {
            this.dateButton.setBackgroundResource(R.drawable.ic_switch_off);
        }
        this.prefs.getClass();
        if (BlockerPrefs.getDuhuralarm()) {
            this.secondsButton.setBackgroundResource(R.drawable.ic_switch_on);
        } else {
            this.secondsButton.setBackgroundResource(R.drawable.ic_switch_off);
        }
        this.prefs.getClass();
        if (BlockerPrefs.getDuhurTime()) {
            this.batteryButton.setBackgroundResource(R.drawable.ic_switch_on);
        } else {
            this.batteryButton.setBackgroundResource(R.drawable.ic_switch_off);
        }
        this.prefs.getClass();
        // u_organid defaults to true when the key is missing, so the organ switch shows on until
        // it is stored false. sharedPreferences is reassigned from the static context along the
        // way.
        if ((BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0))
                .getBoolean("u_organid", true)) {
            this.buttonOrgan.setBackgroundResource(R.drawable.ic_switch_on);
        } else {
            this.buttonOrgan.setBackgroundResource(R.drawable.ic_switch_off);
        }
        this.prefs.getClass();
        if (BlockerPrefs.isUBattMode()) {
            this.buttonIcon.setBackgroundResource(R.drawable.ic_switch_on);
        } else {
            this.buttonIcon.setBackgroundResource(R.drawable.ic_switch_off);
        }
        this.prefs.getClass();
        if (BlockerPrefs.isLocked()) {
            this.animationButton.setBackgroundResource(R.drawable.ic_switch_on);
        } else {
            this.animationButton.setBackgroundResource(R.drawable.ic_switch_off);
        }
        this.prefs.getClass();
        // Non-premium users get the AppLovin MaxAdView loaded; for premium users the view stays
        // without a load call.
        if (!BlockerPrefs.isPremium()) {
            ((MaxAdView) this.findViewById(R.id.customize_max_ad)).loadAd();
        }
        // Each control gets its own CustomizeClockClickListener mode. The numbers only have
        // meaning inside that listener, so keep each number paired with its view when editing.
        this.listenerButton.setOnClickListener(new CustomizeClockClickListener(this, 5));
        this.brightnessRow.setOnClickListener(new CustomizeClockClickListener(this, 8));
        this.brightnessButton.setOnClickListener(new CustomizeClockClickListener(this, 9));
        this.themeRow.setOnClickListener(new CustomizeClockClickListener(this, 10));
        this.themeButton.setOnClickListener(new CustomizeClockClickListener(this, 11));
        this.dateButton.setOnClickListener(new CustomizeClockClickListener(this, 12));
        this.secondsButton.setOnClickListener(new CustomizeClockClickListener(this, 13));
        this.batteryButton.setOnClickListener(new CustomizeClockClickListener(this, 14));
        this.buttonOrgan.setOnClickListener(new CustomizeClockClickListener(this, 15));
        this.buttonIcon.setOnClickListener(new CustomizeClockClickListener(this, 0));
        this.animationButton.setOnClickListener(new CustomizeClockClickListener(this, 1));
        this.overlayButton.setOnClickListener(new CustomizeClockClickListener(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both checks are needed: without the running check, the switch could turn on and be
        // stored while the service is still absent.
        if (this.pendingListenerGrant && this.isListenerServiceRunning()) {
            final BlockerPrefs prefs = this.prefs;
            final Boolean b = Boolean.TRUE;
            prefs.getClass();
            BlockerPrefs.setTdSendSms(b);
            this.listenerButton.setBackgroundResource(R.drawable.ic_switch_on);
            this.pendingListenerGrant = false;
        }
    }

    /**
     * Closing only hides the panel. Opening needs write-settings access; without it, the user is
     * sent to the system page and brightnessOpen stays false, so the next tap checks access again.
     */
    public final void toggleBrightnessPanel() {
        if (this.brightnessOpen) {
            this.brightnessPanel.setVisibility(8);
            this.brightnessButton.setBackgroundResource(R.drawable.ic_setting_close);
            this.brightnessOpen = false;
        } else {
            if (Settings.System.canWrite(this.getApplicationContext())) {
                this.brightnessPanel.setVisibility(0);
                this.brightnessButton.setBackgroundResource(R.drawable.ic_setting_open);
                this.brightnessOpen = true;
                final Button brightnessMinus = (Button) this.findViewById(R.id.customize_brightness_done);
                final Button brightnessPlus = (Button) this.findViewById(R.id.customize_brightness_cancel);
                this.brightnessSeek = (SeekBar) this.findViewById(R.id.customize_brightness_seek);
                this.brightnessText = (TextView) this.findViewById(R.id.customize_brightness_text);
                this.brightnessText.setText(this.brightnessPercent + " %");
                // resolver and window go into fields rather than locals, so the listeners that
                // receive this activity can reach them.
                this.resolver = this.getContentResolver();
                this.window = this.getWindow();
                // The SeekBar range matches the system brightness scale of 0 to 255, moving 1 step
                // per key press.
                this.brightnessSeek.setMax(255);
                this.brightnessSeek.setKeyProgressIncrement(1);
                try {
                    this.brightness = Settings.System.getInt(this.resolver, "screen_brightness");
                } catch (final Settings.SettingNotFoundException ex) {
                    Log.e("Error", "Cannot access system brightness");
                    ex.printStackTrace();
                }
                this.brightnessSeek.setProgress(this.brightness);
                // The cast truncates: brightness 128 gives 128 / 255 * 100 = 50.19, shown as 50 %;
                // 255 gives 100 %.
                final int percent = (int) (this.brightness / 255.0f * 100.0f);
                this.brightnessText.setText(percent + " %");
                this.brightnessSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this, 0));
                // brightnessPlus holds the cancel view and gets mode 3; brightnessMinus holds the
                // done view and gets mode 4.
                brightnessPlus.setOnClickListener(new CustomizeClockClickListener(this, 3));
                brightnessMinus.setOnClickListener(new CustomizeClockClickListener(this, 4));
            } else {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK; the package: URI opens the write-settings
                // page for this app.
                this.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").setData(Uri.parse("package:" + this.getPackageName())).addFlags(268435456));
            }
        }
    }

    /**
     * Each open looks up the option views again and replaces their listeners, so the listeners
     * refer to the current views; closing only hides the panel.
     */
    public final void toggleThemePanel() {
        if (this.themeOpen) {
            this.themePanel.setVisibility(8);
            this.themeButton.setBackgroundResource(R.drawable.ic_setting_close);
            this.themeOpen = false;
        } else {
            this.themePanel.setVisibility(0);
            this.themeButton.setBackgroundResource(R.drawable.ic_setting_open);
            this.themeOpen = true;
            final Button styleBtn1 = (Button) this.findViewById(R.id.customize_option_1);
            final Button styleBtn2 = (Button) this.findViewById(R.id.customize_option_2);
            final Button styleBtn3 = (Button) this.findViewById(R.id.customize_option_3);
            final Button editBtn = (Button) this.findViewById(R.id.customize_option_cancel);
            final Button doneBtn = (Button) this.findViewById(R.id.customize_option_done);
            final TextView customText = (TextView) this.findViewById(R.id.customize_option_text_1);
            final TextView customText2 = (TextView) this.findViewById(R.id.customize_option_text_2);
            final TextView customText3 = (TextView) this.findViewById(R.id.customize_option_text_3);
            final RelativeLayout styleRow1 = (RelativeLayout) this.findViewById(R.id.customize_option_row_1);
            final RelativeLayout styleRow2 = (RelativeLayout) this.findViewById(R.id.customize_option_row_2);
            final RelativeLayout styleRow3 = (RelativeLayout) this.findViewById(R.id.customize_option_row_3);
            this.prefs.getClass();
            // A stored option of 1, 2 or 3 marks the matching button and text as selected. Any
            // other value leaves the buttons and colors as they currently are.
            if (BlockerPrefs.getChargOptions() == 1) {
                styleBtn1.setBackgroundResource(R.drawable.ic_option_selected);
                styleBtn2.setBackgroundResource(R.drawable.ic_option_unselected);
                styleBtn3.setBackgroundResource(R.drawable.ic_option_unselected);
                customText.setTextColor(this.getResources().getColor(R.color.option_selected_text));
                customText2.setTextColor(this.getResources().getColor(R.color.option_unselected_text));
                customText3.setTextColor(this.getResources().getColor(R.color.option_unselected_text));
            } else {
                this.prefs.getClass();
                if (BlockerPrefs.getChargOptions() == 2) {
                    styleBtn1.setBackgroundResource(R.drawable.ic_option_unselected);
                    customText.setTextColor(this.getResources().getColor(R.color.option_unselected_text));
                    customText2.setTextColor(this.getResources().getColor(R.color.option_selected_text));
                    customText3.setTextColor(this.getResources().getColor(R.color.option_unselected_text));
                    styleBtn2.setBackgroundResource(R.drawable.ic_option_selected);
                    styleBtn3.setBackgroundResource(R.drawable.ic_option_unselected);
                } else {
                    this.prefs.getClass();
                    if (BlockerPrefs.getChargOptions() == 3) {
                        styleBtn1.setBackgroundResource(R.drawable.ic_option_unselected);
                        styleBtn2.setBackgroundResource(R.drawable.ic_option_unselected);
                        styleBtn3.setBackgroundResource(R.drawable.ic_option_selected);
                        customText.setTextColor(this.getResources().getColor(R.color.option_unselected_text));
                        customText2.setTextColor(this.getResources().getColor(R.color.option_unselected_text));
                        customText3.setTextColor(this.getResources().getColor(R.color.option_selected_text));
                    }
                }
            }
            // The three rows share all six views and differ only in the index 0, 1 or 2 passed to
            // ThemeChoiceClickListener.
            styleRow1.setOnClickListener(new ThemeChoiceClickListener(this, styleBtn1, styleBtn2, styleBtn3, customText, customText2, customText3, 0));
            styleRow2.setOnClickListener(new ThemeChoiceClickListener(this, styleBtn1, styleBtn2, styleBtn3, customText, customText2, customText3, 1));
            styleRow3.setOnClickListener(new ThemeChoiceClickListener(this, styleBtn1, styleBtn2, styleBtn3, customText, customText2, customText3, 2));
            // doneBtn gets mode 6 and editBtn, which holds the cancel view, gets mode 7.
            doneBtn.setOnClickListener(new CustomizeClockClickListener(this, 6));
            editBtn.setOnClickListener(new CustomizeClockClickListener(this, 7));
        }
    }

    /**
     * Walks the running-services list with no cap (Integer.MAX_VALUE) and matches the fully
     * qualified class name of NotiServiceListner; returns false when nothing matches or the list
     * is empty.
     */
    public final boolean isListenerServiceRunning() {
        final ActivityManager manager = (ActivityManager) this.getSystemService("activity");
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotiServiceListner.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
