/*
 * Handles two time sliders: type 0 sets a duration from a count of seconds, and every other value
 * sets a speed chosen by tick label. onSeeking turns the slider position into milliseconds in
 * value, and onStopTrackingTouch stores it under edgecornerTime or edgecornerSpeed. The edge
 * service restarts at touch start for the duration slider and after saving for the speed slider.
 */
package app.settings;

import android.content.SharedPreferences;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import app.util.DateFormatHelper;

public final class SliderTimeListener implements OnSeekChangeListener {
    public final int type;
    public final SettingsFragment fragment;
    public long value;

    public SliderTimeListener(SettingsFragment jalneTorFragment, int i) {
        this.type = i;
        this.fragment = jalneTorFragment;
    }

    @Override // com.warkiz.widget.OnSeekChangeListener
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        SettingsFragment jalneTorFragment = this.fragment;
        switch (this.type) {
            case 0: {
                jalneTorFragment.preferences.getClass();
                SharedPreferences.Editor editor = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).edit();
                editor.putLong("edgecornerTime", this.value);
                editor.apply();
                return;
            }
            default: {
                jalneTorFragment.preferences.getClass();
                SharedPreferences.Editor editor = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).edit();
                // Speed is saved before the restart below, so the service starts again after the
                // new speed has been written.
                editor.putLong("edgecornerSpeed", this.value);
                editor.apply();
                jalneTorFragment.restartEdgeService();
                return;
            }
        }
    }

    @Override // com.warkiz.widget.OnSeekChangeListener
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        // The speed slider does nothing at touch start, because its restart happens when the drag
        // ends.
        switch (this.type) {
            case 0:
                this.fragment.restartEdgeService();
                return;
            default:
                return;
        }
    }

    @Override // com.warkiz.widget.OnSeekChangeListener
    public final void onSeeking(SeekParams seekBarEvent) {
        switch (this.type) {
            case 0:
                int i = seekBarEvent.progress;
                this.fragment.getClass();
                // Progress counts whole seconds: a progress of 7 becomes 7000 ms. The product is
                // computed as an int and widened to long only when it is assigned.
                this.value = i * 1000;
                return;
            default:
                DateFormatHelper.logInt(new StringBuilder("onSeeking:      "), seekBarEvent.progress, "SeelBarrr");
                String str = seekBarEvent.tickText;
                str.getClass();
                // Labels map to periods Fast 1000, Medium 2000, Normal 3000 and Slow 5000 ms, and
                // any other label leaves value unchanged. A null label throws NullPointerException
                // at str.getClass() before the switch.
                switch (str) {
                    case "Medium":
                        this.value = 2000L;
                        return;
                    case "Normal":
                        this.value = 3000L;
                        return;
                    case "Fast":
                        this.value = 1000L;
                        return;
                    case "Slow":
                        this.value = 5000L;
                        return;
                    default:
                        return;
                }
        }
    }
}
