/*
 * Parses the whole field text as a color each time it changes, then pushes the result into the
 * ColorPickerView and refreshes and redraws it. The before and after hooks do nothing.
 */
package app.colorpicker;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class HexColorWatcher implements TextWatcher {

    public final ColorPickerView target;

    public HexColorWatcher(ColorPickerView target) {
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Color.parseColor throws on partial input such as "#12", so half-typed text goes to
            // the catch below and leaves the view unchanged.
            int color = Color.parseColor(s.toString());
            target.setColorInternal(color, false);
            target.refreshDisplay();
            target.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
