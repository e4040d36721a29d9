package languages;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import app.ads.NativeAdHolder;
import app.locale.LocaleContextWrapper;

/**
 * The language list: a null item is a native-ad row, every other item a language. A tap on a
 * language stores its name as "selLanguageName" and closes the screen; the screens started after
 * that wrap their context in that language.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<LanguageItem> items;

    @Override
    public int getItemViewType(int position) {
        // 0 is the ad row and 1 a language. onCreateViewHolder picks the layout by these same
        // values.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_language_ad : R.layout.item_language;
        // The holder keeps no view references; the row's views are looked up at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageItem item = items.get(position);
        if (item == null) {
            // The ad layout's root must be a NativeAdView, or this cast throws.
            NativeAdView adView = (NativeAdView) holder.itemView;
            if (NativeAdHolder.nativeAd == null) {
                // Hidden while no ad is loaded. A later bind shows the row once NativeAdHolder has
                // an ad.
                adView.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.VISIBLE);
                NativeAdHolder.bindNativeAd(NativeAdHolder.nativeAd, adView);
            }
            return;
        }
        ((ImageView) holder.itemView.findViewById(R.id.language_flag)).setImageResource(item.iconRes);
        ((TextView) holder.itemView.findViewById(R.id.language_name)).setText(item.name);
        holder.itemView.setOnClickListener(v -> {
            // apply() updates the in-memory value at once, so the wrap below already reads the new
            // name.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("selLanguageName", item.name).apply();
            // Reads the stored name back into selectedLanguage and its code into language, which the
            // home screen uses on its next resume.
            LocaleContextWrapper.wrap(activity);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
