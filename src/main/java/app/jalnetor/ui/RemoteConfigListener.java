/*
 * Links two steps of the splash screen's startup. One method decides when mobile ads may be
 * initialized after the consent form; the other copies a finished remote config fetch into static
 * ClockDefaults fields. onComplete reads each key from the activity's remoteConfig, stores and
 * logs it, and at the end writes inter_counter_server to preferences. Other code reads those
 * static fields, so they hold fetched values only after a successful completion. On failure
 * ClockDefaults is left as it was and only the error is logged.
 */
package app.jalnetor.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.FormError;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;

import app.ads.ConsentManager;
import app.settings.BlockerPrefs;
import clockface.ClockDefaults;
import app.util.DateFormatHelper;

/**
 * Completion listener for the remote config fetch of SplashScrenActivity;
 * copies the fetched values into ClockDefaults. Also handles consent form errors.
 */
public final class RemoteConfigListener implements OnCompleteListener {

    /**
     * The activity supplies remoteConfig, consentManager and initializeMobileAds; the listener
     * keeps no state of its own.
     */
    public final SplashScrenActivity activity;

    public RemoteConfigListener(SplashScrenActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the consent form result, where a null error means the form finished without one.
     */
    public final void onConsentFormError(FormError e) {
        SplashScrenActivity splashActivity = activity;
        // With an error, ads are initialized anyway and the code and message are logged; for
        // example, code 1 with message m is logged as 1: m.
        if (e != null) {
            splashActivity.initializeMobileAds();
            Log.i("TAG", String.format("%s: %s", e.getErrorCode(), e.getMessage()));
        }
        ConsentManager consentManager = splashActivity.consentManager;
        // Ads are also initialized whenever consent allows requesting them, whether or not there
        // was an error. With both an error and consent present, initializeMobileAds is called
        // twice.
        if (consentManager.consentInformation.canRequestAds()) {
            splashActivity.initializeMobileAds();
        }
    }

    @Override
    public final void onComplete(Task task) {
        SplashScrenActivity splashActivity = activity;
        // Only a successful task carries a result; the failure path below reads the exception
        // instead.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            // The result is cast to Boolean, so a result of any other type would throw here; a
            // null result is logged as false.
            Boolean bool = (Boolean) result;
            Log.d("RemoteConfig", "Fetch and activate succeeded. Updated: " + (bool == null ? false : bool.booleanValue()));

            // Each key name must match the remote config key exactly, including case, as in
            // inter_show_mainActivity_PickPhotoClock. A key missing from both the server and the
            // in-app defaults comes back as false.
            ClockDefaults.interDigitalClock = splashActivity.remoteConfig.getBoolean("inter_digital_clock");
            // The StringBuilder gets the key text as a prefix and RemoteConfig is the log tag; the
            // same pattern repeats for every key below.
            DateFormatHelper.logBoolean(new StringBuilder("inter_digital_clock: "), ClockDefaults.interDigitalClock, "RemoteConfig");

            ClockDefaults.interAppliedAfterClock = splashActivity.remoteConfig.getBoolean("inter_applied_after_clock");
            DateFormatHelper.logBoolean(new StringBuilder("inter_applied_after_clock: "), ClockDefaults.interAppliedAfterClock, "RemoteConfig");

            ClockDefaults.interShowWallpaper = splashActivity.remoteConfig.getBoolean("inter_show_wallpaper");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_wallpaper: "), ClockDefaults.interShowWallpaper, "RemoteConfig");

            ClockDefaults.interShowSplashMainActivity = splashActivity.remoteConfig.getBoolean("inter_show_splash_mainActivity");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_splash_mainActivity: "), ClockDefaults.interShowSplashMainActivity, "RemoteConfig");

            ClockDefaults.interShowMainActivityEdgeClock = splashActivity.remoteConfig.getBoolean("inter_show_mainActivity_edgeClock");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_mainActivity_edgeClock: "), ClockDefaults.interShowMainActivityEdgeClock, "RemoteConfig");

            ClockDefaults.interShowMainActivityMemoText = splashActivity.remoteConfig.getBoolean("inter_show_mainActivity_memoText");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_mainActivity_memoText: "), ClockDefaults.interShowMainActivityMemoText, "RemoteConfig");

            ClockDefaults.interShowMainActivityThemePhotoClock = splashActivity.remoteConfig.getBoolean("inter_show_mainActivity_themePhotoClock");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_mainActivity_themePhotoClock: "), ClockDefaults.interShowMainActivityThemePhotoClock, "RemoteConfig");

            ClockDefaults.interShowMainActivityPickPhotoClock = splashActivity.remoteConfig.getBoolean("inter_show_mainActivity_PickPhotoClock");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_mainActivity_PickPhotoClock: "), ClockDefaults.interShowMainActivityPickPhotoClock, "RemoteConfig");

            ClockDefaults.interShowMainActivityChangeLanguages = splashActivity.remoteConfig.getBoolean("inter_show_mainActivity_ChangeLanguages");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_mainActivity_ChangeLanguages: "), ClockDefaults.interShowMainActivityChangeLanguages, "RemoteConfig");

            ClockDefaults.interShowMainActivityAnalogClock = splashActivity.remoteConfig.getBoolean("inter_show_mainActivity_analogClock");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_mainActivity_analogClock: "), ClockDefaults.interShowMainActivityAnalogClock, "RemoteConfig");

            ClockDefaults.interShowWatchesAnalog = splashActivity.remoteConfig.getBoolean("inter_show_watchesAnalog");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_watchesAnalog: "), ClockDefaults.interShowWatchesAnalog, "RemoteConfig");

            ClockDefaults.interShowApplyActivity = splashActivity.remoteConfig.getBoolean("inter_show_applyActivity");
            DateFormatHelper.logBoolean(new StringBuilder("inter_show_applyActivity: "), ClockDefaults.interShowApplyActivity, "RemoteConfig");

            ClockDefaults.nativeShowLanguageActivity = splashActivity.remoteConfig.getBoolean("native_show_languageActivity");
            DateFormatHelper.logBoolean(new StringBuilder("native_show_languageActivity: "), ClockDefaults.nativeShowLanguageActivity, "RemoteConfig");

            ClockDefaults.bannerShowCalendarActivity = splashActivity.remoteConfig.getBoolean("banner_show_calendarActivity");
            DateFormatHelper.logBoolean(new StringBuilder("banner_show_calendarActivity: "), ClockDefaults.bannerShowCalendarActivity, "RemoteConfig");

            ClockDefaults.bannerShowPhotoClockActivity = splashActivity.remoteConfig.getBoolean("banner_show_photoClockActivity");
            DateFormatHelper.logBoolean(new StringBuilder("banner_show_photoClockActivity: "), ClockDefaults.bannerShowPhotoClockActivity, "RemoteConfig");

            ClockDefaults.bannerShowPhotoPickActivity = splashActivity.remoteConfig.getBoolean("banner_show_photoPickActivity");
            DateFormatHelper.logBoolean(new StringBuilder("banner_show_photoPickActivity: "), ClockDefaults.bannerShowPhotoPickActivity, "RemoteConfig");

            ClockDefaults.bannerShowWatchesDigitalActivity = splashActivity.remoteConfig.getBoolean("banner_show_watchesDigitalActivity");
            DateFormatHelper.logBoolean(new StringBuilder("banner_show_watchesDigitalActivity: "), ClockDefaults.bannerShowWatchesDigitalActivity, "RemoteConfig");

            ClockDefaults.christmasTagServer = splashActivity.remoteConfig.getBoolean("christmas_tag_server");
            DateFormatHelper.logBoolean(new StringBuilder("christmas_tag_server: "), ClockDefaults.christmasTagServer, "RemoteConfig");

            ClockDefaults.newYearTagServer = splashActivity.remoteConfig.getBoolean("newYear_tag_server");
            DateFormatHelper.logBoolean(new StringBuilder("newYear_tag_server: "), ClockDefaults.newYearTagServer, "RemoteConfig");

            // Numeric keys are fetched as long and narrowed with an int cast, which keeps only the
            // low 32 bits: 4294967297 becomes 1, and 2147483648 becomes -2147483648.
            ClockDefaults.serverUnlockAnalogClocksNum = (int) splashActivity.remoteConfig.getLong("server_unlock_analogClocks_num");
            DateFormatHelper.logInt(new StringBuilder("server_unlock_analogClocks_num: "), ClockDefaults.serverUnlockAnalogClocksNum, "RemoteConfig");

            ClockDefaults.serverUnlockChristmasClocksNum = (int) splashActivity.remoteConfig.getLong("server_unlock_christmasClocks_num");
            DateFormatHelper.logInt(new StringBuilder("server_unlock_christmasClocks_num: "), ClockDefaults.serverUnlockChristmasClocksNum, "RemoteConfig");

            ClockDefaults.serverUnlockDigitalClocksNum = (int) splashActivity.remoteConfig.getLong("server_unlock_digitalClocks_num");
            DateFormatHelper.logInt(new StringBuilder("server_unlock_digitalClocks_num: "), ClockDefaults.serverUnlockDigitalClocksNum, "RemoteConfig");

            ClockDefaults.serverUnlockNewyearClocksNum = (int) splashActivity.remoteConfig.getLong("server_unlock_newyearClocks_num");
            DateFormatHelper.logInt(new StringBuilder("server_unlock_newyearClocks_num: "), ClockDefaults.serverUnlockNewyearClocksNum, "RemoteConfig");

            // inter_counter stays only in memory, while inter_counter_server is also written to
            // preferences below so it survives a restart.
            ClockDefaults.interCounter = (int) splashActivity.remoteConfig.getLong("inter_counter");
            DateFormatHelper.logInt(new StringBuilder("inter_counter: "), ClockDefaults.interCounter, "RemoteConfig");

            ClockDefaults.interCounterServer = (int) splashActivity.remoteConfig.getLong("inter_counter_server");
            DateFormatHelper.logInt(new StringBuilder("inter_counter_server: "), ClockDefaults.interCounterServer, "RemoteConfig");
            // The interstitial gate (AdManager) reads the threshold from this pref.
            BlockerPrefs.preferences.edit().putInt("inter_ad_shown_after_click_server", ClockDefaults.interCounterServer).apply();
            // Returning here keeps the failure logging below from running after a success.
            return;
        }

        // If the task has no exception, the ternary yields a null String, which StringBuilder
        // appends as the text null, giving Fetch failed: null.
        StringBuilder sb = new StringBuilder("Fetch failed: ");
        Exception exception = task.getException();
        sb.append(exception != null ? exception.getMessage() : null);
        String msg = sb.toString();
        Log.e("RemoteConfig", msg);

        // The exception is read again, and its stack trace is printed only when one exists.
        Exception failure = task.getException();
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
