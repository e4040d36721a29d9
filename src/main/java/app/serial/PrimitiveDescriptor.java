/*
 * Describes a primitive value by a serial name and a primitive kind, with no elements. Two
 * descriptors are equal when both name and kind match, and hashCode mixes the same two fields, so
 * equal descriptors hash alike and work as map keys.
 */
package app.serial;

import descriptors.PrimitiveKind;
import descriptors.SerialDescriptor;
import descriptors.SerialKind;
import intrinsics.KotlinIntrinsics;

public final class PrimitiveDescriptor implements SerialDescriptor {
    public final String serialName;
    public final PrimitiveKind kind;

    /**
     * Neither argument is checked here; a null name or kind makes hashCode throw
     * NullPointerException later.
     */
    public PrimitiveDescriptor(String str, PrimitiveKind primitiveKind) {
        this.serialName = str;
        this.kind = primitiveKind;
    }

    @Override // descriptors.SerialDescriptor
    public final String getSerialName() {
        return this.serialName;
    }

    @Override // descriptors.SerialDescriptor
    public final SerialKind getKind() {
        return this.kind;
    }

    @Override // descriptors.SerialDescriptor
    public final int getElementsCount() {
        return 0;
    }

    @Override // descriptors.SerialDescriptor
    public final String getElementName(int i) {
        // Each element accessor throws, matching getElementsCount of zero, so callers must check
        // the count before asking for elements.
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimitiveDescriptor)) {
            return false;
        }
        PrimitiveDescriptor primitiveDescriptor = (PrimitiveDescriptor) obj;
        return KotlinIntrinsics.areEqual(this.serialName, primitiveDescriptor.serialName) && KotlinIntrinsics.areEqual(this.kind, primitiveDescriptor.kind);
    }

    @Override // descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override // descriptors.SerialDescriptor
    public final boolean isElementOptional(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    public final int hashCode() {
        // E.g. a kind hash k and a name hash n give 31 * k + n, computed in int arithmetic that
        // wraps on overflow.
        return this.kind.hashCode() * 31 + this.serialName.hashCode();
    }

    public final String toString() {
        // E.g. a descriptor named kotlin.Int prints as "PrimitiveDescriptor(kotlin.Int)".
        return "PrimitiveDescriptor(" + this.serialName + ")";
    }
}
