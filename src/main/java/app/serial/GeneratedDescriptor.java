/*
 * Base descriptor for generated class serializers, sized to a fixed element count. Per-element
 * names, type lists and optional flags sit in parallel arrays indexed 0 to elementCount-1, with
 * names starting as "[UNINITIALIZED]". Child serializers, type-parameter descriptors and the hash
 * code are computed on first use through three lazy values fed by DescriptorThunk kinds 0, 1 and
 * 2; getElementDescriptor, hashCode and toString read through them.
 */
package app.serial;

import serialization.Serializer;
import core.Lazy;
import core.LazyMode;
import collections.CollectionsKt;
import collections.EmptyMap;
import intrinsics.KotlinIntrinsics;
import descriptors.SerialDescriptor;
import descriptors.SerialKind;
import descriptors.StructureKind;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class GeneratedDescriptor implements SerialDescriptor, GeneratedSerializer {
    public final Lazy childSerializers;
    public final int elementCount;
    public int lastIndex;
    public final NullableSerializer parent;
    public final String serialName;
    public final Lazy typeParameterDescriptors;
    public final String[] elementNames;
    public final List[] elementTypes;
    public final boolean[] optionalFlags;
    public Map elementAnnotations;
    public final Lazy hashValue;

    public GeneratedDescriptor(String str, NullableSerializer nullableSerializer, int i) {
        KotlinIntrinsics.checkNotNullParameter(str, "serialName");
        this.serialName = str;
        this.parent = nullableSerializer;
        this.elementCount = i;
        this.lastIndex = -1;
        // A count of zero gives empty arrays; a negative count fails here with
        // NegativeArraySizeException before any field but the first three is set.
        String[] strArr = new String[i];
        for (int i2 = 0; i2 < i; i2++) {
            strArr[i2] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        int i3 = this.elementCount;
        this.elementTypes = new List[i3];
        this.optionalFlags = new boolean[i3];
        this.elementAnnotations = EmptyMap.INSTANCE;
        LazyMode lazyMode = LazyMode.PUBLICATION;
        this.childSerializers = KotlinIntrinsics.lazy(lazyMode, new DescriptorThunk(this, 0));
        this.typeParameterDescriptors = KotlinIntrinsics.lazy(lazyMode, new DescriptorThunk(this, 1));
        // The hash thunk reads typeParameterDescriptors, so both lazy fields are created here
        // before any getter can reach them.
        this.hashValue = KotlinIntrinsics.lazy(lazyMode, new DescriptorThunk(this, 2));
    }

    @Override // descriptors.SerialDescriptor
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public int hashCode() {
        return ((Number) this.hashValue.getValue()).intValue();
    }

    @Override
    public String toString() {
        // Maps each index from 0 up to elementCount through DescriptorLambda kind 1 and joins the
        // results between "serialName(" and ")", e.g. a descriptor "User" with elements id and
        // name prints "User(" then "id: ..." and "name: ..." then ")".
        return CollectionsKt.joinToString(KotlinIntrinsics.until(0, this.elementCount), this.serialName + "(", ")", new DescriptorLambda(this, 1), 24);
    }

    @Override
    public final Set getElementNames() {
        return this.elementAnnotations.keySet();
    }

    @Override // descriptors.SerialDescriptor
    public SerialKind getKind() {
        return StructureKind.CLASS;
    }

    @Override // descriptors.SerialDescriptor
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override // descriptors.SerialDescriptor
    public final String getElementName(int i) {
        // An index outside 0 to elementCount-1 throws ArrayIndexOutOfBoundsException; the same
        // holds for isElementOptional.
        return this.elementNames[i];
    }

    @Override // descriptors.SerialDescriptor
    public SerialDescriptor getElementDescriptor(int i) {
        // Forces the child-serializer lazy value on first call; with no parent that array is
        // empty, so every index throws ArrayIndexOutOfBoundsException.
        return ((Serializer[]) this.childSerializers.getValue())[i].getDescriptor();
    }

    @Override // descriptors.SerialDescriptor
    public final boolean isElementOptional(int i) {
        return this.optionalFlags[i];
    }
}
