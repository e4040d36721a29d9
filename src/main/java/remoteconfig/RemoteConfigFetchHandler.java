/*
 * Groups the callbacks used around a remote config fetch. apply turns a ConfigSnapshot into UTF-8
 * JSON bytes. then returns a task that has already completed with null. The failure and cancel
 * handlers log under the RemoteConfig tag.
 */
package remoteconfig;

import app.event.Transform;

import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;

import config.ConfigSnapshot;

import java.nio.charset.Charset;

public final class RemoteConfigFetchHandler implements Transform, SuccessContinuation, OnFailureListener, OnCanceledListener {

    public final int mode;

    public RemoteConfigFetchHandler( int mode) {
        this.mode = mode;
    }

    // serialises the snapshot to UTF-8 encoded JSON
    @Override
    public final Object apply(Object configSnapshot) {
        ConfigSnapshot snapshot = (ConfigSnapshot)configSnapshot;
        // SnapshotJson.serializer does the field mapping, and this method only adds the charset
        // step.
        String json = SnapshotJson.serializer.toJson(snapshot);
        String snapshotJson = json;

        Charset utf8 = Charset.forName("UTF-8");
        return snapshotJson.getBytes(utf8);
    }

    @Override
    public final void onCanceled() {
        int zeroValue = SplashScrenActivity.zeroValue;
        Log.w("RemoteConfig", "Fetch task was canceled.");
    }

    @Override
    public final void onFailure( Exception e) {
        int zeroValue = SplashScrenActivity.zeroValue;
        String errorMessage = e.getMessage();
        Log.e("RemoteConfig", "Fetch failed due to: " + errorMessage);
        // If the exception has no message, the logged line reads "Fetch failed due to: null".
        e.printStackTrace();
    }


    @Override
    public final Task then(Object objectt) {
        Object nullResolved = null;


        // Ignores its input and returns a task that has already succeeded with null, so a chained
        // step goes on without waiting.
        Task taskResult = Tasks.forResult(nullResolved);
        return taskResult;
    }
}
