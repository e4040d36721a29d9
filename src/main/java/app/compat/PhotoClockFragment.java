/*
 * Shows the photo-clock screen. It decodes the stored photo (the preview image when IsFromView is
 * set, the applied one otherwise), draws the matching clock style over it through
 * ClockRowRenderer, and adds the shared date, battery and memo texts. It then wires the music
 * buttons and the lock-screen gestures, publishes itself as instance, and asks for the
 * notification list under the "photo" tag. The music and notification fields stay empty here; they
 * are filled while instance points to this fragment, and onDestroyView clears instance only if it
 * still refers to this fragment.
 */
package app.compat;

import android.app.Fragment;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.clock.ClockRowRenderer;
import app.jalnetor.ui.ClockSettingsFragment;
import app.screen.GestureController;
import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * The photo clock: the photo saved by ResizetPhotoActivity (view.jpg for its preview, apply.jpg
 * once applied) under the clock style photoClockNumber, with the date, battery, memo, music and
 * notification rows of the lock screen.
 */
public final class PhotoClockFragment extends Fragment {
    /**
     * Assigned only after every view field is found, so anything reaching the fragment through
     * instance sees them set.
     */
    public static PhotoClockFragment instance;

    public BlockerPrefs prefs;
    public ArrayList modelList;
    public View musicLayout;
    public TextView musicTitleView;
    public View playPauseButton;
    public GridView notificationListView;
    public TextView notificationLabel;

    /**
     * Forwards to ClockSettingsFragment, which sends a key-down and a key-up for keyCode to the
     * active media session.
     */
    public static void sendMediaKey(Context context, int keyCode) {
        ClockSettingsFragment.sendMediaKey(context, keyCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_clock, container, false);
        prefs = new BlockerPrefs(inflater.getContext());
        boolean fromView = BlockerPrefs.prefs.getBoolean("IsFromView", false);
        // IsFromView picks the preview image, getViewImagePath; when it is false or unset, the
        // applied photo from getPhotImagePath is used.
        String path = fromView ? BlockerPrefs.getViewImagePath() : BlockerPrefs.getPhotImagePath();
        ((ImageView) view.findViewById(R.id.photo_image)).setImageBitmap(BitmapFactory.decodeFile(path));
        // The preview (PhotoPreviewActivity) shows the style being edited, the lock screen the
        // applied one.
        new ClockRowRenderer().showClock(fromView ? BlockerPrefs.prefs.getInt("photoViewClockNumber", 1)
                : BlockerPrefs.getPhotoClockNumber(), inflater.getContext(),
                (LinearLayout) view.findViewById(R.id.photo_clock_container));
        ClockSettingsFragment.showClockTexts(view);
        musicLayout = view.findViewById(R.id.music_layout);
        musicTitleView = view.findViewById(R.id.music_title);
        playPauseButton = view.findViewById(R.id.music_play);
        notificationListView = view.findViewById(R.id.notification_list);
        notificationLabel = view.findViewById(R.id.notification_label);
        // The three buttons share one listener class; kinds 0, 1 and 2 match the next, previous
        // and play/pause views they are attached to.
        view.findViewById(R.id.music_next).setOnClickListener(new MediaKeyClickListener(this, 0));
        view.findViewById(R.id.music_prev).setOnClickListener(new MediaKeyClickListener(this, 1));
        playPauseButton.setOnClickListener(new MediaKeyClickListener(this, 2));
        // The lock-screen gestures (GestureController) close the screen showing this clock.
        GestureDetector gestures = new GestureDetector(inflater.getContext(), new GestureController(getActivity()));
        // The touch listener returns the detector's result, so the view consumes a touch only when
        // GestureController handles it.
        view.setOnTouchListener((touched, event) -> gestures.onTouchEvent(event));
        instance = this;
        // Called after instance is set; it marks "photo" as the active clock for the notification
        // listener's reply.
        ClockSettingsFragment.requestNotifications(inflater.getContext(), "photo");
        return view;
    }

    @Override
    public void onDestroyView() {
        // The check keeps a newer PhotoClockFragment that has already replaced instance from being
        // cleared by an older one that is being destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }
}
