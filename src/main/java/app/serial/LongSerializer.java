/*
 * Singleton serializer for Kotlin Long values whose descriptor is named kotlin.Long with kind
 * LONG; each value is written through encodeLong.
 */
package app.serial;

import runtime.KotlinIntrinsics;
import serializers.Serializer;
import descriptors.PrimitiveKind;
import descriptors.SerialDescriptor;

public final class LongSerializer implements Serializer {
    public static final LongSerializer instance = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKind.LONG);

    @Override
    public final void serialize(KotlinIntrinsics encoder, Object obj) {
        long longValue = ((Number) obj).longValue();
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeLong(longValue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
