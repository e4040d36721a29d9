/*
 * End-icon delegate that masks an EditText's password text and reports whether that text is
 * visible. It keeps the current EditText, set through setEditText, and gives its host a fixed
 * content description, a click listener and an icon id. A nonzero custom icon id passed to the
 * constructor replaces the default icon.
 */
package app.textinput;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.nativeAds.ActionClickListener;

public final class PasswordVisibilityToggle extends EndIconDelegate {
    public int endIconResId = 2131231113;
    @Nullable public EditText editText;
    public final ActionClickListener clickListener = new ActionClickListener(this, 4);

    public PasswordVisibilityToggle(@NonNull TextInputLayoutHost host, int customIconResId) {
        super(host);
        // Zero means no custom icon, so the default id is kept.
        if (customIconResId != 0) endIconResId = customIconResId;
    }

    @Override
    public void refreshEndIcon() {
        refreshIconState();
    }

    @Override
    public boolean isIconEnabled() {
        return true;
    }

    @Override
    public int getIconResId() {
        return endIconResId;
    }

    @Override
    @Nullable
    public View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public boolean isPasswordVisible() {
        TextView editText = this.editText;
        // A null EditText counts as visible, as does any transformation method other than
        // PasswordTransformationMethod.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public int getContentDescriptionRes() {
        return 2132017562;
    }

    @Override
    public void setEditText(@NonNull EditText newEditText) {
        editText = newEditText;
        // The icon state is refreshed at once so that it matches the new EditText.
        refreshIconState();
    }

    @Override
    public void maskPasswordInputIfNeeded() {
        TextView editText = this.editText;
        if (editText != null) {
            // numeric, text, visible and web password input types
            if (editText.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    || editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    || editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    || editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void maskPassword() {
        EditText editText = this.editText;
        // Unlike maskPasswordInputIfNeeded, this masks regardless of input type; a null EditText
        // is skipped.
        if (editText != null) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
