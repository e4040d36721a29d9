/*
 * Shows a full-screen clock preview over the lock screen. onCreate briefly wakes the screen, sets
 * window flags, places a PhotoClockFragment under its tag and hides the system bars, then looks up
 * the proximity sensor. Sensor events are registered in onResume and unregistered in onDestroy.
 * While readings are below 2, onSensorChanged holds a proximity screen-off wake lock, and it
 * releases that lock when readings rise. Pressing volume down closes the screen.
 */
package com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks;

import app.compat.PhotoClockFragment;
import app.compat.FragmentTags;

import app.settings.BlockerPrefs;

import app.locale.LocaleContextWrapper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

public class PhotoPreviewActivity extends Activity implements SensorEventListener {

    /**
     * onCreate sets this to the most recently created instance, and nothing here clears it.
     */
    public static PhotoPreviewActivity instance;

    public PowerManager.WakeLock wakeLock;
    public BlockerPrefs blockerPrefs;

    public SensorManager sensorManager;
    public Sensor sensor;
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Log.i("iamindp", "[onCreate] lock activity");
        super.onCreate(savedInstanceState);

        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "iamind");
        // The lock is not reference counted, so the single release right after acquire drops it.
        // The ACQUIRE_CAUSES_WAKEUP flag makes the acquire turn the screen on.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
        wakeLock.release();

        blockerPrefs = new BlockerPrefs(this);

        instance = this;

        int m_flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().addFlags(m_flags);

        // Looking up the fragment by tag reuses one the framework has restored. replace then
        // leaves just that fragment in the content view, under the same tag.
        Fragment fragment = getFragmentManager().findFragmentByTag(FragmentTags.PHOTO_CLOCK.tag);
        if (fragment == null) {
            fragment = new PhotoClockFragment();
        }
        final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(android.R.id.content, fragment, FragmentTags.PHOTO_CLOCK.tag);
        fragmentTransaction.commit();

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        sensorManager = (SensorManager) getSystemService(
                Context.SENSOR_SERVICE);
        sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_PROXIMITY);

    }


    @Override
    public final void onDestroy() {
        // This unregisters the activity from every sensor it listens to. Registration happens in
        // onResume and nothing undoes it in onPause, so events keep arriving while the activity is
        // paused.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

            Log.i("iamind", " Volume Down");

            finish();

        }

        // Every key event is reported as handled, so the default key handling never runs and only
        // volume down closes the screen.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }
    @Override
    public final void  onSensorChanged(SensorEvent sensorEvent) {
        // For a proximity sensor, values[0] is the distance in centimetres. A reading of 0 counts
        // as near, because it is below 2, while a reading of 5 takes the release branch.
        float currentLight = sensorEvent.values[0];

        Log.i("iaminf", " onSensorChanged = " + currentLight);


        if (currentLight < 2) {

            Log.i("iaminf", "if onSensorChanged = " + currentLight);

            try {
                PowerManager pm = (PowerManager) this
                        .getSystemService(Context.POWER_SERVICE);
                if (pm != null && (wakeLock == null || !wakeLock.isHeld())) {
                    // A near reading while no lock is held creates a new lock and stores it in
                    // wakeLock, replacing the one from onCreate or from an earlier reading.
                    wakeLock = pm.newWakeLock(
                            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                            PhotoPreviewActivity.class.getSimpleName());

                    if (wakeLock != null) {
                        wakeLock.acquire();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            try {
                if (wakeLock != null) {
                    // Any exception from release is ignored, for example when the lock is no
                    // longer held.
                    wakeLock.release();
                }
            } catch (Exception e) {

            }
            Log.i("iaminf", "else onSensorChanged = " + currentLight);

        }

    }
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }
}
