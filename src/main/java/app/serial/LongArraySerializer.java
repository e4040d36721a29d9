/*
 * Serializes long arrays by reporting their length and writing each element as an inline element
 * of the inherited array descriptor, followed by encodeLong. The shared instance uses
 * LongSerializer for elements.
 */
package app.serial;

import runtime.KotlinIntrinsics;
import serializers.Serializer;

public final class LongArraySerializer extends ArraySerializer {
    public static final LongArraySerializer instance = new LongArraySerializer(LongSerializer.instance);

    @Override
    public final int size(Object obj) {
        long[] jArr = (long[]) obj;
        KotlinIntrinsics.checkNotNullParameter(jArr, "<this>");
        return jArr.length;
    }

    @Override
    public final void encodeArrayElement(KotlinIntrinsics encoder, Object obj, int i) {
        long[] jArr = (long[]) obj;
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        KotlinIntrinsics.checkNotNullParameter(jArr, "content");
        int i2 = 0;
        while (i2 < i) {
            int i3 = i2 + 1;
            long j = jArr[i2];
            ArrayDescriptor arrayDescriptor = this.arrayDescriptor;
            KotlinIntrinsics.checkNotNullParameter(arrayDescriptor, "descriptor");
            encoder.encodeInlineElement(arrayDescriptor, i2);
            encoder.encodeLong(j);
            i2 = i3;
        }
    }

    public LongArraySerializer(Serializer serializer) {
        super(serializer);
    }
}
