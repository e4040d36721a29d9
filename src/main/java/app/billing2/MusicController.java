/*
 * Keeps a lazily created process-wide MusicController that holds at most one MediaPlayer, and
 * tears that player down on release.
 */
package app.billing2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public final class MusicController {
    public static final Companion defaultSpec = new Companion();
    public static volatile MusicController instance;
    public MediaPlayer player;

    /**
     * Stops, resets and releases the player, then nulls the field so a repeated call does nothing.
     */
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

    /** Hands out the one MusicController that plays the alarm ringtones. */
    public static final class Companion {
        public final MusicController getInstance(Context context) {
            // Locking on the class makes concurrent first calls share one instance, and the
            // volatile field makes it visible to other threads.
            synchronized (MusicController.class) {
                if (instance == null) {
                    instance = new MusicController();
                }
                return instance;
            }
        }
    }
}
