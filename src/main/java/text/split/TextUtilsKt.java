package text.split;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers under the names the purchase screen calls them by.
 */
public final class TextUtilsKt {
    private TextUtilsKt() {
    }

    /** indexOf with Kotlin's default-argument mask (6: startIndex and ignoreCase left at 0 and false). */
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
