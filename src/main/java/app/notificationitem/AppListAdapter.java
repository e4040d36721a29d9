/*
 * Turns a list of AppEntry objects into rows of the exclude-app layout. Each row shows the entry's
 * icon tinted white, or no icon for this app's own package. The list is held by reference and read
 * on each getCount and getView call, and item ids are just positions.
 */
package app.notificationitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.caldato.picture.always.display.edge.light.notifty.R;

public final class AppListAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {

        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {

        return (long) i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Each call inflates its own row from item_exclude_applist, and the view argument is
        // replaced before use.
        view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_exclude_applist, null);
        String packageName = ((AppEntry) this.items.get(position)).packageName;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivIcon);
        // The app's own entry is shown without an icon
        if (packageName.equals(this.context.getPackageName())) {
            imageView.setVisibility(View.GONE);

        } else {
            try {
                Bitmap bitmap;

                // A null icon, or bytes BitmapFactory cannot decode (it then returns null), leave
                // the ImageView as the layout defines it.
                if (((AppEntry) this.items.get(position)).icon != null) {
                    bitmap = BitmapFactory.decodeByteArray(((AppEntry) this.items.get(position)).icon, 0, ((AppEntry) this.items.get(position)).icon.length);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        // -1 is opaque white, and SRC_ATOP draws it only over the icon's own
                        // pixels, so the icon shows as a white silhouette with its transparent
                        // areas kept.
                        imageView.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } catch (Exception exception) {
                // A failure while decoding or setting the bitmap is only logged, and the row is
                // still returned.
                exception.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it are what getCount and
     * getView read.
     */
    public AppListAdapter(Context context, ArrayList applicationInfos) {
        this.items = applicationInfos;
        this.context = context;
    }
}
