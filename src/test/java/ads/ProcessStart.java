package ads;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What Android does when the app's process starts and Robolectric leaves out: it creates the
 * content providers the manifest declares (Firebase's init provider, androidx.startup's, which
 * starts ProcessLifecycleOwner).
 */
public final class ProcessStart {
    private ProcessStart() {
    }

    public static void createManifestProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // A manifest with no providers gives null here, not an empty array.
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            // asSubclass throws ClassCastException if a declared provider class is not a
            // ContentProvider.
            Class<? extends ContentProvider> type = Class.forName(provider.name).asSubclass(ContentProvider.class);
            // The manifest's ProviderInfo is passed in, so each provider gets its declared
            // authority.
            Robolectric.buildContentProvider(type).create(provider);
        }
    }
}
