package reflection;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * The reference to a delegated property (owner class, name, getter signature) that Kotlin writes
 * for each `by` property; the property delegates take it as their key.
 */
public final class PropertyReference extends MutablePropertyReference1Impl {
    public PropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
