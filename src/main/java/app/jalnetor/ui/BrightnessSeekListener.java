/*
 * Seek bar listener shared by two screens, with mode choosing the activity type the stored
 * Activity is cast to. Mode 0 drives screen brightness on CustomizeAnalogClockActivity: each
 * progress change updates the brightness field and percentage label, and releasing the thumb
 * writes the value to system settings and the window. Any other mode updates the font values and
 * label on NoteTextActivity. If the mode does not match the activity's real class, the first cast
 * throws ClassCastException.
 */
package app.jalnetor.ui;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NoteTextActivity;

public final /* synthetic */ class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Activity activity;

    public /* synthetic */ BrightnessSeekListener(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.mode;
        Activity activity = this.activity;
        switch (i2) {
            case 0:
                // Progress at or below 20 is held at 20, so this path never stores a brightness
                // under 20.
                if (i <= 20) {
                    ((CustomizeAnalogClockActivity) activity).brightness = 20;
                } else {
                    ((CustomizeAnalogClockActivity) activity).brightness = i;
                }
                CustomizeAnalogClockActivity customizeAnalogClockActivity = (CustomizeAnalogClockActivity) activity;
                // Converts to a truncated whole percentage: progress 10 is held at 20, giving
                // 20/255 ≈ 0.078 and "7 %"; progress 128 gives 0.502 and "50 %".
                float f = customizeAnalogClockActivity.brightness / 255.0f;
                customizeAnalogClockActivity.brightnessPercent = (int) (f * 100.0f);
                customizeAnalogClockActivity.brightnessText.setText(customizeAnalogClockActivity.brightnessPercent + " %");
                break;
            default:
                // As in mode 0, progress at or below 20 is stored as 20 in fontStep.
                if (i <= 20) {
                    ((NoteTextActivity) activity).fontStep = 20;
                } else {
                    ((NoteTextActivity) activity).fontStep = i;
                }
                NoteTextActivity noteTextActivity = (NoteTextActivity) activity;
                int i3 = noteTextActivity.fontStep;
                noteTextActivity.fontSize = i;
                noteTextActivity.sizeValueText.setText(noteTextActivity.fontSize + " %");
                break;
        }
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override  // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only mode 0 acts on release; the font mode keeps the values set in onProgressChanged.
        switch (this.mode) {
            case 0:
                CustomizeAnalogClockActivity customizeAnalogClockActivity = (CustomizeAnalogClockActivity) this.activity;
                // The system setting and the window are written only when the thumb is released,
                // not on every progress step, using the clamped brightness value.
                Settings.System.putInt(customizeAnalogClockActivity.resolver, "screen_brightness", customizeAnalogClockActivity.brightness);
                WindowManager.LayoutParams attributes = customizeAnalogClockActivity.window.getAttributes();
                // The window takes brightness as a fraction of 255, so 128 becomes about 0.502 and
                // applies to this window at once.
                attributes.screenBrightness = customizeAnalogClockActivity.brightness / 255.0f;
                customizeAnalogClockActivity.window.setAttributes(attributes);
                break;
        }
    }
}
