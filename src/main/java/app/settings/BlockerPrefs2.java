/*
 * Reads and writes the edge-light settings in the same "BlockerPrefrences" file that BlockerPrefs
 * uses, through a static context that the constructor sets. Each method opens the file afresh and
 * uses a local editor, so no handle is kept between calls. Calling any method before a
 * BlockerPrefs2 has been constructed throws NullPointerException.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class BlockerPrefs2 {
    public static Context context;

    /**
     * Stored with apply; getLightType reads it back, with default 2.
     */
    public static void setLightType(int type) {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putInt("edgelighttype", type);
        e.apply();
    }

    /**
     * Default false, so the feature is off until setJalneTorEnabled(true) is called.
     */
    public static boolean isJalneTorEnabled() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getBoolean("edgelightenabled", false);
    }

    public static void setJalneTorEnabled(boolean enabled) {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putBoolean("edgelightenabled", enabled);
        e.apply();
    }

    /**
     * Default true when unset.
     */
    public static boolean isGradEnabled() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getBoolean("gradEnabled", true);
    }

    /**
     * Default 4000. NotificationLightTask passes this value to WakeLock.acquire, which takes
     * milliseconds, so the screen stays lit for 4 seconds by default.
     */
    public static long getCornerTime() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getLong("edgecornerTime", 4000L);
    }

    public static float getCornerRadius() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getFloat("edgecornerRadius", 32.0f);
    }

    /**
     * Default 99.0 when unset.
     */
    public static float getCornerOpacity() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getFloat("edgecornerOpacity", 99.0f);
    }

    /**
     * Default 3000 when unset.
     */
    public static long getCornerSpeed() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getLong("edgecornerSpeed", 3000L);
    }

    public static int getCornerWidth() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getInt("edgecornerWidth", 45);
    }

    public static int getLightType() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getInt("edgelighttype", 2);
    }

    /**
     * Returns the literal constant when no colour is stored; getCornerColor2 works the same way.
     */
    public static int getCornerColor1() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getInt("edgecornerColor1", 0xCEFCF800);
    }

    public static int getCornerColor2() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getInt("edgecornerColor2", 0xCEFC5045);
    }

    public static boolean isPopupDisabled() {
        SharedPreferences p = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        return p.getBoolean("edgepopupdisabled", false);
    }

    /**
     * Replaces the static context for every method, so the context of the last constructed
     * instance is the one used. The 0 is Context.MODE_PRIVATE.
     */
    public BlockerPrefs2(Context appContext) {
        context = appContext;
        appContext.getSharedPreferences("BlockerPrefrences", 0).edit();
    }
}
