package h6;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.caldato.picture.always.display.edge.light.notifty.manage_ads.AppOpenManager;

/**
 * The app-open ad's screen callback: while it shows, no other is shown; once dismissed it is used
 * up and the next one is fetched.
 */
public final class AdCloseCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AdCloseCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Static, so the flag is the same for every AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before fetchAd, so the dismissed ad is never shown twice.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }
}
