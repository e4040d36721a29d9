package fetch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Part of the Remote Config stand-in: the stored fetch settings.
 */
public final class ConfigSettingsStore {
    public final SharedPreferences preferences;

    public ConfigSettingsStore(Context context) {
        this.preferences = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
