/*
 * Robolectric tests that build the splash activity, drive the main looper and check what lands in
 * ClockDefaults' static fields and in BlockerPrefs. The splash writes these process-wide statics,
 * so setUp snapshots them and tearDown puts them back; otherwise the second test would see the
 * first test's values. The values-file system property is the only input the tests vary: it is
 * unset in the first test and points at a temporary JSON file in the second.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import ads.ProcessStart;
import app.settings.BlockerPrefs;
import clockface.ClockDefaults;
import fetch.ConfigFetchBackend;

/** The splash's remote config, consent and ads setup, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The folder and the JSON file written into it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds each public, static, non-final ClockDefaults field with the value it had before the
     * test, for tearDown to restore.
     */
    private final Map<Field, Object> defaults = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // getFields returns only public fields, so private statics are neither saved nor restored.
        for (Field field : ClockDefaults.class.getFields()) {
            // Only static non-final fields can be reset with set(null, ...); final ones would
            // throw IllegalAccessException.
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                defaults.put(field, field.get(null));
            }
        }
        ProcessStart.createManifestProviders();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit fixes no test order, so the property is cleared to keep a later offline run from
        // reading an earlier test's file.
        System.clearProperty(ConfigFetchBackend.VALUES_FILE_PROPERTY);
        for (Map.Entry<Field, Object> entry : defaults.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    @Test
    public void offlineTheDefaultsStayAndTheStartButtonComesAfterTheAdsSetup() {
        SplashScrenActivity splash = Robolectric.buildActivity(SplashScrenActivity.class).setup().get();
        // idle runs only tasks already due; anything the splash posts with a delay stays queued
        // until the clock moves.
        shadowOf(Looper.getMainLooper()).idle();

        // With no values file configured, the fields keep their starting values, which this test
        // expects to be 3 and false.
        assertEquals(3, ClockDefaults.interCounterServer);
        assertFalse(ClockDefaults.christmasTagServer);
        assertNotNull(splash.helper);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.webview).getVisibility());
        // Moves the looper clock 5 seconds ahead, so delayed tasks posted during setup now run and
        // the start button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void valuesFromALocalFileReachTheAppAndTheInterstitialThreshold() throws Exception {
        File values = folder.newFile("remote_config.json");
        // Each snake_case key matches a field: inter_counter_server sets interCounterServer and
        // christmas_tag_server sets christmasTagServer.
        Files.write(values.toPath(), "{\"inter_counter_server\": 5, \"christmas_tag_server\": true}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(ConfigFetchBackend.VALUES_FILE_PROPERTY, values.getPath());

        Robolectric.buildActivity(SplashScrenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, ClockDefaults.interCounterServer);
        assertTrue(ClockDefaults.christmasTagServer);
        // newYearTagServer has no key in the file, so it stays false.
        assertFalse(ClockDefaults.newYearTagServer);
        // The threshold is also copied into preferences; reading it with fallback 0 makes a
        // missing key fail the check instead of passing.
        assertEquals(5, BlockerPrefs.preferences.getInt("inter_ad_shown_after_click_server", 0));
    }
}
