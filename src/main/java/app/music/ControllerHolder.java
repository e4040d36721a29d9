package app.music;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.jalnetor.ui.ClockSettingsFragment;
import app.screen.GestureController;
import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * The picked-photo clock (PhotoPick_clock, clock type "pic"): the chosen photo behind the time,
 * date, battery and memo, with its music and notification rows in musicPanel.
 */
public final class ControllerHolder extends Fragment {
    /**
     * Set in onCreateView. It is cleared in onDestroyView only while it still points at this
     * fragment.
     */
    public static ControllerHolder instance;

    public MusicPanel musicPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_controller_holder, container, false);
        // The object is not kept. It is built before the static BlockerPrefs reads below, as in
        // the other clocks.
        new BlockerPrefs(inflater.getContext());
        ((ImageView) view.findViewById(R.id.photo_image)).setImageBitmap(BitmapFactory.decodeFile(BlockerPrefs.getPhotImagePath()));
        ClockSettingsFragment.showClockTexts(view);
        // MusicPanel looks up its rows in this view, so it must be created after inflation.
        musicPanel = new MusicPanel(inflater.getContext(), view);
        // This clock has no media keys: only the playing title shows in its music row.
        view.findViewById(R.id.music_prev).setVisibility(View.GONE);
        view.findViewById(R.id.music_play).setVisibility(View.GONE);
        view.findViewById(R.id.music_next).setVisibility(View.GONE);
        // The lock-screen gestures (GestureController) close the screen showing this clock.
        GestureDetector gestures = new GestureDetector(inflater.getContext(), new GestureController(getActivity()));
        view.setOnTouchListener((touched, event) -> gestures.onTouchEvent(event));
        // instance is set before notifications are requested, so the returned list has a clock to
        // go on.
        instance = this;
        ClockSettingsFragment.requestNotifications(inflater.getContext(), "pic");
        return view;
    }

    @Override
    public void onDestroyView() {
        // A newer fragment may have replaced the reference before this view is destroyed; it keeps
        // its place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }
}
