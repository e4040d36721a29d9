package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Gives each screen a context in the language picked on the language screen. The pick is stored
 * by name as "selLanguageName" in the default preferences.
 */
public final class LocaleContextWrapper {
    /** The stored language name, as the language list shows it. */
    public static String selectedLanguage = "English";
    /** The language code of selectedLanguage. */
    public static String language = "en";

    private LocaleContextWrapper() {
    }

    public static Context wrap(Context base) {
        // The current selectedLanguage is kept when nothing is stored, which is English on first
        // run.
        selectedLanguage = PreferenceManager.getDefaultSharedPreferences(base).getString("selLanguageName", selectedLanguage);
        language = codeOf(selectedLanguage);
        return setLocale(base, language);
    }

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // setDefault changes the locale for the whole process, so date formats elsewhere follow
        // the pick too.
        Locale.setDefault(locale);
        // The configuration is copied, so the base context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** The code of a language named in English or in itself, such as "Spanish" or "Español". */
    static String codeOf(String name) {
        // Names match case-insensitively. For example, "Español" matches es by its own name. An
        // unmatched name gives en.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (name.equalsIgnoreCase(locale.getDisplayLanguage(Locale.ENGLISH)) || name.equalsIgnoreCase(locale.getDisplayLanguage(locale))) {
                return locale.getLanguage();
            }
        }
        return "en";
    }
}
