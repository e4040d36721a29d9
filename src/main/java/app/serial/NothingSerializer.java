/*
 * Serializer for the Nothing type, backed by NothingDescriptor; serialize never returns normally,
 * since every path through it ends in an exception.
 */
package app.serial;

import serialization.SerializationException;
import serialization.Serializer;
import descriptors.SerialDescriptor;
import intrinsics.KotlinIntrinsics;

public final class NothingSerializer implements Serializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override // serialization.Serializer
    public final void serialize(KotlinIntrinsics encoder, Object obj) {
        // Casting to Void succeeds only for null; any other object throws ClassCastException here.
        Void value = (Void) obj;
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        KotlinIntrinsics.checkNotNullParameter(value, "value");
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

    @Override // serialization.Serializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
