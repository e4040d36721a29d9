package app.billing2;

import android.media.MediaPlayer;
import android.util.Log;

import helpers.FontHelper;

public final class MusicController {
    public static final FontHelper defaultSpec = new FontHelper(28, 0);
    public static volatile MusicController instance;
    public MediaPlayer player;

    public final void release() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            this.player = null;
            Log.d("MusicControl", "Music stopped");
        }
    }
}
