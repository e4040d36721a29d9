/*
 * Single-argument callbacks share one class: kind chooses the behaviour, and target holds the
 * object each callback closes over. Invoke casts both obj and target to the types that kind
 * expects, so a mismatched pairing fails with a ClassCastException. Kinds 5, 7 and 8 return Unit,
 * kind 6 returns a throwable or null, and the rest return strings.
 */
package app.billing.internals;

import coroutine.CompletionTarget;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import descriptors.EmptyBuilder;
import descriptors.ValueKind;

import app.serial.TypeElement;

import android.util.Log;
import android.widget.Toast;

import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;

import app.util.DateFormatHelper;

import handles.CompletionHandle;

import outcome.Failure;
import outcome.UnitResult;

import collections.AppPrefs;
import collections.CollectionBase;

import ranges.IndexRange;

import kotlin.jvm.internal.Intrinsics;

import billing.BillingResult;

import callbacks.BillingSetupListener;
import callbacks.UnaryFunction;

import functions.ClassReference;
import functions.LambdaBase;

import serializers.BaseClassSerializer;

import webkit.reflect.DescriptorBuilders;

/**
 * The library-internal callbacks that R8 merged into app.billing.ResultHandler, kept apart from its
 * app callbacks (the purchase result toast and the setup and log lambdas, which stay in that
 * class): Kotlin collection and string helpers, coroutine completion handlers and
 * kotlinx.serialization's polymorphic descriptor. Nothing in the app reaches them and those
 * libraries' internals are not in the build, so this file stays out of it (pom.xml).
 */
public final class ResultHandler extends LambdaBase implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ResultHandler(Object obj, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is held in a local so that every Unit-returning kind returns the same instance.
        UnitResult unitResult = UnitResult.INSTANCE;
        switch (this.kind) {
            case 1: {
                // Renders one element for a collection's text form. The identity comparison
                // against the owning collection prints a placeholder instead of recursing when a
                // collection contains itself.
                if (obj == ((CollectionBase) this.target)) {
                    obj = "(this Collection)";
                } else {
                    obj = String.valueOf(obj);
                }
                return obj;
            }
            case 4: {
                IndexRange range = (IndexRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                CharSequence sequence = (CharSequence) target;
                Intrinsics.checkNotNullParameter(sequence, "<this>");
                // The range is inclusive, hence last + 1: the range 2..4 on "abcdef" gives "cde".
                return sequence.subSequence(range.first, range.last + 1).toString();
            }
            case 5: {
                Throwable th = (Throwable) obj;
                // Inside kind 5 the inner switch always takes its first branch, so this kind only
                // completes the target with Unit; the throwable is not used.
                switch (this.kind) {
                    case 5:
                        ((CompletionTarget) this.target).complete(unitResult);
                        break;
                    default:
                        ((CompletionHandle) this.target).dispose();
                        break;
                }
                return unitResult;
            }
            case 6: {
                Throwable th = (Throwable) obj;

                // The target builds a copy of the throwable. The copy is kept only when its
                // message equals either the original's message or the original's toString;
                // otherwise null is returned.
                UnaryFunction this_ =
                        (UnaryFunction) target;

                Object result;
                try {
                    Throwable created = (Throwable) this_.invoke(th);
                    result = created;
                    String msg = created.getMessage();
                    if (Intrinsics.areEqual(th.getMessage(), msg) || Intrinsics.areEqual(msg, th.toString())) {
                        // messages match, keep the copy
                    } else {
                        // messages differ, drop the copy
                        result = null;
                    }
                } catch (Throwable th2) {
                    // Any throw while copying, including a null copy whose getMessage call fails,
                    // is wrapped here. A result of type Failure then becomes null at the return.
                    result = KotlinIntrinsics.createFailure(th2);
                }
                Throwable th3 = (Throwable) (result instanceof Failure ? null : result);
                return th3;
            }
            case 7: {
                Throwable th = (Throwable) obj;
                // Kind is 7 here, so the default branch runs and the target is disposed as a
                // completion handle; the throwable is not used.
                switch (this.kind) {
                    case 5:
                        ((CompletionTarget) this.target).complete(unitResult);
                        break;
                    default:
                        ((CompletionHandle) this.target).dispose();
                        break;
                }
                return unitResult;
            }
            case 8: {
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                DescriptorImpl descriptor;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Builds a descriptor with two elements, "type" and "value". For a base class
                // whose simple name is Foo, the value element is named
                // "kotlinx.serialization.Polymorphic<Foo>".
                DescriptorBuilder.element(buildSerialDescriptor, "type", TypeElement.DESCRIPTOR);
                BaseClassSerializer serializer = (BaseClassSerializer) this.target;
                descriptor = DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassReference) serializer.baseClass).getSimpleName() + ">", ValueKind.INSTANCE, new Descriptor[0], EmptyBuilder.INSTANCE);

                DescriptorBuilder.element(buildSerialDescriptor, "value", descriptor);
                // The serializer's class annotations become the built descriptor's annotations,
                // and the non-null check rejects a null set.
                AppPrefs appPrefs = serializer.classAnnotations;
                Intrinsics.checkNotNullParameter(appPrefs, "<set-?>");
                buildSerialDescriptor.annotations = appPrefs;
                return unitResult;
            }

            default: {
                // Every kind not listed above lands here and needs a numeric obj, which is used as
                // an element index; an out-of-range index throws. Index 0 with the element name
                // "id" and the serial name "kotlin.Int" gives "id: kotlin.Int".
                int intValue = ((Number) obj).intValue();

                DescriptorImpl descriptor = (DescriptorImpl) target;

                return descriptor.elementNames[intValue] + ": " + descriptor.elementDescriptors[intValue].getSerialName();
            }
        }

    }

}
