/*
 * Static accessors over the SharedPreferences file "BlockerPrefrences", plus aliases that expose
 * the same keys under the names other screens use, and a few callbacks for logging, location
 * client calls and task continuations. The Context constructor must run before any static
 * accessor, because it stores the context that nearly every method dereferences; an earlier call
 * throws NullPointerException. Most accessors reopen the file into the static prefs field before
 * each read or write. Setters build a fresh editor each time and either commit, which writes
 * before returning, or apply, which updates memory at once and disk later.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;


import app.async.LogSink;
import app.location.LocationListenerRemover;
import clockface.ClockDefaults;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.zzac;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.logging.Level;

public final class BlockerPrefs implements LogSink, Continuation, RemoteCall, LocationListenerRemover {
    /**
     * Instances made with the no-argument constructor. Every field is static, so they share all
     * state with any other instance.
     */
    public static final BlockerPrefs first = new BlockerPrefs();
    public static final BlockerPrefs second = new BlockerPrefs();
    public static final BlockerPrefs third = new BlockerPrefs();

    /**
     * The handle that most accessors reassign before use. It is static, so all instances and
     * threads share whichever value was written last.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * Set by the Context constructor; every method that reopens the file dereferences it.
     */
    public static Context context;
    /** The names other classes read the same store and context under. */
    public static SharedPreferences preferences, sharedPreferences;
    /**
     * Holds the same object as context once the Context constructor has run.
     */
    public static Context appContext;

    /**
     * Default false, so the flag reads off until setTdSendSms stores true.
     */
    public static Boolean getTdSendSms() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("tdsendsms", false);
    }

    public static int getSelectedGradient() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("selectedGraident", 0);
    }

    /**
     * Default true, so the battery row shows until the key is stored as false; getShowDate below
     * defaults the same way.
     */
    public static Boolean getShowBattery() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("ShowBattery", true);
    }

    public static Boolean getShowDate() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("ShowDate", true);
    }

    /**
     * Reads "ShowNeddleDigi", the key setShowNeedleDigi writes, so the two round-trip.
     */
    public static Boolean getShowNeedleDigi() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("ShowNeddleDigi", true);
    }

    public static boolean isLogin() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("login", true);
    }

    public static int getVideoAdNum() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("VideoAdNumGlade", 0);
    }

    /**
     * Returns the string "no", not null, when no path is stored.
     */
    public static String getViewImagePath() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("view_image_path", "no");
    }

    public static int getWallpaperDigiSize() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("WallpaperDigiSize", 30);
    }

    public static Boolean isAnalogPosEdited() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("isAnalogPosEdited", false);
    }

    public static Boolean isPosEdited() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("isPosEdited", false);
    }

    public static Boolean isPurchasedGlade() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("isPurchasedglade", false);
    }

    /**
     * commit writes synchronously and returns a success flag, which is dropped here; the setters
     * that use apply return before the disk write.
     */
    public static void setAmoledScreenApplied(boolean applied) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("AmoledScreenApplied", applied);
        editor.commit();
    }

    /**
     * apply updates the in-memory map at once, so getBatteryLevel in this process sees the value
     * straight away; while the key is unset it reads 50.
     */
    public static void setBatteryLevel(int value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("battery_level", value);
        editor.apply();
    }

    /**
     * The Boolean argument is unboxed for putBoolean, so null throws NullPointerException before
     * anything is stored; every Boolean setter here behaves the same way.
     */
    public static void setCalendarView(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("calendar_view", value);
        editor.commit();
    }

    public static void setClockDialName(String name) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ClockDialName", name);
        editor.commit();
    }

    /**
     * Stores "u_id", which getClockColor and getTextColor read back as a colour, and which
     * restoreColor, setSelectedDialIndex and setSelectedStyle also write.
     */
    public static void setUserId(int uId) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("u_id", uId);
        editor.apply();
    }

    public static void setTdDownloadSms(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tddownloadsms", value);
        editor.apply();
    }

    public static void setClockedApplied(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ClockedApplied", value);
        editor.apply();
    }

    /**
     * The same apply write as the other setters, chained in one expression.
     */
    public static void setIshaAlarm(boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("ishaalarm", value).apply();
    }

    public static void setMusicControl(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("music_control", value);
        editor.apply();
    }

    public static void setPhotoNoteSevenSmall(boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("photoNoteSevenSmall", value);
        editor.commit();
    }

    public static void setTdSendSms(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tdsendsms", value);
        editor.apply();
    }

    /**
     * Reads the key "charg_optios", with default 1.
     */
    public static int getChargOptions() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("charg_optios", 1);
    }

    public static void setPhotoPickClock(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PhotoPick_clock", value);
        editor.commit();
    }

    public static void setPhotoPictureClock(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("photopicture_clock", value);
        editor.commit();
    }

    public static void setUserMsgCode(boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("u_msgcode", value).apply();
    }

    public static void setShowNeedleAnalog(boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ShowNeddleAnalog", value);
        editor.commit();
    }

    /**
     * Checks fromIndex and toIndex against size without touching preferences. The bounds test runs
     * first, so (2, 5, 4) throws IndexOutOfBoundsException because 5 > 4, and so does (-1, -2, 4).
     * (3, 2, 4) passes that test and then throws IllegalArgumentException. An empty range such as
     * (0, 0, 0) passes both.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static boolean isUBattMode() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("u_batt_mode", false);
    }

    /**
     * Builds the key from ClockDefaults.unlockedPrefix followed by the position, so position 3
     * reads the prefix plus "3", with default false. It uses the prefs handle left by the
     * constructor or the last accessor without reopening the file, so that handle must already be
     * set.
     */
    public static boolean isEnabledAt(int position) {
        return prefs.getBoolean(ClockDefaults.unlockedPrefix + position, false);
    }

    public static void setShowNeedleDigi(boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ShowNeddleDigi", value);
        editor.commit();
    }

    public static void setChargService(Boolean value) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("charg_service", value);
        editor.apply();
    }

    public static String getAmoledClockName() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("AmoledClockName", "no");
    }

    public static int getAmoledDigiFont() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("AmoledDigiFont", 1);
    }

    public static int getAmoledDigiSize() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("AmoledDigiSize", 30);
    }

    public static Boolean isAmoledScreenApplied() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("AmoledScreenApplied", false);
    }

    /**
     * Default 50 when setBatteryLevel has never run.
     */
    public static int getBatteryLevel() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("battery_level", 50);
    }

    public static int getPhotoClockNumber() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("photoClockNumber", 1);
    }

    /**
     * Default -1 when unset; the colour aliases below return this value as is.
     */
    public static int getUserId() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("u_id", -1);
    }

    public static int getTotalSendSms() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("totalsendsms", 0);
    }

    public static Boolean getTdDownloadSms() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("tddownloadsms", false);
    }

    public static int getAsrTime() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("asrtime", 30);
    }

    /**
     * Returns the placeholder "write memo text" until a memo is stored; getMemoText and
     * getDisplayText both return this value.
     */
    public static String getUserCode() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("u_code", "write memo text");
    }

    public static String getDigiClockName() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("digiClockName", "no");
    }

    /**
     * Default true; isSwipeToCloseEnabled returns this value.
     */
    public static Boolean getDuhuralarm() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("duhuralarm", true);
    }

    public static int getEmojiClockDrawable() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("emojiClockDrawable", 1);
    }

    public static Boolean getDuhurTime() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("duhurtime", false);
    }

    public static int getFontDigiClock() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getInt("font_digiclock", 1);
    }

    public static String getPhotImagePath() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getString("photimage_path", "no");
    }

    /**
     * Default true; isDoubleTapToCloseEnabled returns this value.
     */
    public static boolean isLocked() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("islocked", true);
    }

    public static Boolean getMemoId() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("memo_id", true);
    }

    public static Boolean getMusicControl() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("music_control", false);
    }

    @Override // app.async.LogSink
    public void log(Level level, String msg) {
        // A Level prints as its name, so Level.INFO with "ready" prints "[INFO] ready" to standard
        // output.
        System.out.println("[" + level + "] " + msg);
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object obj, Object obj2) throws RemoteException {
        // Casts the first argument to zzdz and the second to TaskCompletionSource, so arguments of
        // another type throw ClassCastException. It then passes zzac.zza() and that source to zzp.
        zzdz client = (zzdz) obj;
        client.zzp(zzac.zza(), (TaskCompletionSource) obj2);
    }

    @Override // app.location.LocationListenerRemover
    public void removeListener(zzdz client, ListenerHolder.ListenerKey listenerKey, boolean removeAll, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // Passes all four arguments to client.zzw unchanged; a RemoteException from it propagates
        // to the caller.
        client.zzw(listenerKey, removeAll, taskCompletionSource);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Ignores the task, so a continuation built on this instance yields null whatever the
        // input task produced.
        return null;
    }

    public BlockerPrefs(Context appContext) {
        // The chained assignment stores one context in both context and appContext. A later
        // construction replaces them for every caller.
        context = BlockerPrefs.appContext = appContext;
        // Opens the file once and points prefs, preferences and sharedPreferences at the same
        // instance.
        prefs = preferences = sharedPreferences = appContext.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Leaves all static state as it is, so building one does not make the static accessors usable.
     */
    public BlockerPrefs() {
    }

    // The always-on-display screens, receivers and listeners call these keys under these names.

    /** Call state from MaintainCallReceiver, in the "ishaalarm" key that nothing else writes. */
    public static void setCallActive(boolean active) {
        setIshaAlarm(active);
    }

    /** The photo preview clears the same "lock screen up" flag (u_msgcode) as the lock screen. */
    public static void setPreviewOpen(boolean open) {
        setUserMsgCode(open);
    }

    /** The digital lock clock's colour ("u_id", -1 is white) and font index ("font_digiclock"). */
    public static int getClockColor() {
        return getUserId();
    }

    /**
     * Defaults to 1 when unset, through getFontDigiClock.
     */
    public static int getClockFont() {
        return getFontDigiClock();
    }

    /** The memo text ("u_code") and its size ("asrtime"). */
    public static String getMemoText() {
        return getUserCode();
    }

    /**
     * Returns the same "u_code" value as getMemoText.
     */
    public static String getDisplayText() {
        return getUserCode();
    }

    /**
     * Default 30 when unset.
     */
    public static int getMemoSize() {
        return getAsrTime();
    }

    /** The lock-screen rows that need notification access: the icons and the music title. */
    public static boolean isNotificationEnabled() {
        // Unboxes the stored flag, which defaults to false.
        return getTdSendSms();
    }

    /**
     * Default false, so the music row stays off until setMusicControl stores true.
     */
    public static boolean isMusicControlEnabled() {
        return getMusicControl();
    }

    /** The gestures that close the lock screen and the photo preview (settings toggles). */
    public static boolean isDoubleTapToCloseEnabled() {
        return isLocked();
    }

    public static boolean isSwipeToCloseEnabled() {
        return getDuhuralarm();
    }

    /**
     * Reads "u_organid" directly, because no getter above covers that key. The default true keeps
     * the gesture on until the key is stored as false.
     */
    public static boolean isTapToCloseEnabled() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return prefs.getBoolean("u_organid", true);
    }

    /** The live wallpapers' clock: style name, text size, texture index, date and battery rows. */
    public static String getClockStyle() {
        return getDigiClockName();
    }

    /**
     * Default 30 when unset, through getWallpaperDigiSize.
     */
    public static int getDigiClockSize() {
        return getWallpaperDigiSize();
    }

    /**
     * Reads "selectedGraident", with default 0.
     */
    public static int getPatternIndex() {
        return getSelectedGradient();
    }

    public static boolean isDateEnabled() {
        return getShowDate();
    }

    public static boolean isBatteryEnabled() {
        return getShowBattery();
    }

    /** The premium check ("isPurchasedglade", written only by a purchase): ads and locks are off for it. */
    public static boolean isPremium() {
        return isPurchasedGlade();
    }

    /**
     * isPremium, isAdsRemoved, isAdsDisabled and isPurchased all read the one key, so they agree
     * whenever they are read against the same stored state.
     */
    public static boolean isAdsRemoved() {
        return isPurchasedGlade();
    }

    public static boolean isAdsDisabled() {
        return isPurchasedGlade();
    }

    // The clock gallery, editors, apply screen and corner clock call these keys under these names.

    /** "ClockedApplied": a clock was applied (ApplyClockActivity, CornerClockActivity's back press). */
    public static void setClockApplied(boolean applied) {
        setClockedApplied(applied);
    }

    /**
     * Writes "ClockedApplied" just as setClockApplied does.
     */
    public static void setPreviewEnabled(boolean enabled) {
        setClockedApplied(enabled);
    }

    /** The side clock's colour, "u_id" (-1 is white), and its font, "font_digiclock". */
    public static int getTextColor() {
        return getUserId();
    }

    /**
     * restoreColor, setSelectedDialIndex and setSelectedStyle all write "u_id", so each overwrites
     * the others. For example, setSelectedStyle(5) followed by getTextColor() returns 5.
     */
    public static void restoreColor(int color) {
        setUserId(color);
    }

    public static void setSelectedDialIndex(int color) {
        setUserId(color);
    }

    public static void setSelectedStyle(int color) {
        setUserId(color);
    }

    public static int getFontId() {
        return getFontDigiClock();
    }

    /** The lock-screen clock kinds ApplyClockActivity switches: calendar, side (charg_service) and photo clock. */
    public static void setCalendarClockEnabled(boolean enabled) {
        setCalendarView(enabled);
    }

    /**
     * Stored with apply, so the call returns before the disk write.
     */
    public static void setSideClockEnabled(boolean enabled) {
        setChargService(enabled);
    }

    /**
     * Stored with commit, so the write is done when the call returns.
     */
    public static void setPictureClockEnabled(boolean enabled) {
        setPhotoPictureClock(enabled);
    }

    /** "AmoledScreenApplied": the clock was applied as the always-on display, not as wallpaper. */
    public static void setApplyingClock(boolean applying) {
        setAmoledScreenApplied(applying);
    }

    /**
     * setApplyingClock, setAmoledEnabled and setAmoledMode all commit the one key that
     * isAmoledScreenApplied reads, which defaults to false.
     */
    public static void setAmoledEnabled(boolean enabled) {
        setAmoledScreenApplied(enabled);
    }

    public static void setAmoledMode(boolean enabled) {
        setAmoledScreenApplied(enabled);
    }

    /** Opens the settings file again, so the reads that follow see what other screens stored. */
    public static void loadSettings() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
    }

    /**
     * Default 0 when unset.
     */
    public static int getVideoAdNumGlade() {
        return getVideoAdNum();
    }

    /** "isPosEdited": the digital clock was placed in the position editor. */
    public static boolean isCustomDigiPosition() {
        // Default false until the key is stored.
        return isPosEdited();
    }

    public static boolean isPurchased() {
        return isPurchasedGlade();
    }

    // The home screen calls these keys under these names.

    /** The always-on display switch: "tddownloadsms", which the boot receiver also reads. */
    public static Boolean isOverlayServiceOn() {
        // Default false, so the display reads as off until setOverlayServiceOn(true) is called.
        return getTdDownloadSms();
    }

    public static void setOverlayServiceOn(Boolean on) {
        setTdDownloadSms(on);
    }

    /** "u_msgcode": the lock-screen clock is up. */
    public static void setLockScreenShowing(boolean showing) {
        // Stored with apply.
        setUserMsgCode(showing);
    }
}
