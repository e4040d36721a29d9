/*
 * Descriptor built for a nullable serializer and always flagged nullable. Its equality compares
 * name, nullability, type parameters and every element's name and kind, rather than identity. The
 * name, type parameters and element count come from GeneratedDescriptor.
 */
package app.serial;

import java.util.Arrays;

import runtime.KotlinIntrinsics;
import descriptors.SerialDescriptor;

public final class NullableDescriptor extends GeneratedDescriptor {
    /**
     * Set to true by the only constructor.
     */
    public final boolean isNullable;

    public NullableDescriptor(String str, NullableSerializer nullableSerializer) {
        super(str, nullableSerializer, 1);
        this.isNullable = true;
    }

    @Override
    public final boolean equals(Object obj) {
        SerialDescriptor serialDescriptor;
        if (this == obj) {
            return true;
        }
        // Descriptors of any other class never compare equal, even with the same name and
        // elements, because the type test runs first.
        if (obj instanceof NullableDescriptor) {
            serialDescriptor = (SerialDescriptor) obj;
            if (KotlinIntrinsics.areEqual(this.serialName, serialDescriptor.serialName())) {
                NullableDescriptor nullableDescriptor = (NullableDescriptor) obj;
                // Both type parameter arrays are read through getValue and compared element by
                // element with Arrays.equals. The element counts must also match before the
                // per-element loop runs.
                if (nullableDescriptor.isNullable && Arrays.equals((SerialDescriptor[])this.typeParameterDescriptors.getValue(), (SerialDescriptor[])nullableDescriptor.typeParameterDescriptors.getValue()) && serialDescriptor.getElementsCount() == this.elementCount) {
                    // every element must match by name and kind
                    for (int i = 0; i < this.elementCount; i++) {
                        if (!KotlinIntrinsics.areEqual(getElementDescriptor(i).serialName(), serialDescriptor.getElementDescriptor(i).serialName())
                                || !KotlinIntrinsics.areEqual(getElementDescriptor(i).getKind(), serialDescriptor.getElementDescriptor(i).getKind())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived only from the superclass hash times 31; a superclass hash of 2, for example,
        // gives 62.
        return super.hashCode() * 31;
    }
}
