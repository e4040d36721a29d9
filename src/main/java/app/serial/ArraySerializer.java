/*
 * Base for array serializers. It wraps an element serializer and builds an ArrayDescriptor from
 * that serializer's descriptor once, at construction. On serialize it takes an int from getSize
 * for the value and hands encoder, value and that int to the subclass's encodeArrayElement.
 */
package app.serial;

import serialization.Serializer;
import descriptors.SerialDescriptor;
import intrinsics.KotlinIntrinsics;

public abstract class ArraySerializer extends AbstractSerializer {
    public final ArrayDescriptor arrayDescriptor;

    public ArraySerializer(Serializer serializer) {
        super(serializer);
        this.arrayDescriptor = new ArrayDescriptor(serializer.getDescriptor());
    }

    /**
     * Subclasses write the array's contents here; serialize passes the getSize result as the int
     * argument.
     */
    public abstract void encodeArrayElement(KotlinIntrinsics kotlinIntrinsics, Object obj, int i);

    @Override // serialization.Serializer
    public final void serialize(KotlinIntrinsics encoder, Object obj) {
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        int size = getSize(obj);
        ArrayDescriptor descriptor = this.arrayDescriptor;
        KotlinIntrinsics.checkNotNullParameter(descriptor, "descriptor");
        encodeArrayElement(encoder, obj, size);
    }

    @Override // serialization.Serializer
    public final SerialDescriptor getDescriptor() {
        return this.arrayDescriptor;
    }
}
