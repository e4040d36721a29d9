/*
 * Click handler for two on/off switches of the clock preview screen, chosen by mode: mode 0 flips
 * ClockDefaults.showTextPanel and any other mode flips ClockDefaults.showPreview. Each click flips
 * the shared static flag, swaps the switch background between the on and off drawables and shows
 * or hides the matching view, so flag and view agree only while nothing else changes either.
 */
package clockface;

import app.settings.ClockPreviewController;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class ToggleListener implements View.OnClickListener {
    public final int mode;
    public final ClockPreviewController controller;

    public ToggleListener(ClockPreviewController clockPreviewController, int i) {
        this.mode = i;
        this.controller = clockPreviewController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ClockPreviewController clockPreviewController = this.controller;
        switch (i) {
            case 0:
                // The current flag decides the direction, e.g. true hides the panel (visibility 8
                // is GONE) and leaves the flag false; the next click restores it with 0, VISIBLE.
                if (ClockDefaults.showTextPanel) {
                    ClockDefaults.showTextPanel = false;
                    ((RelativeLayout) clockPreviewController.textToggle).setBackgroundResource(R.drawable.toggle_off_bg);
                    ((RelativeLayout) clockPreviewController.textPanel).setVisibility(8);
                    // Each branch breaks, so mode 0 never falls through into the preview switch
                    // below.
                    break;
                } else {
                    ClockDefaults.showTextPanel = true;
                    ((RelativeLayout) clockPreviewController.textToggle).setBackgroundResource(R.drawable.toggle_on_bg);
                    ((RelativeLayout) clockPreviewController.textPanel).setVisibility(0);
                    break;
                }
            default:
                if (ClockDefaults.showPreview) {
                    ClockDefaults.showPreview = false;
                    ((RelativeLayout) clockPreviewController.previewToggle).setBackgroundResource(R.drawable.toggle_off_bg);
                    ((TextView) clockPreviewController.previewText).setVisibility(8);
                    break;
                } else {
                    ClockDefaults.showPreview = true;
                    ((RelativeLayout) clockPreviewController.previewToggle).setBackgroundResource(R.drawable.toggle_on_bg);
                    ((TextView) clockPreviewController.previewText).setVisibility(0);
                    break;
                }
        }
    }
}
