/*
 * One click listener serves three media buttons, chosen by type: 0 sends next, 1 sends previous,
 * and any other value toggles play and pause. Each click checks AudioManager.isMusicActive at that
 * moment and passes the key code to PhotoClockFragment.sendMediaKey.
 */
package app.compat;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class MediaKeyClickListener implements View.OnClickListener {
    public final int type;
    public final PhotoClockFragment fragment;

    public MediaKeyClickListener(PhotoClockFragment photoClockFragment, int typ) {
        this.type = typ;
        this.fragment = photoClockFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // Next is sent only while music is playing; otherwise the click does nothing, and
                // previous works the same way.
                if (((AudioManager) this.fragment.getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                    PhotoClockFragment.sendMediaKey(this.fragment.getActivity(), KeyEvent.KEYCODE_MEDIA_NEXT);
                }
                return;
            }
            case 1: {
                if (((AudioManager) this.fragment.getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                    PhotoClockFragment.sendMediaKey(this.fragment.getActivity(), KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                }
                return;
            }
            default: {
                // Whether music is playing decides the key. After play is sent the button shows
                // the pause image, and after pause it shows the play image.
                if (!((AudioManager) this.fragment.getActivity().getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {
                    PhotoClockFragment.sendMediaKey(this.fragment.getActivity(), KeyEvent.KEYCODE_MEDIA_PLAY);
                    this.fragment.playPauseButton.setBackgroundResource(R.drawable.btn_pause);
                } else {
                    PhotoClockFragment.sendMediaKey(this.fragment.getActivity(), KeyEvent.KEYCODE_MEDIA_PAUSE);
                    this.fragment.playPauseButton.setBackgroundResource(R.drawable.btn_play);
                }
                return;
            }
        }

    }
}
