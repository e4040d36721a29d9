/*
 * Shows the languages with their flag icons in a RecyclerView. When isPurchasedGlade is false and
 * ClockDefaults.showMonth is on, it also inserts null rows as ad slots and starts loading a native
 * ad that is handed to the adapter. The title shows the saved "selLanguageName" preference, which
 * is also copied into LocaleContextWrapper.selectedLanguage. onDestroy destroys and clears the
 * shared NativeAdHolder.nativeAd.
 */
package com.caldato.picture.always.display.edge.light.notifty.language;

import app.settings.BlockerPrefs;

import languages.LanguageItem;
import languages.LanguageAdapter;

import app.ads.NativeAdAdapterListener;
import app.ads.NativeAdHolder;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import com.caldato.picture.always.display.edge.light.notifty.R;

public class LanguageSelectionActivity extends Activity {
    public BlockerPrefs helper;
    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Index i pairs each icon with entry i of R.array.language_names. That array must follow the
     * same order and have at least these 17 entries, or indexing throws.
     */
    public final int[] iconIds = new int[]{
            R.drawable.flag_english,
            R.drawable.flag_hindi,
            R.drawable.flag_spanish,
            R.drawable.flag_french,
            R.drawable.flag_german,
            R.drawable.flag_portuguese,
            R.drawable.flag_russian,
            R.drawable.flag_arabic,
            R.drawable.flag_italian,
            R.drawable.flag_turkish,
            R.drawable.flag_indonesian,
            R.drawable.flag_japanese,
            R.drawable.flag_korean,
            R.drawable.flag_chinese,
            R.drawable.flag_vietnamese,
            R.drawable.flag_thai,
            R.drawable.flag_urdu
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        titleView = this.findViewById(R.id.language_title);
        // When no name is saved, the current static value is kept as the default.
        LocaleContextWrapper.selectedLanguage = PreferenceManager.getDefaultSharedPreferences(this).getString("selLanguageName", LocaleContextWrapper.selectedLanguage);
        titleView.setText(LocaleContextWrapper.selectedLanguage);
        helper = new BlockerPrefs(this);
        recyclerView = this.findViewById(R.id.language_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        ArrayList<LanguageItem> items = new ArrayList<>();
        for (int i = 0; i < iconIds.length; i++) {
            LanguageItem item = new LanguageItem();
            item.iconRes = iconIds[i];
            item.name = getResources().getStringArray(R.array.language_names)[i];
            // i % 6 == 4 places a null slot before indexes 4, 10 and 16. That adds three ad rows,
            // for 20 rows in all.
            if (!helper.isPurchasedGlade() && i % 6 == 4) {
                if (ClockDefaults.showMonth) {
                    // null entry is the slot for a native ad row
                    items.add(null);
                }
            }
            items.add(item);
        }

        // The adapter's activity and items fields are set directly and must be in place before
        // setAdapter.
        LanguageAdapter adapter = new LanguageAdapter();
        adapter.activity = this;
        adapter.items = items;
        recyclerView.setAdapter(adapter);

        if (!helper.isPurchasedGlade()) {

            if (ClockDefaults.showMonth) {

                String adUnitId = getResources().getString(R.string.admob_native_id);
                // NativeAdAdapterListener receives the adapter so the loaded ad is delivered to
                // it. The ad unit id comes from string resources.
                new AdLoader.Builder(this, adUnitId)
                        .forNativeAd(new NativeAdAdapterListener(adapter))
                        .build()
                        .loadAd(new AdRequest.Builder().build());

            }
        }
        helper.isPurchasedGlade();
    }


    @Override
    public void onDestroy() {
        // The native ad is held in a static field, so it is destroyed and cleared here so no later
        // screen holds on to it.
        if (NativeAdHolder.nativeAd != null) {
            Log.i("imainsd", " onDestroy = apNativeAdRecyler!=null ");
            NativeAdHolder.nativeAd.destroy();
            NativeAdHolder.nativeAd = null;
        }
        super.onDestroy();
    }
}
