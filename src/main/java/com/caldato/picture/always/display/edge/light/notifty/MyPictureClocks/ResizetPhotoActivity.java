/*
 * Previews one photo clock. The "pos" extra chooses both the clock that ClockRowRenderer draws
 * into the container and one of eight bundled backgrounds, which is shown at half opacity beside
 * date and battery text. Buttons reach the public methods by name. SelectGallery swaps in a picked
 * image. ViewCLock saves the background as view.jpg and opens PhotoPreviewActivity. SaveWallPaper
 * saves apply.jpg, records its settings and moves on to AppliedAfterClockActivity. Preferences are
 * written both through BlockerPrefs methods and straight to the "BlockerPrefrences" file through
 * the static BlockerPrefs.context, which must already be set.
 */
package com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks;

import app.util.DateFormatHelper;

import app.settings.BlockerPrefs;

import app.locale.LocaleContextWrapper;

import app.clock.ClockRowRenderer;

import tasks.DelayedStarter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ResizetPhotoActivity extends AppCompatActivity {

    public ImageView imageView;
    /**
     * The value defaults to 0. Outside the range 0 to 7 no background is loaded, but the clock is
     * still drawn.
     */
    public int position = 0;
    public LinearLayout container;

    public TextView dateText;
    public BlockerPrefs blockerPrefs;

    /**
     * This tells onRequestPermissionsResult whether to reopen the picker. SelectGallery sets it to
     * true, and both the save path and the view path set it to false.
     */
    public boolean fromGallery = true;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resizet_photo);
        position = getIntent().getIntExtra("pos", 0);
        imageView = findViewById(R.id.photo_Back_image);
        imageView.setAlpha(0.5f);
        container = findViewById(R.id.container);
        dateText = findViewById(R.id.datetextVIewPreview);
        blockerPrefs = new BlockerPrefs(this);

        ClockRowRenderer clockUtils = new ClockRowRenderer();
        // The clock layout is drawn for the same position before the matching background is chosen
        // below.
        clockUtils.showClock(position, this, container);

        if (position == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_one);
            imageView.setImageBitmap(bitmap);
        }

        if (position == 1) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_two);
            imageView.setImageBitmap(bitmap);
        }

        if (position == 2) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_three);
            imageView.setImageBitmap(bitmap);
        }

        if (position == 3) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_four);
            imageView.setImageBitmap(bitmap);
        }

        if (position == 4) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_five);
            imageView.setImageBitmap(bitmap);
        }

        if (position == 5) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_six);
            imageView.setImageBitmap(bitmap);
        }

        if (position == 6) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_seven);
            imageView.setImageBitmap(bitmap);
        }

        if (position == 7) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_eight);
            imageView.setImageBitmap(bitmap);
        }

        Calendar c = Calendar.getInstance();

        Date d = c.getTime();
        // "dd MMMM" gives a two-digit day and the full month name in the current locale. The text
        // becomes the DateFormatHelper result for the "EE" pattern, then a comma with no space,
        // then that day and month.
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMMM");
        String date2 = sdf2.format(d);

        SimpleDateFormat sdf = new SimpleDateFormat("EE");
        String date = DateFormatHelper.formatCurrentDate(sdf);

        dateText.setText("" + date + ","
                + date2 + "");

        TextView battername = findViewById(R.id.electext);
        // The battery level is read from the prefs, not from the system, and a "%" sign is
        // appended.
        battername.setText(blockerPrefs.getBatteryLevel() + "%");

        // Three seconds later a DelayedStarter with the argument 14 runs on this thread. It is
        // never removed, so it runs even if the activity has already finished.
        new Handler().postDelayed(new DelayedStarter(this , 14), 3000);

    }
    public void Cancel(View view) {

        finish();

    }
    public void SaveWallPaper(View view) {
        fromGallery = false;
        // Each edit reopens the prefs file and stores it in the static
        // BlockerPrefs.sharedPreferences field. commit writes synchronously, so the value is saved
        // before the next step runs.
        SharedPreferences.Editor fromViewEditor = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
        fromViewEditor.putBoolean("IsFromView", false);
        fromViewEditor.commit();

        SharedPreferences.Editor clockNumberEditor = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
        clockNumberEditor.putInt("photoClockNumber", position);
        clockNumberEditor.commit();

        // "apply.jpg" does not contain "vie", so its path is stored under photimage_path.
        saveClockImage("apply");

        blockerPrefs.setPhotoPictureClock(true);

        blockerPrefs.setChargService(false);

        blockerPrefs.setPhotoPickClock(false);

        blockerPrefs.setCalendarView(false);

        // The next screen is started before this one finishes, so the user does not return here.
        startActivity(new Intent(ResizetPhotoActivity.this, AppliedAfterClockActivity.class));

        finish();
    }

    public final void saveClockImage(String clock_type) {
        imageView = findViewById(R.id.photo_Back_image);
        // This captures the image view's current rendering as a bitmap, and destroyDrawingCache at
        // the end frees it.
        imageView.setDrawingCacheEnabled(false);
        imageView.buildDrawingCache();
        Bitmap bm = imageView.getDrawingCache();
        String filePath = clock_type + ".jpg";
        File file = new File(getFilesDir(), filePath);
        // Any existing file is deleted first, so each save replaces the previous image of the same
        // type.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The image is saved as a JPEG at quality 90.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // "view" becomes "view.jpg", which contains "vie", so its path is stored under
        // view_image_path. Any other type is stored under photimage_path.
        if (filePath.contains("vie")){
            SharedPreferences.Editor editor = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
            editor.putString("view_image_path", file.getAbsolutePath());
            editor.commit();
        }else {
            SharedPreferences.Editor editor = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
            editor.putString("photimage_path", file.getAbsolutePath());
            editor.commit();
        }

        imageView.destroyDrawingCache();
    }

    @Override
    public final void onDestroy() {
        // This restores the size to 30 after ViewCLock set it to 70, and it sets the flag that
        // PhotoClockActivity clears.
        DateFormatHelper.commitInt(BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE), "clock_photo_size", 30);
        blockerPrefs.setPhotoNoteSevenSmall(true);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    private static final int PICK_IMAGE = 123;

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // The result is used only when it answers the picker's code 123, reports RESULT_OK and
        // carries an intent.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK
                && imageReturnedIntent != null) {
            Uri selectedImage = imageReturnedIntent.getData();

            Bitmap bitmap = null;

            try {
                // BitmapFactory returns null for data it cannot decode, and in that case the
                // view's image is cleared. A URI that cannot be opened is only printed.
                bitmap = BitmapFactory.decodeStream(getContentResolver()
                        .openInputStream(selectedImage));
                imageView.setImageBitmap(bitmap);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

    }
    public void SelectGallery(View view) {
        fromGallery = true;
        // The picker is opened directly here. Only the permission callback reopens it based on
        // fromGallery.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }
    private static final int STORAGE_REQUEST_PERMISSION_CODE = 2;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code shows a toast and stops there.
        if (requestCode != STORAGE_REQUEST_PERMISSION_CODE) {
            Toast.makeText(this, "Permission is needed after", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty result array, as when the request is cancelled, is treated the same as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (fromGallery) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        } else {
            Toast.makeText(this, "Permission is needed before", Toast.LENGTH_SHORT).show();
        }
    }

    public void ViewCLock(View view) {
        fromGallery = false;
        SharedPreferences.Editor fromViewEditor = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
        fromViewEditor.putBoolean("IsFromView", true);
        fromViewEditor.commit();

        // The position is stored for viewing, and the size of 70 set next lasts until onDestroy
        // puts back 30.
        DateFormatHelper.commitInt(BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE), "photoViewClockNumber",position);

        SharedPreferences.Editor sizeEditor = (BlockerPrefs.sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
        sizeEditor.putInt("clock_photo_size", 70);
        sizeEditor.commit();

        saveClockImage("view");

        Intent i = new Intent(this, PhotoPreviewActivity.class);

        // This activity is not finished, so the user returns here after the preview closes.
        startActivity(i);
    }
}
