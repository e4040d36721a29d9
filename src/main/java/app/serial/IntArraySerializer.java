/*
 * Serializes int arrays by reporting their length and writing each element as an inline element of
 * the inherited array descriptor, followed by its int value. The shared instance uses
 * IntSerializer as its element serializer.
 */
package app.serial;

import runtime.KotlinIntrinsics;
import serializers.Serializer;

public final class IntArraySerializer extends ArraySerializer {
    public static final IntArraySerializer instance = new IntArraySerializer(IntSerializer.instance);

    @Override
    public final int size(Object obj) {
        int[] iArr = (int[]) obj;
        KotlinIntrinsics.checkNotNullParameter(iArr, "<this>");
        return iArr.length;
    }

    @Override
    public final void encodeArrayElement(KotlinIntrinsics encoder, Object obj, int i) {
        int[] iArr = (int[]) obj;
        KotlinIntrinsics.checkNotNullParameter(encoder, "encoder");
        KotlinIntrinsics.checkNotNullParameter(iArr, "content");
        int i2 = 0;
        while (i2 < i) {
            int i3 = i2 + 1;
            int i4 = iArr[i2];
            ArrayDescriptor arrayDescriptor = this.arrayDescriptor;
            KotlinIntrinsics.checkNotNullParameter(arrayDescriptor, "descriptor");
            encoder.encodeInlineElement(arrayDescriptor, i2);
            encoder.encodeInt(i4);
            i2 = i3;
        }
    }

    public IntArraySerializer(Serializer serializer) {
        super(serializer);
    }
}
