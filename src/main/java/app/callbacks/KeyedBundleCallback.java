/*
 * Callback contract that hands an implementer one Bundle together with a string.
 */
package app.callbacks;

import android.os.Bundle;

public interface KeyedBundleCallback {
    void deliverKeyedBundle(Bundle bundle, String str);
}
