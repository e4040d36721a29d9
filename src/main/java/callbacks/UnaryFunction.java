package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (a Kotlin "(T) -> R"), such as the purchase result handler.
 */
public interface UnaryFunction extends Function1 {
}
