/*
 * Exposes the alpha channel of the scrim color constant used elsewhere.
 */
package app.navigation;

import android.graphics.Color;

public abstract class ScrimColors {
    public static final int scrimAlpha = Color.alpha(-1728053248);
}
