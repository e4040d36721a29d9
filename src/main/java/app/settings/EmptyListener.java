package app.settings;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * The colour pickers' selection listener: a tap on the wheel only moves the selection, and the
 * colour is taken when OK is pressed.
 */
public final class EmptyListener implements OnColorSelectedListener {
    @Override
    public final void onColorSelected(int selectedColor) {
    }
}
