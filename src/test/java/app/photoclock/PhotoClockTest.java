/*
 * Robolectric tests walk the photo clock screens: the eight-style grid, the resize editor with its
 * gallery pick and preview, and the separate pick screen. setUp registers bytes for the PHOTO URI,
 * and pickPhoto answers a screen's pending gallery request with that URI. shown and showsThePhoto
 * tell a stream-decoded photo from a resource background. Each test then reads back the
 * "BlockerPrefrences" values, the JPEG files under the app's files directory and the next activity
 * the screen started; getBoolean defaults are set opposite to the expected value so an unwritten
 * key fails.
 */
package app.photoclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.GhariNoteEight;
import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.GhariNoteSeven;
import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.PhotoClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.PhotoPreviewActivity;
import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.ResizetPhotoActivity;
import com.caldato.picture.always.display.edge.light.notifty.PictureClocks.PhotoPickActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;

import app.compat.FragmentTags;
import app.compat.PhotoClockFragment;

/** The photo clocks: style grid, editor, gallery pick, preview, save, and the picked-photo clock. */
@RunWith(RobolectricTestRunner.class)
public class PhotoClockTest {
    /**
     * The one URI given content in setUp; pickPhoto returns it as the gallery result, so every
     * picked-photo assertion traces back to those bytes.
     */
    static final Uri PHOTO = Uri.parse("content://media/external/images/media/7");

    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("BlockerPrefrences", 0);
        // Three bytes let openInputStream on PHOTO succeed; showsThePhoto later checks only that a
        // bitmap came from a stream, not what the bytes hold.
        shadowOf(app.getContentResolver()).registerInputStream(PHOTO, new ByteArrayInputStream(new byte[3]));
    }

    /**
     * Pops the next started intent from the shadow's queue, so a second call sees the following
     * start; null means nothing was started.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Answers the gallery intent that the screen started with the registered photo. */
    static void pickPhoto(Activity activity) {
        // Consumes the pending for-result intent, checks it is a pick from external images, then
        // feeds RESULT_OK with PHOTO back through receiveResult, which reaches onActivityResult
        // under the screen's own request code.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PHOTO));
    }

    /**
     * Throws if the drawable is null or not a BitmapDrawable, which fails the calling test.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static boolean showsThePhoto(ImageView view) {
        // A background loaded by resource id, such as bg_six, has no source stream, so true here
        // means the picked photo replaced it.
        return shadowOf(shown(view)).getCreatedFromStream() != null;
    }

    @Test
    public void theGridListsTheEightStylesAndATapOpensTheEditorForIt() {
        PhotoClockActivity activity = Robolectric.buildActivity(PhotoClockActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(8, grid.getAdapter().getCount());
        // Merely opening the grid stores this flag as true.
        assertTrue(prefs.getBoolean("photoNoteSevenSmall", false));

        // A null convertView makes the adapter inflate a fresh row for position 5.
        View row = grid.getAdapter().getView(5, null, grid);
        LinearLayout clock = row.findViewById(R.id.clocklayout);
        assertTrue(clock.getChildAt(1) instanceof GhariNoteEight);
        assertEquals("50%", ((TextView) row.findViewById(R.id.clockbettery)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.clockdate)).getText().toString().contains(","));

        // Position 5 is the sixth style; the editor receives it as the "pos" extra, which the next
        // test passes in directly.
        grid.performItemClick(row, 5, 5);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResizetPhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(5, editor.getIntExtra("pos", -1));
    }

    @Test
    public void theEditorShowsTheStyleOverItsBackgroundAndSavesThePickedPhotoAsTheClock() {
        ResizetPhotoActivity editor = Robolectric.buildActivity(ResizetPhotoActivity.class,
                new Intent(app, ResizetPhotoActivity.class).putExtra("pos", 5)).setup().get();
        assertTrue(editor.container.getChildAt(0) instanceof GhariNoteEight);
        // For pos 5 the background shown before any pick is the bg_six resource.
        assertEquals(R.drawable.bg_six, shadowOf(shown(editor.imageView)).getCreatedFromResId());

        editor.findViewById(R.id.photo_gallery).performClick();
        pickPhoto(editor);
        assertTrue(showsThePhoto(editor.imageView));

        editor.findViewById(R.id.photo_save).performClick();
        File saved = new File(app.getFilesDir(), "apply.jpg");
        assertEquals(saved.getAbsolutePath(), prefs.getString("photimage_path", null));
        assertTrue(saved.length() > 0);
        // Save records style 5, clears IsFromView, and turns the picture clock on with the pick
        // clock off; aPickedPhotoBecomesThePickedPhotoClock asserts the reverse pair.
        assertEquals(5, prefs.getInt("photoClockNumber", -1));
        assertFalse(prefs.getBoolean("IsFromView", true));
        assertTrue(prefs.getBoolean("photopicture_clock", false));
        assertFalse(prefs.getBoolean("PhotoPick_clock", true));
        assertFalse(prefs.getBoolean("calendar_view", true));
        assertEquals(AppliedAfterClockActivity.class.getName(), next(editor));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void threeSecondsInTheEditorAsksForThePhotosAndAGrantOpensTheGallery() {
        ResizetPhotoActivity editor = Robolectric.buildActivity(ResizetPhotoActivity.class).setup().get();
        // setup() has already run create through resume, so null here shows no permission request
        // happens at startup.
        assertNull(shadowOf(editor).getLastRequestedPermission());
        // Advancing the main looper three seconds runs the delayed task that requests
        // READ_MEDIA_IMAGES with request code 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        assertEquals(2, shadowOf(editor).getNextStartedActivityForResult().requestCode); // the system's dialog

        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // The grant is delivered by calling the callback directly; it makes the editor start the
        // gallery pick that pickPhoto then answers.
        editor.onRequestPermissionsResult(2, request.requestedPermissions, granted);
        pickPhoto(editor);
        assertTrue(showsThePhoto(editor.imageView));
        // After "preview" a late grant no longer reopens the gallery.
        editor.findViewById(R.id.photo_view).performClick();
        // Preview is started for a result, so it lands in the for-result queue and is consumed
        // here.
        ShadowActivity.IntentForResult preview = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        editor.onRequestPermissionsResult(2, request.requestedPermissions, granted);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void thePreviewShowsTheViewedPhotoClockOverTheLockScreenUntilVolumeDown() {
        ResizetPhotoActivity editor = Robolectric.buildActivity(ResizetPhotoActivity.class,
                new Intent(app, ResizetPhotoActivity.class).putExtra("pos", 2)).setup().get();
        // Preview writes view.jpg and its own keys, separate from the apply.jpg path that Save
        // stores.
        editor.findViewById(R.id.photo_view).performClick();
        assertTrue(prefs.getBoolean("IsFromView", false));
        assertEquals(2, prefs.getInt("photoViewClockNumber", -1));
        assertEquals(70, prefs.getInt("clock_photo_size", 0));
        File saved = new File(app.getFilesDir(), "view.jpg");
        assertEquals(saved.getAbsolutePath(), prefs.getString("view_image_path", null));
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // The started intent is replayed into a real build, so the preview reads exactly the
        // extras the editor sent.
        PhotoPreviewActivity screen = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
        Fragment fragment = screen.getFragmentManager().findFragmentByTag(FragmentTags.PHOTO_CLOCK.tag);
        assertTrue(fragment instanceof PhotoClockFragment);
        LinearLayout clock = fragment.getView().findViewById(R.id.photo_clock_container);
        // Style 2 yields GhariNoteSeven here, where style 5 gave GhariNoteEight in the grid and
        // editor.
        assertTrue(clock.getChildAt(0) instanceof GhariNoteSeven);
        assertTrue(((ImageView) fragment.getView().findViewById(R.id.photo_image)).getDrawable() != null);

        // Keys go straight to onKeyDown; BACK leaves the preview open while VOLUME_DOWN finishes
        // it.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPickedPhotoBecomesThePickedPhotoClock() {
        PhotoPickActivity screen = Robolectric.buildActivity(PhotoPickActivity.class).setup().get();
        screen.findViewById(R.id.pick_apply).performClick();
        assertNull(next(screen));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.pick_select).performClick();
        pickPhoto(screen);
        assertTrue(showsThePhoto(screen.photoView));
        screen.findViewById(R.id.pick_apply).performClick();
        File saved = new File(app.getFilesDir(), "pick.jpg");
        assertEquals(saved.getAbsolutePath(), prefs.getString("photimage_path", null));
        assertTrue(saved.length() > 0);
        // The pick screen turns PhotoPick_clock on and photopicture_clock and charg_service off,
        // mirroring the editor's Save.
        assertTrue(prefs.getBoolean("PhotoPick_clock", false));
        assertFalse(prefs.getBoolean("photopicture_clock", true));
        assertFalse(prefs.getBoolean("charg_service", true));
        assertEquals(AppliedAfterClockActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }
}
