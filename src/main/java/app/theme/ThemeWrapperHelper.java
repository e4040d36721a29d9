/*
 * Wraps a view's Context in a ContextThemeWrapper when the view's attributes or default style name
 * a wrapper style. The theme the view names is then laid over that wrapper so its attributes can
 * still be resolved.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeWrapperHelper {
    public static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme, 2130969951
    };
    public static final int[] STYLE_ATTRS = new int[] {
            2130969533
    };

    public static Context wrapWithStyle(Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray wrapperStyledAttrs = baseContext.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        // A 0 here means neither attrs nor the default style set the attribute.
        int wrapperStyleRes = wrapperStyledAttrs.getResourceId(0, 0);
        wrapperStyledAttrs.recycle();

        // When the base context is already a ContextThemeWrapper whose a field equals this style,
        // wrapping again is skipped, so repeated inflation does not stack wrappers.
        boolean alreadyWrapped = baseContext instanceof ContextThemeWrapper && ((ContextThemeWrapper) baseContext).a == wrapperStyleRes;

        if (wrapperStyleRes == 0 || alreadyWrapped) {
            // Already wrapped or we don't have a style to wrap with. Return early.
            return baseContext;
        }

        ContextThemeWrapper wrappedContext = new ContextThemeWrapper(baseContext, wrapperStyleRes);

        TypedArray a = baseContext.obtainStyledAttributes(attrs, THEME_ATTRS);
        // Index 0 is android:theme and index 1 is the second theme attribute. The first one found
        // wins. For example, host 0 and referred X resolves to X.
        int hostThemeRes = a.getResourceId(0, 0);
        int referredThemeRes = a.getResourceId(1, 0);
        a.recycle();
        int themeId = hostThemeRes != 0 ? hostThemeRes : referredThemeRes;

        if (themeId != 0) {
            // Apply the originally specified theme res to be able to get its theme attributes from the
            // wrapped context.
            wrappedContext.getTheme().applyStyle(themeId, true);
        }

        return wrappedContext;

    }
}
