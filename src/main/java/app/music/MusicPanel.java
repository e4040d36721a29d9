/*
 * Looks up four views once, inside the clock layout passed to the constructor, and keeps them with
 * the context and a BlockerPrefs built from it. The fields are public, so other classes such as
 * GridItemClickListener write into these views directly.
 */
package app.music;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * The music title and notification rows of the picked-photo clock, which NotificationLoadTask
 * fills while that clock is shown.
 */
public final class MusicPanel {
    public final Context context;
    public final BlockerPrefs prefs;
    /**
     * The constructor leaves this null. The list has no element type, so readers must cast what
     * they take from it.
     */
    public ArrayList modelList;
    public final View musicLayout;
    public final TextView musicTitleView;
    public final GridView notificationListView;
    public final TextView notificationLabel;

    public MusicPanel(Context context, View view) {
        this.context = context;
        this.prefs = new BlockerPrefs(context);
        this.musicLayout = view.findViewById(R.id.music_layout);
        this.musicTitleView = view.findViewById(R.id.music_title);
        this.notificationListView = view.findViewById(R.id.notification_list);
        this.notificationLabel = view.findViewById(R.id.notification_label);
    }
}
