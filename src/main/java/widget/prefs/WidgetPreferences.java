/*
 * Keeps per-widget settings for digital clock widgets in the private BlockerPrefrences file,
 * through static methods only. The constructor must run first: it stores the Context that every
 * static method reads, and a call before that throws a NullPointerException. Six of the core
 * methods reopen the file from that context on each call. saveShader and getShader instead use the
 * prefs and editor cached by the constructor. Font and shader keys combine widget id and clock
 * name. The remaining methods forward to the core ones.
 */
package widget.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class WidgetPreferences {
    /**
     * Reassigned by most methods, but the same file name returns the same instance each time.
     */
    public static SharedPreferences prefs;
    /**
     * Created once in the constructor and reused by every saveShader call.
     */
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Static, so the context from the most recent construction serves all callers.
     */
    public static Context context;

    public WidgetPreferences(Context context) {
        WidgetPreferences.context = context;
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public static int getWallpaperDigiSize() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // Returns 30 when no size has been stored.
        int digiSize = prefs.getInt("WallpaperDigiSize", 30);
        return digiSize;
    }

    public static void saveDigiClockName(int widgetId, String digitalClockName) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("digiClockName_" + widgetId, digitalClockName);
        // commit writes synchronously, while the font and shader setters use apply.
        editor.commit();
        Log.d("SharedPreference", "Digital Clock Name saved: " + digitalClockName + " for Widget ID: " + widgetId);
    }

    public static String getDigiClockName(int widgetId) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // Widget 5 reads digiClockName_5. With nothing saved, the result is an empty string, and
        // font and shader keys then end in an underscore.
        String name = prefs.getString("digiClockName_" + widgetId, "");
        Log.d("SharedPreference", "Retrieved Digital Clock Name: " + name + " for Widget ID: " + widgetId);
        return name;
    }

    public static void setFontDigiClock(int appWidgetId, int fontId, String digitalClockName) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Example: widget 12 with clock name Neon gives font_digiclock_12_Neon. A null name
        // becomes the text null through string concatenation.
        String key = "font_digiclock_" + appWidgetId + "_" + digitalClockName;
        Log.d("iaiminsp", "Retrieved setFontDigiClock key " + key);

        editor.putInt(key, fontId);
        editor.apply();
    }

    public static int getFontDigiClock(int appWidgetId, String digitalClockName) {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        String key = "font_digiclock_" + appWidgetId + "_" + digitalClockName;
        Log.d("iaiminsp", "Retrieved getFontDigiClock key " + key);
        // Font id 1 is used when none was stored
        int fontId = prefs.getInt(key, 1);
        return fontId;
    }

    public static void saveShader(int appWidgetId, int shaderId, String digitalClockName) {
        // Writes through the cached editor without reopening the file, so the constructor must
        // already have run.
        prefsEditor.putInt("shader_" + appWidgetId + "_" + digitalClockName, shaderId);
        prefsEditor.apply();
    }

    public static int getShader(int appWidgetId, String digitalClockName) {
        // Returns -1 when no shader is stored for this widget and clock name.
        return prefs.getInt("shader_" + appWidgetId + "_" + digitalClockName, -1);
    }

    public static int getBatteryLevel() {
        prefs = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // Defaults to 50. No method shown here writes battery_level.
        return prefs.getInt("battery_level", 50);
    }

    /* The same values under the names the three digital clock widgets call them by. */
    public static String loadClockName(int widgetId) {
        return getDigiClockName(widgetId);
    }

    public static String getClockName(int widgetId) {
        return getDigiClockName(widgetId);
    }

    public static void saveClockName(int widgetId, String digitalClockName) {
        saveDigiClockName(widgetId, digitalClockName);
    }

    public static void saveFont(int appWidgetId, int fontId, String digitalClockName) {
        setFontDigiClock(appWidgetId, fontId, digitalClockName);
    }

    public static int loadFont(int appWidgetId, String digitalClockName) {
        return getFontDigiClock(appWidgetId, digitalClockName);
    }

    public static int getFont(int appWidgetId, String digitalClockName) {
        return getFontDigiClock(appWidgetId, digitalClockName);
    }

    public static int loadShader(int appWidgetId, String digitalClockName) {
        return getShader(appWidgetId, digitalClockName);
    }

    /**
     * sizeOffset, getPadding and getSpacing all return the same stored wallpaper size, defaulting
     * to 30.
     */
    public static int sizeOffset() {
        return getWallpaperDigiSize();
    }

    public static int getPadding() {
        return getWallpaperDigiSize();
    }

    public static int getSpacing() {
        return getWallpaperDigiSize();
    }

    public static int batteryLevel() {
        return getBatteryLevel();
    }

}
