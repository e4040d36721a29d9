// Stand-in for com.warkiz.widget.SeekParams (warkiz IndicatorSeekBar, not served): one seek step.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    // the label of the tick the thumb is on, or null when the bar has no tick labels
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
