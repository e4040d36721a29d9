/*
 * Reacts to drawer events only for its own NavigationView and ignores any other drawer in the same
 * layout. b posts an ActionRunnable built from the view's ScrimHolder and 17, to run later on the
 * view's message queue. c passes the holder's c value to its ScrimAnimator when one exists. Then,
 * if t is set and s is nonzero, it clears s and calls g with the view's current size.
 */
package app.navigation;

import app.scrim.ScrimAnimator;
import app.scrim.ScrimHolder;

import androidx.constraintlayout.helper.widget.ActionRunnable;
import androidx.drawerlayout.widget.DrawerLayout;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final NavigationView navView;

    public NavigationDrawerListener(NavigationView navView) {
        this.navView = navView;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener,
    // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void b(View view) {
        NavigationView navView = NavigationDrawerListener.this.navView;
        if (view == navView) {
            ScrimHolder scrimHolder = navView.x;
            // Fails at once if the holder is null, rather than later inside the posted runnable.
            Objects.requireNonNull(scrimHolder);
            view.post(new ActionRunnable(scrimHolder, 17));
        }
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener,
    // androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void c(View view) {
        NavigationView navView = NavigationDrawerListener.this.navView;
        if (view == navView) {
            ScrimHolder scrimHolder = navView.x;
            ScrimAnimator scrimAnimator = scrimHolder.a;
            if (scrimAnimator != null) {
                scrimAnimator.c(scrimHolder.c);
            }
            if (navView.t && navView.s != 0) {
                navView.s = 0;
                navView.g(navView.getWidth(), navView.getHeight());
            }
        }
    }
}
