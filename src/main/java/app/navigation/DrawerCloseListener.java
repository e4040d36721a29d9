/*
 * On the end of an animation, calls the stored drawer layout's b with the stored view and false,
 * then resets its scrim color.
 */
package app.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerCloseListener extends AnimatorListenerAdapter {

    public final Object layout;
    public final Object view;



    public DrawerCloseListener(DrawerLayout navigationView, View onDismissListener) {
        this.layout = navigationView;
        this.view = onDismissListener;
    }


    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Both fields are held as Object, so a wrong type fails with ClassCastException only here,
        // when the animation ends.
        DrawerLayout drawerLayout = (DrawerLayout) this.layout;
        drawerLayout.b((View) this.view, false);
        drawerLayout.setScrimColor(-1728053248);


    }
}
