package core;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Firebase stand-in: the components of a FirebaseApp, by type.
 */
public final class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    void register(Class<?> type, Object component) {
        components.put(type, component);
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
