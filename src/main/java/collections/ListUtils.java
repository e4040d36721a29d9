package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list helpers under the names the price fill calls them by.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }
}
