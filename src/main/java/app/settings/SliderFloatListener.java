/*
 * Handles two sliders on the settings screen: type 0 is opacity and every other value is the
 * corner radius. While the thumb moves, onSeeking posts a BlockerPrefs event on the default
 * EventBus and keeps the latest position in value, and when the drag ends onStopTrackingTouch
 * saves that value to preferences. A touch start restarts the edge service for both types. Because
 * value links the calls, a drag that ends with no onSeeking call saves the previous drag's value,
 * or 0 the first time.
 */
package app.settings;

import android.content.SharedPreferences;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public final class SliderFloatListener implements OnSeekChangeListener {
    public final int type;
    public final SettingsFragment fragment;
    public float value;

    public SliderFloatListener(SettingsFragment jalneTorFragment, int i) {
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
                editor.putFloat("edgecornerOpacity", this.value);
                editor.apply();
                return;
            }
            default: {
                jalneTorFragment.preferences.getClass();
                SharedPreferences.Editor editor = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).edit();
                // The radius is stored 20 below the slider reading: a reading of 35.5 is saved as
                // 15.5, so readers of edgecornerRadius get the shifted number.
                editor.putFloat("edgecornerRadius", this.value - 20.0f);
                editor.apply();
                return;
            }
        }
    }

    @Override // com.warkiz.widget.OnSeekChangeListener
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        SettingsFragment jalneTorFragment = this.fragment;
        switch (this.type) {
            case 0:
                jalneTorFragment.restartEdgeService();
                return;
            default:
                jalneTorFragment.restartEdgeService();
                return;
        }
    }

    @Override // com.warkiz.widget.OnSeekChangeListener
    public final void onSeeking(SeekParams seekBarEvent) {
        switch (this.type) {
            case 0:
                Log.i("12321311", "   ddddddd  " + seekBarEvent.progress);
                EventBus.getDefault().post(new BlockerPrefs());
                // Opacity keeps the whole-number progress, while the radius branch keeps
                // progressFloat, so only the radius keeps a fractional part.
                this.value = (float) seekBarEvent.progress;
                return;
            default:
                int i = seekBarEvent.progress;
                EventBus.getDefault().post(new BlockerPrefs());
                this.value = (float) seekBarEvent.progressFloat;
                return;
        }
    }
}
