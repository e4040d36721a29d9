package app.settings;

import app.colorpicker.ColorPickerListener;

/**
 * Declares no members, so it compiles only while ColorPickerListener requires none.
 */
public final class EmptyListener implements ColorPickerListener {
}
