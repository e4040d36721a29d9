/*
 * Holds a wrapped serializer but provides no working operation. serialize checks the encoder for
 * null and then throws IllegalStateException, and getDescriptor throws the same exception.
 */
package app.serial;

import runtime.KotlinIntrinsics;
import serializers.Serializer;
import descriptors.SerialDescriptor;

public final class NullableSerializer implements Serializer {
    public final Serializer serializer;

    public NullableSerializer(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final void serialize(KotlinIntrinsics encoder, Object obj) {
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        throw new IllegalStateException("unsupported".toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported".toString());
    }
}
