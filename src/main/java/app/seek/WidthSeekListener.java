package app.seek;

import android.content.SharedPreferences;

import app.settings.BlockerPrefs2;
import app.settings.SettingsFragment;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * The width bar: keeps the value during a drag, then stores it as edgecornerWidth and restarts the
 * edge light with it.
 */
public final class WidthSeekListener implements OnSeekChangeListener {
    public SettingsFragment fragment;
    public int value;

    @Override
    public final void onSeeking(SeekParams seekParams) {
        // Nothing is written during a drag. Until onSeeking runs, value is 0, and a release stores
        // that.
        this.value = seekParams.progress;
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        SharedPreferences.Editor editor = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).edit();
        editor.putInt("edgecornerWidth", this.value);
        // apply updates the in-memory preferences at once, so the restart below reads the new
        // width in this process.
        editor.apply();
        this.fragment.restartEdgeService();
    }
}
