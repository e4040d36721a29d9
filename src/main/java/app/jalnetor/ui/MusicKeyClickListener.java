/*
 * Sends media key events through ClockSettingsFragment.sendMediaKey, chosen by the mode and by
 * whether music is playing right now. Modes 0 and 1 each send one fixed key only while audio is
 * active and do nothing otherwise. Any other mode acts as a play/pause toggle.
 */
package app.jalnetor.ui;

import android.media.AudioManager;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.R;

public final class MusicKeyClickListener implements View.OnClickListener {

    public final int mode;
    public final ClockSettingsFragment settingsFragment;

    public MusicKeyClickListener(ClockSettingsFragment settingsFragment, int mode) {
        this.mode = mode;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        ClockSettingsFragment fm = settingsFragment;
        switch (mode) {
            case 0:
                if (((AudioManager) fm.getActivity().getSystemService("audio")).isMusicActive()) {
                    ClockSettingsFragment.sendMediaKey(fm.getActivity(), 87);
                    return;
                }
                return;
            case 1:
                if (((AudioManager) fm.getActivity().getSystemService("audio")).isMusicActive()) {
                    ClockSettingsFragment.sendMediaKey(fm.getActivity(), 88);
                    return;
                }
                return;
            default:
                // While music plays it sends one code and shows the play drawable; otherwise it
                // sends the other code and shows the pause drawable, so the icon offers the
                // opposite action.
                if (((AudioManager) fm.getActivity().getSystemService("audio")).isMusicActive()) {
                    ClockSettingsFragment.sendMediaKey(fm.getActivity(), 127);
                    fm.playPauseButton.setBackgroundResource(R.drawable.btn_play);
                } else {
                    ClockSettingsFragment.sendMediaKey(fm.getActivity(), 126);
                    fm.playPauseButton.setBackgroundResource(R.drawable.btn_pause);
                }
        }
    }
}
