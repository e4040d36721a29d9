package languages;

/**
 * One row of the language list: its flag and its name as the list shows it (the name is what is
 * stored as "selLanguageName").
 */
public final class LanguageItem {
    public int iconRes;
    /**
     * Stored as is, so renaming a language changes the saved value.
     */
    public String name;
}
