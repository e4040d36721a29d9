/*
 * Opens the private widget_preferences file once and exposes it under three field names that all
 * hold the same object. The setter stores a dial id under a key built from the widget id. The
 * getter takes the full key from the caller, so a reader must rebuild the small_widget_dial_
 * prefix to read back what was written.
 */
package widget.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final SharedPreferences prefs;
    /** prefs under the names the editor and the calendar screen read it by. */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        // Throws if context is null, before the file is opened.
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("widget_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
        this.sharedPreferences = sharedPreferences;
    }

    public final void setSmallWidgetDialId(int appWidgetId, int clockDialId) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Example: widget 7 with dial 3 stores small_widget_dial_7 = 3. apply writes to disk in
        // the background.
        editor.putInt("small_widget_dial_" + appWidgetId, clockDialId);
        editor.apply();
        Log.i("SharedPref", "Set clock dial ID " + clockDialId + " for widget ID " + appWidgetId);
    }

    public final int getClockDialId(String widgetId) {
        Intrinsics.checkNotNullParameter(widgetId, "key");
        // A key that was never written yields 0.
        int defaultDrawableId = this.prefs.getInt(widgetId, 0);
        Log.i("SharedPref", "Retrieved clock dial ID for key " + widgetId + ": " + defaultDrawableId);
        return defaultDrawableId;
    }

    public final String getSelectedColor() {
        String string = this.prefs.getString("selected_color_string", "#000000");
        // Falls back to #000000 when no colour has been stored.
        return string == null ? "#000000" : string;
    }
}
