package databinding;

import android.view.View;

/**
 * androidx.viewbinding.ViewBindings.findChildViewById under the short name and argument order the
 * purchase screen's binding code calls it by.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View a(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
