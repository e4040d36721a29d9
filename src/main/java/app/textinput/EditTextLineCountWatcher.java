/*
 * After each edit, passes the text to the TextInputLayout's own update methods and then tracks the
 * EditText's line count. When the count drops, the minimum height is set back to layout.v0 if it
 * currently differs.
 */
package app.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextLineCountWatcher implements TextWatcher {
    public final TextInputLayout textInputLayout;
    public final EditText editText;
    public int lastLineCount;

    public EditTextLineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.textInputLayout = textInputLayout;
        this.editText = editText;
        // The count starts from the value at construction, so the first edit is compared with the
        // initial layout.
        lastLineCount = editText.getLineCount();
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextInputLayout layout = textInputLayout;
        layout.u(!layout.C0, false);
        if (layout.m)
            layout.n(s);
        if (layout.u)
            layout.v(s);
        EditText editText = this.editText;
        int lines = editText.getLineCount();
        int previousLines = lastLineCount;

        if (lines != previousLines) {
            int defaultMinHeight = layout.v0;
            // Example: going from 3 lines to 2 with a minimum height other than v0 resets it;
            // going from 2 lines to 3 only records the new count.
            if (lines < previousLines && editText.getMinimumHeight() != defaultMinHeight) {
                editText.setMinimumHeight(defaultMinHeight);
            }
            lastLineCount = lines;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }
}
