/*
 * Shows a grid of photo clock choices. onCreate sets the layout and loads a banner ad unless the
 * purchase flag in BlockerPrefs is set. onResume turns a photo flag on and builds a fresh grid
 * adapter each time the screen returns, and onDestroy turns that flag off. Item clicks go to
 * GridItemClickListener with the argument 3.
 */
package com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks;

import app.compat.ClockListAdapter;

import app.settings.BlockerPrefs;

import app.listeners.GridItemClickListener;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;

import app.screen.BannerAdController;

import app.clock.ClockRowRenderer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldato.picture.always.display.edge.light.notifty.R;

public class PhotoClockActivity extends AppCompatActivity {
    public BlockerPrefs blockerPrefs;

    public GridView photoGrid;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_clock);
        // Both onCreate and onResume create the prefs when they are missing, so whichever runs
        // first sets them up.
        if (blockerPrefs == null) {
            blockerPrefs = new BlockerPrefs(this);
        }
        if (!blockerPrefs.isPurchasedGlade()) {
            new BannerAdController().loadBanner(ClockDefaults.showYear, this);
        }
    }

    @Override
    public final void onDestroy() {
        // This clears the flag that onResume sets, and it uses blockerPrefs without a null check
        // because onCreate has already created it.
        blockerPrefs.setPhotoNoteSevenSmall(false);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (blockerPrefs == null) {
            blockerPrefs = new BlockerPrefs(this);
        }
        blockerPrefs.setPhotoNoteSevenSmall(true);

        photoGrid = findViewById(R.id.grid_view);
        // The adapter is set up through its fields
        ClockListAdapter adapter = new ClockListAdapter();
        adapter.inflater = null;
        // appContext is static, so this assignment is shared by every adapter, not just this one.
        ClockListAdapter.appContext = this;
        adapter.clockRenderer = new ClockRowRenderer();
        // The grid shows 8 items, and ResizetPhotoActivity has a background only for positions 0
        // to 7.
        adapter.count = 8;
        adapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter.settings = new BlockerPrefs(ClockListAdapter.appContext);

        photoGrid.setAdapter(adapter);

        photoGrid.setOnItemClickListener(new GridItemClickListener(this,3));

    }
}
