/*
 * Callback contract that hands a single Bundle to whoever implements it.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void deliverBundle(Bundle bundle);
}
