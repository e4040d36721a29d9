/*
 * Click handler for the settings rows of CustomizeAnalogClockActivity, with mode naming the row.
 * Most modes are switches: they read a boolean from BlockerPrefs, show the opposite switch image
 * on the row's button and store the opposite value. Modes 2 and 5 toggle only while the listener
 * service runs and otherwise show the permission dialog. Modes 3, 4, 6 and 7 close the brightness
 * or theme panel, with 4 and 6 first saving the activity's brightnessPercent or defaultStyle, and
 * modes 8 to 11 hand off to the activity's panel toggles. The direct writes here go to the
 * "BlockerPrefrences" file through apply().
 */
package app.jalnetor.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;

import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final /* synthetic */ class CustomizeClockClickListener implements View.OnClickListener {
    /**
     * Selects the row: 0 to 14 have their own case, and any other value falls to the u_organid
     * switch.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ CustomizeAnalogClockActivity activity;

    public /* synthetic */ CustomizeClockClickListener(CustomizeAnalogClockActivity customizeAnalogClockActivity, int i) {
        this.mode = i;
        this.activity = customizeAnalogClockActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        CustomizeAnalogClockActivity customizeAnalogClockActivity = this.activity;
        switch (i) {
            case 0:
                // getClass on blockerPrefs throws if the activity holds no instance; the
                // preference calls themselves are static.
                customizeAnalogClockActivity.blockerPrefs.getClass();
                // Each toggle case reads the current preference, flips it, and sets the button
                // image to match: R.drawable.ic_switch_off for off and R.drawable.ic_switch_on for on.
                if (BlockerPrefs.isUBattMode()) {
                    // Each direct write reopens "BlockerPrefrences" in private mode (0) and stores
                    // it in the static BlockerPrefs.preferences before editing; apply() saves in
                    // the background.
                    customizeAnalogClockActivity.buttonIcon.setBackgroundResource(R.drawable.ic_switch_off);
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("u_batt_mode", false).apply();
                    return;
                }
                // Reached when u_batt_mode was off, so the click turns it on, setting the image
                // before the value is stored.
                customizeAnalogClockActivity.buttonIcon.setBackgroundResource(R.drawable.ic_switch_on);
                customizeAnalogClockActivity.blockerPrefs.getClass();
                (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("u_batt_mode", true).apply();
                return;
            case 1:
                customizeAnalogClockActivity.blockerPrefs.getClass();
                // The read goes through isLocked(), the writes below use the "islocked" key, and
                // animationButton shows the state.
                if (BlockerPrefs.isLocked()) {
                    customizeAnalogClockActivity.animationButton.setBackgroundResource(R.drawable.ic_switch_off);
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("islocked", false).apply();
                    return;
                }
                customizeAnalogClockActivity.animationButton.setBackgroundResource(R.drawable.ic_switch_on);
                customizeAnalogClockActivity.blockerPrefs.getClass();
                (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("islocked", true).apply();
                return;
            case 2:
                // Unused read of requestCode; the music row needs notification access, so without
                // it only the access dialog is shown.
                int requestCode = CustomizeAnalogClockActivity.DEFAULT_STYLE;
                // Music control is read and written through getMusicControl and setMusicControl,
                // and overlayButton shows the state after the value is stored.
                if (customizeAnalogClockActivity.isListenerServiceRunning()) {
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    if (BlockerPrefs.getMusicControl()) {
                        customizeAnalogClockActivity.blockerPrefs.getClass();
                        BlockerPrefs.setMusicControl(false);
                        customizeAnalogClockActivity.overlayButton.setBackgroundResource(R.drawable.ic_switch_off);
                    } else {
                        customizeAnalogClockActivity.blockerPrefs.getClass();
                        BlockerPrefs.setMusicControl(true);
                        customizeAnalogClockActivity.overlayButton.setBackgroundResource(R.drawable.ic_switch_on);
                    }
                } else {
                    // Without the running listener service nothing is stored and the switch image
                    // stays as it was.
                    CustomizeAnalogClockActivity.showListenerPermissionDialog(customizeAnalogClockActivity);
                }
                return;
            case 3:
                // Closes the brightness panel without saving; 8 is View.GONE, and brightnessOpen
                // is cleared along with it.
                customizeAnalogClockActivity.brightnessPanel.setVisibility(8);
                customizeAnalogClockActivity.brightnessButton.setBackgroundResource(R.drawable.ic_setting_close);
                customizeAnalogClockActivity.brightnessOpen = false;
                return;
            case 4:
                BlockerPrefs blockerPrefs = customizeAnalogClockActivity.blockerPrefs;
                // Saves the percentage computed by BrightnessSeekListener under "u_firstname", for
                // example 50 after progress 128, then closes the panel the same way case 3 does.
                int i2 = customizeAnalogClockActivity.brightnessPercent;
                blockerPrefs.getClass();
                SharedPreferences sharedPreferencesEdit = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                BlockerPrefs.preferences = sharedPreferencesEdit;
                SharedPreferences.Editor editorEdit = sharedPreferencesEdit.edit();
                editorEdit.putInt("u_firstname", i2);
                editorEdit.apply();
                customizeAnalogClockActivity.brightnessPanel.setVisibility(8);
                customizeAnalogClockActivity.brightnessButton.setBackgroundResource(R.drawable.ic_setting_close);
                customizeAnalogClockActivity.brightnessOpen = false;
                return;
            // Same gate as case 2: the notification icons are toggled only once notification
            // access is granted.
            case 5:
                int requestCode2 = CustomizeAnalogClockActivity.DEFAULT_STYLE;
                // Uses getTdSendSms and setTdSendSms for the state, with listenerButton showing
                // it.
                if (customizeAnalogClockActivity.isListenerServiceRunning()) {
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    if (BlockerPrefs.getTdSendSms()) {
                        customizeAnalogClockActivity.blockerPrefs.getClass();
                        BlockerPrefs.setTdSendSms(false);
                        customizeAnalogClockActivity.listenerButton.setBackgroundResource(R.drawable.ic_switch_off);
                    } else {
                        customizeAnalogClockActivity.blockerPrefs.getClass();
                        BlockerPrefs.setTdSendSms(true);
                        customizeAnalogClockActivity.listenerButton.setBackgroundResource(R.drawable.ic_switch_on);
                    }
                } else {
                    CustomizeAnalogClockActivity.showListenerPermissionDialog(customizeAnalogClockActivity);
                }
                return;
            case 6:
                BlockerPrefs blockerPrefs2 = customizeAnalogClockActivity.blockerPrefs;
                // Stores the style picked through ThemeChoiceClickListener (1, 2 or 3) under
                // "charg_optios", then closes the theme panel.
                int i3 = customizeAnalogClockActivity.defaultStyle;
                blockerPrefs2.getClass();
                SharedPreferences sharedPreferencesEdit2 = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                BlockerPrefs.preferences = sharedPreferencesEdit2;
                SharedPreferences.Editor editorEdit2 = sharedPreferencesEdit2.edit();
                editorEdit2.putInt("charg_optios", i3);
                editorEdit2.apply();
                customizeAnalogClockActivity.themePanel.setVisibility(8);
                customizeAnalogClockActivity.themeButton.setBackgroundResource(R.drawable.ic_setting_close);
                customizeAnalogClockActivity.themeOpen = false;
                return;
            case 7:
                // Closes the theme panel without storing, so a choice made in the panel stays only
                // in defaultStyle.
                customizeAnalogClockActivity.themePanel.setVisibility(8);
                customizeAnalogClockActivity.themeButton.setBackgroundResource(R.drawable.ic_setting_close);
                customizeAnalogClockActivity.themeOpen = false;
                return;
            case 8:
                // Modes 8 and 9 both toggle the brightness panel, and 10 and 11 both toggle the
                // theme panel, so two different views can open each panel.
                customizeAnalogClockActivity.toggleBrightnessPanel();
                return;
            case 9:
                customizeAnalogClockActivity.toggleBrightnessPanel();
                return;
            case 10:
                customizeAnalogClockActivity.toggleThemePanel();
                return;
            case 11:
                customizeAnalogClockActivity.toggleThemePanel();
                return;
            case 12:
                customizeAnalogClockActivity.blockerPrefs.getClass();
                // Switch on the "login" key, read through isLogin() and shown on dateButton.
                if (BlockerPrefs.isLogin()) {
                    customizeAnalogClockActivity.dateButton.setBackgroundResource(R.drawable.ic_switch_off);
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("login", false).apply();
                    return;
                }
                customizeAnalogClockActivity.dateButton.setBackgroundResource(R.drawable.ic_switch_on);
                customizeAnalogClockActivity.blockerPrefs.getClass();
                (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("login", true).apply();
                return;
            case 13:
                customizeAnalogClockActivity.blockerPrefs.getClass();
                // Switch on "duhuralarm", read through getDuhuralarm() and shown on secondsButton.
                if (BlockerPrefs.getDuhuralarm()) {
                    customizeAnalogClockActivity.secondsButton.setBackgroundResource(R.drawable.ic_switch_off);
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("duhuralarm", false).apply();
                    return;
                }
                customizeAnalogClockActivity.secondsButton.setBackgroundResource(R.drawable.ic_switch_on);
                customizeAnalogClockActivity.blockerPrefs.getClass();
                (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("duhuralarm", true).apply();
                return;
            case 14:
                customizeAnalogClockActivity.blockerPrefs.getClass();
                // Switch on "duhurtime", read through getDuhurTime() and shown on batteryButton.
                if (BlockerPrefs.getDuhurTime()) {
                    customizeAnalogClockActivity.batteryButton.setBackgroundResource(R.drawable.ic_switch_off);
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("duhurtime", false).apply();
                    return;
                }
                customizeAnalogClockActivity.batteryButton.setBackgroundResource(R.drawable.ic_switch_on);
                customizeAnalogClockActivity.blockerPrefs.getClass();
                (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("duhurtime", true).apply();
                return;
            default:
                customizeAnalogClockActivity.blockerPrefs.getClass();
                // Reads "u_organid" directly with a default of true, so while the key is unset the
                // first click shows off and stores false.
                if ((BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).getBoolean("u_organid", true)) {
                    customizeAnalogClockActivity.buttonOrgan.setBackgroundResource(R.drawable.ic_switch_off);
                    customizeAnalogClockActivity.blockerPrefs.getClass();
                    (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("u_organid", false).apply();
                    return;
                }
                customizeAnalogClockActivity.buttonOrgan.setBackgroundResource(R.drawable.ic_switch_on);
                customizeAnalogClockActivity.blockerPrefs.getClass();
                (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit().putBoolean("u_organid", true).apply();
                return;
        }
    }
}
