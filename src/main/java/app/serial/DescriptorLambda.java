/*
 * One lambda class serves several descriptor callbacks, chosen by the kind given at construction
 * together with an owner object that each kind casts to its own type. Kind 1 formats one element
 * of a GeneratedDescriptor as "name: serialName" for its toString. Kind 0 and any kind other than
 * 1 pass the argument to buildDescriptor as a builder; kind 0 then copies a PartialLoginState's
 * values into the builder's annotations.
 */
package app.serial;

import descriptors.SerialDescriptorBuilder;
import core.UnitResult;
import collections.EmptyValues;
import intrinsics.KotlinIntrinsics;
import functions.Mapper;
import lambdas.LambdaBase;

public final class DescriptorLambda extends LambdaBase implements Mapper {
    public final int kind;
    public final Object owner;

    public DescriptorLambda(Object obj, int i) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    public final void buildDescriptor(SerialDescriptorBuilder serialDescriptorBuilder) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildSerialDescriptor");
                // For kind 0 the owner must be a PartialLoginState; any other type fails here with
                // ClassCastException.
                EmptyValues annotations = ((PartialLoginState) obj).values;
                KotlinIntrinsics.checkNotNullParameter(annotations, "<set-?>");
                serialDescriptorBuilder.annotations = annotations;
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(serialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                ((Owner) obj).getClass();
                throw null;
        }
    }

    @Override // functions.Mapper
    public final Object invoke(Object obj) {
        // The builder kinds return this shared unit object because the mapper contract must return
        // a value.
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                buildDescriptor((SerialDescriptorBuilder) obj);
                return unit;
            case 1:
                // The argument is an element index, e.g. index 0 of a descriptor whose first
                // element is named "id" gives "id: " followed by that child's serial name; the
                // child lookup forces the owner's child-serializer lazy value.
                int iIntValue = ((Number) obj).intValue();
                GeneratedDescriptor generatedDescriptor = (GeneratedDescriptor) this.owner;
                return generatedDescriptor.elementNames[iIntValue] + ": " + generatedDescriptor.getElementDescriptor(iIntValue).getSerialName();
            default:
                buildDescriptor((SerialDescriptorBuilder) obj);
                return unit;
        }
    }
}
