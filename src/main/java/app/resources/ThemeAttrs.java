package app.resources;

// Attribute ids read from the theme
public abstract class ThemeAttrs {
    /**
     * The order of these ids fixes the index used to read each styled value.
     */
    public static final int[] themeAttrs = {2130969362, 2130969365, 2130969367};
}
