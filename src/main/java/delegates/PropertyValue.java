package delegates;

import kotlin.reflect.KProperty;

/**
 * A property that must be set before it is read, as Kotlin's Delegates.notNull() keeps it.
 */
public final class PropertyValue {
    private Object value;

    public final Object getValue(KProperty property) {
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }

    public final void setValue(KProperty property, Object value) {
        this.value = value;
    }
}
