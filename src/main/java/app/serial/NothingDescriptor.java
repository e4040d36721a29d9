/*
 * Singleton descriptor for the Nothing type: an object kind with zero elements, so each element
 * accessor throws IllegalStateException instead of answering. Equality is identity, matching the
 * single shared INSTANCE, and hashCode combines the object kind's hash with a fixed constant so it
 * stays the same on every call.
 */
package app.serial;

import descriptors.SerialDescriptor;
import descriptors.SerialKind;
import descriptors.StructureKind;

public final class NothingDescriptor implements SerialDescriptor {
    public static final NothingDescriptor INSTANCE = new NothingDescriptor();

    @Override // descriptors.SerialDescriptor
    public final String getSerialName() {
        return "kotlin.Nothing";
    }

    @Override // descriptors.SerialDescriptor
    public final SerialKind getKind() {
        return StructureKind.OBJECT;
    }

    @Override // descriptors.SerialDescriptor
    public final int getElementsCount() {
        // Zero elements means callers that loop up to getElementsCount never reach the throwing
        // accessors below.
        return 0;
    }

    @Override // descriptors.SerialDescriptor
    public final String getElementName(int i) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override // descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    @Override // descriptors.SerialDescriptor
    public final boolean isElementOptional(int i) {
        throw new IllegalStateException("Descriptor for type `kotlin.Nothing` does not have elements");
    }

    public final int hashCode() {
        return StructureKind.OBJECT.hashCode() * 31 - 1818355776;
    }

    public final String toString() {
        return "NothingSerialDescriptor";
    }
}
