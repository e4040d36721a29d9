package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import ads.ProcessStart;

/**
 * The README's start command, `mvn -B test -Pstart`: starts the app as Android does, from the
 * launcher activity the manifest names, and follows a first run to the home screen (policy,
 * Agree, splash, its start button). Each screen's texts are printed and a picture of it is
 * written to the build folder (start-1-PrivacyPolicyScreenActivity.png, ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;

    @Test
    public void start() throws Exception {
        ProcessStart.createManifestProviders();
        Application app = RuntimeEnvironment.getApplication();
        // Limited to this app's package, so only its own launcher activity can resolve.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken as the launcher activity, and an empty list throws here.
        // NEW_TASK matches how a launcher starts an app.
        Intent launch = new Intent(main).setClassName(app, launchers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The first-run policy: read to the end (which ticks the box), then Agree.
        Activity policy = open(launch);
        // Waits at most 50 x 20 ms = 1 s for the policy text. If it is still empty after that, the
        // test goes on anyway.
        for (int i = 0; i < 50 && ((TextView) policy.findViewById(R.id.textView068)).length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ScrollView scroll = policy.findViewById(R.id.scrollView03);
        // ScrollView clamps scrollTo to its range, so scrolling by the child's full height lands
        // exactly at the end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // what the next frame's draw pass does after a scroll
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        show(policy);
        policy.findViewById(R.id.button3).performClick();

        // The splash: its start button shows once the ads are set up.
        Activity splash = open(shadowOf(policy).getNextStartedActivity());
        // Moves the main looper's clock 5 s ahead, so tasks posted with delays up to then run
        // before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        show(splash);
        splash.findViewById(R.id.privacy_polic).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        show(open(shadowOf(splash).getNextStartedActivity()));
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the window visible. The idle then runs
        // what those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Prints the screen's visible texts and writes its picture (480 x 800). */
    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        // Exact 480 x 800 specs fix the size whatever the emulated screen is, so every picture has
        // the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter numbers pictures in run order. -Dstart.dir changes the folder, which must
        // already exist or the stream throws.
        File file = new File(System.getProperty("start.dir", "target"), "start-" + (++screens) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private void printTexts(View view) {
        // Skipping a hidden group also skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Each line of a multi-line text is indented, so "a\nb" prints as "   a" and "   b".
            System.out.println("   " + ((TextView) view).getText().toString().trim().replace("\n", "\n   "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
