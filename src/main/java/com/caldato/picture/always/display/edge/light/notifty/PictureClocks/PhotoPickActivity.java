/*
 * Lets the user pick a gallery image and previews it. On Apply it writes the image as a JPEG into
 * app storage and switches the stored clock flags: the picked-photo flag is set and the three
 * other flags touched here are cleared. SelectGallery starts the picker, onActivityResult decodes
 * the returned stream into the photo field and the preview, and ApplyPicture reads that field.
 * Until a pick succeeds, Apply only shows a toast. A banner is loaded only when the purchase check
 * returns false.
 */
package com.caldato.picture.always.display.edge.light.notifty.PictureClocks;

import app.locale.LocaleContextWrapper;
import app.screen.BannerAdController;
import app.settings.BlockerPrefs;

import clockface.ClockDefaults;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picked-photo clock: a photo from the gallery that Apply stores as the clock's photo
 * ("photimage_path") under the PhotoPick_clock flag, so the lock screen shows it behind the time.
 */
public class PhotoPickActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to tell this picker's result apart from any other.
     */
    private static final int PICK_IMAGE = 123;

    public BlockerPrefs blockerPrefs;
    public ImageView photoView;
    public Bitmap photo;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);
        blockerPrefs = new BlockerPrefs(this);
        photoView = findViewById(R.id.pick_photo_image);
        if (!blockerPrefs.isPurchasedGlade()) {
            new BannerAdController().loadBanner(ClockDefaults.bannerShowPhotoPickActivity, this);
        }
    }

    public void SelectGallery(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the previous photo and preview in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // decodeStream returns null for data it cannot decode, so photo becomes null and
                // the preview is cleared. Apply then asks for a pick again.
                photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                photoView.setImageBitmap(photo);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /** Saves the photo as pick.jpg, makes the picked-photo clock the one the lock screen shows. */
    public void ApplyPicture(View view) {
        if (photo == null) {
            Toast.makeText(this, R.string.photo_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The file name is the same every time, so each Apply overwrites the previous picture.
        File file = new File(getFilesDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; JPEG keeps no alpha, so any transparency in the picked image is
            // lost.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure no preference is changed, so the previously applied clock stays.
            return;
        }
        // commit writes synchronously, so the path and the flags below are stored before the next
        // screen opens.
        BlockerPrefs.prefs.edit().putString("photimage_path", file.getAbsolutePath()).commit();
        blockerPrefs.setPhotoPickClock(true);
        blockerPrefs.setPhotoPictureClock(false);
        blockerPrefs.setChargService(false);
        blockerPrefs.setCalendarView(false);
        startActivity(new Intent(this, AppliedAfterClockActivity.class));
        finish();
    }

    public void Cancel(View view) {
        finish();
    }
}
