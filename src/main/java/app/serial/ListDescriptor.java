/*
 * Describes list-shaped data in which every index shares one element descriptor. The kind is
 * always LIST, each element name is its index as text, and only negative indices are rejected.
 * Equality and hashing combine the element descriptor with the serial name that the subclass
 * supplies.
 */
package app.serial;

import runtime.KotlinIntrinsics;
import descriptors.SerialDescriptor;
import descriptors.SerialKind;
import descriptors.StructureKind;

public abstract class ListDescriptor implements SerialDescriptor {

    public final SerialDescriptor elementDescriptor;
    /**
     * Fixed at 1 and reported by getElementsCount whatever the number of items encoded.
     */
    public final int elementsCount = 1;

    public ListDescriptor(SerialDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public final SerialKind getKind() {
        return StructureKind.LIST;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public final String getElementName(int i) {
        return String.valueOf(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListDescriptor)) {
            return false;
        }
        ListDescriptor listDescriptor = (ListDescriptor) obj;
        SerialDescriptor serialDescriptor = listDescriptor.elementDescriptor;
        // Two descriptors match only when both their element descriptors and their serial names
        // are equal, so lists of the same element type under different names differ.
        return KotlinIntrinsics.areEqual(this.elementDescriptor, serialDescriptor) && KotlinIntrinsics.areEqual(serialName(), listDescriptor.serialName());
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        if (i >= 0) {
            return this.elementDescriptor;
        }
        throw new IllegalArgumentException(("Illegal index " + i + ", " + serialName() + " expects only non-negative indices").toString());
    }

    @Override
    public final boolean isElementOptional(int i) {
        if (i >= 0) {
            return false;
        }
        throw new IllegalArgumentException(("Illegal index " + i + ", " + serialName() + " expects only non-negative indices").toString());
    }

    @Override
    public final int hashCode() {
        // Multiplies the element descriptor hash by 31 and adds the name hash, covering the same
        // two fields that equals compares.
        return serialName().hashCode() + (this.elementDescriptor.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Renders as the serial name followed by the element descriptor in parentheses.
        return serialName() + "(" + this.elementDescriptor + ")";
    }
}
