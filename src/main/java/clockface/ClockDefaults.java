package clockface;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * Mutable static settings shared by the whole process. A change made on one screen is seen by
 * every other, and all fields go back to these values when the process restarts.
 */
public abstract class ClockDefaults {
    public static boolean showHourHand = true;
    public static boolean showMinuteHand = true;
    public static boolean showSecondHand = true;
    public static boolean showDateText = true;
    public static boolean showBatteryText = true;
    public static boolean showWeatherIcon = true;
    public static boolean enableShadow = false;
    public static boolean enableGlow = false;
    public static int textSizeLarge = 0;
    public static int textSizeSmall = 0;
    public static boolean showAmPm = true;
    public static boolean showWeekday = true;
    public static boolean showMonth = true;
    public static boolean showYear = true;
    public static int gridColumns = 2;
    public static int itemSpacing = 0;
    public static int handWidth = 30;
    public static int handLength = 30;
    public static int tickLength = 30;
    public static int dialRadius = 30;
    public static int dialPadding = 30;
    public static String selectedTheme = "no";
    public static int offsetX = 0;
    public static int offsetY = 0;
    public static int margin = 30;
    public static boolean vibrateOnTap = true;
    public static boolean playSound = true;
    public static boolean animateHands = true;
    public static int alignment = 2;
    public static int flagR = 2;
    public static String unlockedPrefix = "analog_clock_unlocked_";
    public static int padding = 0;
    public static int density = 0;

    public static Bitmap previewBitmap = null;
    public static int shapeType = 2;
    public static int customOffsetX = 0;
    public static int customOffsetY = 0;

    /**
     * Twenty ARGB colors. The first eleven are raw signed ints; the other nine are parsed from hex
     * strings at class load, where a malformed string would throw and stop the class from loading.
     */
    public static final Integer[] colorPresets = {-65536, -16711936, -16776961, -256, -16711681, -65281, -16777216, -1, -7829368, -3355444, -12303292, Integer.valueOf(Color.parseColor("#FFA500")), Integer.valueOf(Color.parseColor("#800080")), Integer.valueOf(Color.parseColor("#00FFFF")), Integer.valueOf(Color.parseColor("#FF69B4")), Integer.valueOf(Color.parseColor("#B22222")), Integer.valueOf(Color.parseColor("#FFD700")), Integer.valueOf(Color.parseColor("#008080")), Integer.valueOf(Color.parseColor("#FF6347")), Integer.valueOf(Color.parseColor("#4682B4"))};
    /**
     * ToggleListener flips these two flags on every tap.
     */
    public static boolean showPreview = true;
    public static boolean showTextPanel = true;
    public static boolean flagS = false;
    public static boolean flagT = false;
    public static boolean flagU = false;
    public static int defaultIndex = 1;
    /**
     * Index into imageResIds. Valid values are 0 to 24, since there are 25 entries.
     * ClockImageAdapter highlights the item at this position.
     */
    public static int selectedIndex = 0;
    public static boolean enableCalendar = true;
    public static boolean enableSeconds = true;
    public static boolean enableDate = true;
    public static boolean enableTheme = true;
    public static boolean enableAlarm = true;
    public static int cornerRadius = 50;
    public static int maxWidth = 400;
    /**
     * Grid position i shows element i. Reordering this array changes which image selectedIndex and
     * defaultIndex point to.
     */
    public static final Integer[] imageResIds = {Integer.valueOf(R.drawable.texture_01), Integer.valueOf(R.drawable.texture_02), Integer.valueOf(R.drawable.texture_03), Integer.valueOf(R.drawable.texture_04), Integer.valueOf(R.drawable.texture_05), Integer.valueOf(R.drawable.texture_06), Integer.valueOf(R.drawable.texture_07), Integer.valueOf(R.drawable.texture_08), Integer.valueOf(R.drawable.texture_09), Integer.valueOf(R.drawable.texture_10), Integer.valueOf(R.drawable.texture_11), Integer.valueOf(R.drawable.texture_12), Integer.valueOf(R.drawable.texture_13), Integer.valueOf(R.drawable.texture_14), Integer.valueOf(R.drawable.texture_15), Integer.valueOf(R.drawable.texture_16), Integer.valueOf(R.drawable.texture_17), Integer.valueOf(R.drawable.texture_18), Integer.valueOf(R.drawable.texture_19), Integer.valueOf(R.drawable.texture_20), Integer.valueOf(R.drawable.texture_21), Integer.valueOf(R.drawable.texture_22), Integer.valueOf(R.drawable.texture_23), Integer.valueOf(R.drawable.texture_24), Integer.valueOf(R.drawable.texture_25)};

    /*
     * Remote-config values, under the names RemoteConfigListener copies them into. These
     * defaults hold until a fetch succeeds.
     */
    public static boolean interDigitalClock = true;
    public static boolean interAppliedAfterClock = true;
    public static boolean interShowWallpaper = true;
    public static boolean interShowSplashMainActivity = true;
    public static boolean interShowMainActivityEdgeClock = true;
    public static boolean interShowMainActivityMemoText = true;
    public static boolean interShowMainActivityThemePhotoClock = true;
    public static boolean interShowMainActivityPickPhotoClock = true;
    public static boolean interShowMainActivityChangeLanguages = true;
    public static boolean interShowMainActivityAnalogClock = true;
    public static boolean interShowWatchesAnalog = true;
    public static boolean interShowApplyActivity = true;
    public static boolean nativeShowLanguageActivity = true;
    public static boolean bannerShowCalendarActivity = true;
    public static boolean bannerShowPhotoClockActivity = true;
    public static boolean bannerShowPhotoPickActivity = true;
    public static boolean bannerShowWatchesDigitalActivity = true;
    public static boolean christmasTagServer = false;
    public static boolean newYearTagServer = false;
    public static int serverUnlockAnalogClocksNum = 4;
    public static int serverUnlockChristmasClocksNum = 4;
    public static int serverUnlockDigitalClocksNum = 4;
    public static int serverUnlockNewyearClocksNum = 4;
    public static int interCounter = 3;
    public static int interCounterServer = 3;

    /** The texture array under the name the digital wallpaper reads it by. */
    public static final Integer[] patternImages = imageResIds;

    /**
     * The gallery category the home screen picked: christmas, analog or new-year dials; none of
     * them set means the digital faces. The gallery, its unlock dialog and the purchase path read
     * them in this order.
     */
    public static boolean christmasClocksSelected = false;
    public static boolean analogClocksSelected = false;
    public static boolean newYearClocksSelected = false;
    /** The first locked dial number of each gallery, set when ClockLoadTask builds it. */
    public static int christmasLockedFrom = 0;
    public static int analogLockedFrom = 0;
    public static int newYearLockedFrom = 0;
    /** The minute hand of the analog clock opened from the gallery (dial, hour and second hands are customOffsetX, customOffsetY and padding). */
    public static int densityScale = 0;
    /** The texture array under the name the watch editors' texture list reads it by. */
    public static final Integer[] styleImages = imageResIds;

    /*
     * The calendar-widget editor and the widgets. The backgrounds are the 25 textures (the same
     * table CalendarViewActivity shows by "background_gradient_position"); the text colours are
     * the 20 presets; selectedColorPosition is the swatch picked last.
     */
    public static final Integer[] gradientResIds = imageResIds;
    public static final Integer[] gradientImages = imageResIds;
    public static final Integer[] backgroundColors = imageResIds;
    public static final Integer[] listColors = colorPresets;
    public static final Integer[] textColors = colorPresets;
    public static int selectedColorPosition = 0;
    /*
     * The digital clock widgets: the style, font and texture a widget starts with when no clock
     * was chosen for it, and the textures by the stored texture index.
     */
    public static final String CLOCK_NAME = "no";
    public static final String defaultClockName = CLOCK_NAME;
    public static final int FONT_NAME = 1;
    public static final int defaultFont = FONT_NAME;
    public static final int SHADER_NAME = 0;
    public static final int defaultShader = SHADER_NAME;
    public static final Integer[] shaders = imageResIds;
    public static final Integer[] shaderResIds = imageResIds;
    public static final Integer[] shaderResources = imageResIds;
    /*
     * The interstitial gate (AdManager): navigations counted so far ("inter_ad_counter") and the
     * count at which an ad shows ("inter_ad_shown_after_click_server", remote config
     * inter_counter_server).
     */
    public static final int DEFAULT_INTER_AD_COUNTER = 0;
    public static final int DEFAULT_INTER_AD_SHOWN_AFTER_CLICK = 3;
    /** Read by the home screen's alarm and calendar tiles; nothing sets it and they don't use it. */
    public static String tag = "";
}
