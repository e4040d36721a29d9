/*
 * Describes an array of some element type as a list descriptor whose serial name is the element's
 * serial name with "Array" appended, e.g. an element named "kotlin.Int" gives "kotlin.IntArray".
 */
package app.serial;

import descriptors.SerialDescriptor;
import intrinsics.KotlinIntrinsics;

public final class ArrayDescriptor extends ListDescriptor {
    public final String name;

    public ArrayDescriptor(SerialDescriptor serialDescriptor) {
        super(serialDescriptor);
        KotlinIntrinsics.checkNotNullParameter(serialDescriptor, "primitive");
        this.name = serialDescriptor.getSerialName() + "Array";
    }

    @Override // descriptors.SerialDescriptor
    public final String getSerialName() {
        return this.name;
    }
}
