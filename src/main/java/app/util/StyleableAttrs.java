package app.util;

import com.caldato.picture.always.display.edge.light.notifty.R;

/**
 * The attribute sets of the app's custom views, in the index order their constructors read.
 */
public final class StyleableAttrs {
    public static final int[] ACHIEVEMENT_VIEW = R.styleable.nextAppAchievementView;
    public static final int[] rotateLayout = R.styleable.RotateLayout;
}
