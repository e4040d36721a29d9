/*
 * Receives engagement signals for a Custom Tabs session: scroll direction, greatest scroll
 * percentage and session end, each with optional extras.
 */
package app.customtabs;

import android.os.Bundle;
import android.os.IInterface;

public interface EngagementSignalsCallback extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');

    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);

    void onSessionEnded(Bundle extras, boolean didUserInteract);

    void onVerticalScrollEvent(Bundle extras, boolean isDirectionUpwards);
}
