package app.viewstate;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * The OK button of an edge-colour picker: receives the colour that was picked.
 */
public interface ViewStateListener extends ColorPickerClickListener {
    void setEdgeColor(int color);

    @Override
    default void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors) {
        // Only the last selected colour is passed on. allColors is not forwarded.
        setEdgeColor(lastSelectedColor);
    }
}
