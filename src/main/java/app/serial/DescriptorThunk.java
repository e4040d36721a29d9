/*
 * Zero-argument suppliers that GeneratedDescriptor hands to its three lazy fields, one per kind: 0
 * yields the child serializer array, 1 the type-parameter descriptors, and any other kind the hash
 * computed from the descriptor and those type parameters.
 */
package app.serial;

import serialization.Serializer;
import descriptors.SerialDescriptor;
import java.util.ArrayList;
import functions.Supplier;
import lambdas.LambdaBase;
import webkit.reflect.ReflectHelper;

public final class DescriptorThunk extends LambdaBase implements Supplier {
    public final int kind;
    public final GeneratedDescriptor owner;

    public DescriptorThunk(GeneratedDescriptor generatedDescriptor, int i) {
        super(0);
        this.kind = i;
        this.owner = generatedDescriptor;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        GeneratedDescriptor generatedDescriptor = this.owner;
        switch (this.kind) {
            case 0:
                NullableSerializer nullableSerializer = generatedDescriptor.parent;
                // With no parent serializer the descriptor has no child serializers, so the shared
                // empty array is returned.
                return nullableSerializer != null ? new Serializer[]{nullableSerializer.serializer} : EmptyArrays.EMPTY;
            case 1:
                return EmptyArrays.fromList(generatedDescriptor.parent != null ? new ArrayList(0) : null);
            default:
                // Reading typeParameterDescriptors here forces the kind 1 value first, so the hash
                // always sees it.
                return ReflectHelper.computeTypeHash(generatedDescriptor, (SerialDescriptor[]) generatedDescriptor.typeParameterDescriptors.getValue());
        }
    }
}
