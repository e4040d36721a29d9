/*
 * Turns seek bar movement into clock sizes for the analog or digital positioning screen, chosen by
 * mode. Mode 0 treats the activity as PositionAnalogClockActivity and any other value as
 * PositionDigitalClockActivity; a wrong pairing throws ClassCastException on the first event.
 * While the thumb moves, onProgressChanged maps the percentage to pixel sizes from dimension
 * resources and stores them, with the progress, on the activity and the label. Only on release
 * does onStopTrackingTouch copy values into static ClockDefaults fields and ask the activity to
 * redraw.
 */
package talvavex;

import clockface.ClockDefaults;

import android.app.Activity;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionDigitalClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class ClockSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Held as a plain Activity and cast on each event according to mode.
     */
    public final Activity activity;
    /**
     * Shows the latest progress followed by " %".
     */
    public final TextView progressLabel;
    /**
     * 0 selects analog handling; every other value selects digital.
     */
    public final int mode;

    public ClockSizeSeekListener(Activity activity, TextView textView, int i) {
        this.mode = i;
        this.activity = activity;
        this.progressLabel = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.mode;
        TextView textView = this.progressLabel;
        Activity activity = this.activity;
        switch (i2) {
            case 0:
                StringBuilder sb = new StringBuilder(" progress  = ");
                sb.append(i);
                Log.i("iaminfg", sb.toString());
                // Progress falls into nine bands tested from the bottom: 0–20, then 21–30 and so
                // on in steps of ten up to 81–90, then everything above 90. Each band sets both
                // the clock size and its maximum size. For example, 45 fails the first three tests
                // and matches i <= 50, giving clock_analog_size and analog_max_step_4.
                if (i <= 20) {
                    PositionAnalogClockActivity positionAnalogClockActivity = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity.clockSize = positionAnalogClockActivity.getResources().getDimensionPixelSize(R.dimen.analog_size_step_1);
                    positionAnalogClockActivity.maxClockSize = positionAnalogClockActivity.getResources().getDimensionPixelSize(R.dimen.clock_theme_size);
                } else if (i <= 30) {
                    PositionAnalogClockActivity positionAnalogClockActivity2 = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity2.clockSize = positionAnalogClockActivity2.getResources().getDimensionPixelSize(R.dimen.analog_size_step_2);
                    positionAnalogClockActivity2.maxClockSize = positionAnalogClockActivity2.getResources().getDimensionPixelSize(R.dimen.analog_max_step_2);
                } else if (i <= 40) {
                    PositionAnalogClockActivity positionAnalogClockActivity3 = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity3.clockSize = positionAnalogClockActivity3.getResources().getDimensionPixelSize(R.dimen.analog_size_step_3);
                    positionAnalogClockActivity3.maxClockSize = positionAnalogClockActivity3.getResources().getDimensionPixelSize(R.dimen.analog_max_step_3);
                } else if (i <= 50) {
                    PositionAnalogClockActivity positionAnalogClockActivity4 = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity4.clockSize = positionAnalogClockActivity4.getResources().getDimensionPixelSize(R.dimen.clock_analog_size);
                    positionAnalogClockActivity4.maxClockSize = positionAnalogClockActivity4.getResources().getDimensionPixelSize(R.dimen.analog_max_step_4);
                } else if (i <= 60) {
                    PositionAnalogClockActivity positionAnalogClockActivity5 = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity5.clockSize = positionAnalogClockActivity5.getResources().getDimensionPixelSize(R.dimen.analog_size_step_5);
                    positionAnalogClockActivity5.maxClockSize = positionAnalogClockActivity5.getResources().getDimensionPixelSize(R.dimen.analog_max_step_5);
                } else if (i <= 70) {
                    PositionAnalogClockActivity positionAnalogClockActivity6 = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity6.clockSize = positionAnalogClockActivity6.getResources().getDimensionPixelSize(R.dimen.analog_size_step_6);
                    positionAnalogClockActivity6.maxClockSize = positionAnalogClockActivity6.getResources().getDimensionPixelSize(R.dimen.analog_max_step_6);
                } else if (i <= 80) {
                    PositionAnalogClockActivity positionAnalogClockActivity7 = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity7.clockSize = positionAnalogClockActivity7.getResources().getDimensionPixelSize(R.dimen.analog_size_step_7);
                    positionAnalogClockActivity7.maxClockSize = positionAnalogClockActivity7.getResources().getDimensionPixelSize(R.dimen.analog_max_step_7);
                } else if (i <= 90) {
                    PositionAnalogClockActivity positionAnalogClockActivity8 = (PositionAnalogClockActivity) activity;
                    // The bands 81–90 and above 90 take their clock size from
                    // clock_minutes_text_size and clock_size_offset. The digital bands below also
                    // use these dimensions, so editing either one changes both screens.
                    positionAnalogClockActivity8.clockSize = positionAnalogClockActivity8.getResources().getDimensionPixelSize(R.dimen.clock_minutes_text_size);
                    positionAnalogClockActivity8.maxClockSize = positionAnalogClockActivity8.getResources().getDimensionPixelSize(R.dimen.analog_max_step_8);
                } else {
                    PositionAnalogClockActivity positionAnalogClockActivity9 = (PositionAnalogClockActivity) activity;
                    positionAnalogClockActivity9.clockSize = positionAnalogClockActivity9.getResources().getDimensionPixelSize(R.dimen.clock_size_offset);
                    positionAnalogClockActivity9.maxClockSize = positionAnalogClockActivity9.getResources().getDimensionPixelSize(R.dimen.analog_max_step_9);
                }
                PositionAnalogClockActivity positionAnalogClockActivity10 = (PositionAnalogClockActivity) activity;
                // The raw progress is stored on the activity and shown as text, so 45 becomes "45
                // %". Nothing is redrawn at this point.
                positionAnalogClockActivity10.progress = i;
                TextView textView2 = this.progressLabel;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(positionAnalogClockActivity10.progress);
                sb2.append(" %");
                textView2.setText(sb2.toString());
                return;
            default:
                StringBuilder sb3 = new StringBuilder(" progress  = ");
                sb3.append(i);
                Log.i("iaminfg", sb3.toString());
                // The digital bands use the same thresholds but set only clockSize, with no
                // maximum size.
                if (i <= 20) {
                    PositionDigitalClockActivity positionDigitalClockActivity = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity.clockSize = positionDigitalClockActivity.getResources().getDimensionPixelSize(R.dimen.clock_spacing);
                } else if (i <= 30) {
                    PositionDigitalClockActivity positionDigitalClockActivity2 = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity2.clockSize = positionDigitalClockActivity2.getResources().getDimensionPixelSize(R.dimen.digital_size_step_2);
                } else if (i <= 40) {
                    PositionDigitalClockActivity positionDigitalClockActivity3 = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity3.clockSize = positionDigitalClockActivity3.getResources().getDimensionPixelSize(R.dimen.digital_size_step_3);
                } else if (i <= 50) {
                    PositionDigitalClockActivity positionDigitalClockActivity4 = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity4.clockSize = positionDigitalClockActivity4.getResources().getDimensionPixelSize(R.dimen.clock_size_offset);
                } else if (i <= 60) {
                    PositionDigitalClockActivity positionDigitalClockActivity5 = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity5.clockSize = positionDigitalClockActivity5.getResources().getDimensionPixelSize(R.dimen.digital_size_step_5);
                } else if (i <= 70) {
                    PositionDigitalClockActivity positionDigitalClockActivity6 = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity6.clockSize = positionDigitalClockActivity6.getResources().getDimensionPixelSize(R.dimen.digital_size_step_6);
                } else if (i <= 80) {
                    PositionDigitalClockActivity positionDigitalClockActivity7 = (PositionDigitalClockActivity) activity;
                    // Progress from 71 through 90 resolves to the same clock_minutes_text_size
                    // dimension, so those two bands give one size.
                    positionDigitalClockActivity7.clockSize = positionDigitalClockActivity7.getResources().getDimensionPixelSize(R.dimen.clock_minutes_text_size);
                } else if (i <= 90) {
                    PositionDigitalClockActivity positionDigitalClockActivity8 = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity8.clockSize = positionDigitalClockActivity8.getResources().getDimensionPixelSize(R.dimen.clock_minutes_text_size);
                } else {
                    PositionDigitalClockActivity positionDigitalClockActivity9 = (PositionDigitalClockActivity) activity;
                    positionDigitalClockActivity9.clockSize = positionDigitalClockActivity9.getResources().getDimensionPixelSize(R.dimen.digital_size_step_9);
                }
                PositionDigitalClockActivity positionDigitalClockActivity10 = (PositionDigitalClockActivity) activity;
                // As in the analog branch, the progress is recorded and labelled without a redraw.
                positionDigitalClockActivity10.progress = i;
                TextView textView3 = this.progressLabel;
                StringBuilder sb4 = new StringBuilder();
                sb4.append(positionDigitalClockActivity10.progress);
                sb4.append(" %");
                textView3.setText(sb4.toString());
                return;
        }
    }

    /**
     * Nothing happens when a drag starts; all work is done on change and on release.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder(" onStopTrackingTouch  = ");
                sb.append(seekBar.getProgress());
                Log.i("iaminfg", sb.toString());
                // The analog branch stores the raw progress, not a pixel size, in
                // ClockDefaults.cornerRadius and then calls drawClock on the activity.
                ClockDefaults.cornerRadius = seekBar.getProgress();
                PositionAnalogClockActivity positionAnalogClockActivity = (PositionAnalogClockActivity) activity;
                int defaultFlag = PositionAnalogClockActivity.DEFAULT_MODE;
                positionAnalogClockActivity.drawClock();
                return;
            default:
                PositionDigitalClockActivity positionDigitalClockActivity = (PositionDigitalClockActivity) activity;
                // clockSize is whatever the last onProgressChanged call chose. A release with no
                // progress change therefore reuses the earlier size.
                ClockDefaults.handWidth = positionDigitalClockActivity.clockSize;
                StringBuilder sb2 = new StringBuilder(" onStopTrackingTouch  = ");
                sb2.append(seekBar.getProgress());
                sb2.append("   ConstantsAll.digiClockSize = ");
                sb2.append(ClockDefaults.handWidth);
                Log.i("iaminfg", sb2.toString());
                // handLength gets the raw percentage, whereas handWidth above holds a pixel size;
                // both are assigned before applyStyle is called.
                ClockDefaults.handLength = seekBar.getProgress();
                positionDigitalClockActivity.applyStyle();
                return;
        }
    }
}
