package app.billing.internals;

import descriptors.ContextDescriptor;
import descriptors.Descriptor;
import descriptors.DescriptorImpl;
import descriptors.OpenKind;

import android.app.Activity;

import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import androidx.constraintlayout.helper.widget.ActionRunnable;

import collections.ArrayCollection;

import outcome.UnitResult;

import kotlin.jvm.internal.Intrinsics;

import callbacks.BillingSetupListener;

import functions.LambdaBase;

import serializers.BaseClassSerializer;

import types.TypeReference;

import webkit.reflect.DescriptorBuilders;

/**
 * The library-internal lambdas that R8 merged into app.billing.BillingListener, kept apart from its
 * app lambda (the price fill after billing setup, which stays in that class): Kotlin's array
 * wrapper and kotlinx.serialization's polymorphic descriptor and its hash. Nothing in the app
 * reaches them and those libraries' internals are not in the build, so this file stays out of it
 * (pom.xml).
 */
public final class BillingListener extends LambdaBase implements BillingSetupListener {
    /**
     * kind picks the invoke branch and fixes target's type. 1 needs an Object[], 2 takes any
     * object, 3 needs a BaseClassSerializer, and any other kind needs a DescriptorImpl.
     */
    public final int kind;
    public final Object target;

    public BillingListener(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // A target that is not an Object[] fails this cast before the null check runs.
                Object[] objArr = (Object[]) target;
                Intrinsics.checkNotNullParameter(objArr, "array");
                // The array is null-checked before it is wrapped.
                return new ArrayCollection(objArr);
            }
            case 2: {
                // target is returned as is, so this branch always yields the same object.
                return target;
            }
            case 3: {
                // serializer is assigned inside the call, so the ResultHandler and the baseClass
                // read below use the same target.
                BaseClassSerializer serializer;
                // Builds the open polymorphic descriptor; ResultHandler kind 8 adds its "type" and
                // "value" elements.
                DescriptorImpl result = DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic", OpenKind.INSTANCE, new Descriptor[0], new ResultHandler(serializer = (BaseClassSerializer) this.target, 8));
                TypeReference baseClass = serializer.baseClass;
                Intrinsics.checkNotNullParameter(baseClass, "context");
                // The descriptor is tied to the serializer's base class as its context.
                return new ContextDescriptor(result, baseClass);
            }
            default: {
                // The default branch covers kind 0 and every kind not listed above.
                DescriptorImpl descriptor = ((DescriptorImpl) target);

                // The hash covers the descriptor together with its parameter descriptors.
                return DescriptorBuilders.computeHashCode(descriptor, descriptor.parameterDescriptors);


            }

        }
    }
}
