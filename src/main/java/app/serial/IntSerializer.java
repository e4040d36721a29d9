/*
 * Singleton serializer for Kotlin Int values, described by a primitive descriptor named kotlin.Int
 * of kind INT, that writes each value through encodeInt.
 */
package app.serial;

import runtime.KotlinIntrinsics;
import serializers.Serializer;
import descriptors.PrimitiveKind;
import descriptors.SerialDescriptor;

public final class IntSerializer implements Serializer {
    public static final IntSerializer instance = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);

    @Override
    public final void serialize(KotlinIntrinsics encoder, Object obj) {
        int intValue = ((Number) obj).intValue();
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInt(intValue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
