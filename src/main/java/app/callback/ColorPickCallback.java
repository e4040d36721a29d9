/*
 * Applies a colour chosen in the second colour picker. It stores the colour as edgecornerColor2 in
 * BlockerPrefrences, tints the fragment's colorTwoView, and restarts RoundCornerService.
 */
package app.callback;

import android.content.Intent;
import android.content.SharedPreferences;

import app.settings.BlockerPrefs2;
import app.settings.SettingsFragment;
import app.viewstate.ViewStateListener;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;

/**
 * The second colour picker's OK (kind 24): stores edgecornerColor2, tints colorTwoView and restarts
 * the edge light, as NotificationFilter kind 21 does for the first colour.
 */
public final class ColorPickCallback implements ViewStateListener {
    public final Object target;
    public final int kind;

    public ColorPickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void setEdgeColor(int color) {
        // target must be a SettingsFragment, or the cast throws ClassCastException.
        SettingsFragment fragment = (SettingsFragment) this.target;
        SharedPreferences.Editor edit = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).edit();
        edit.putInt("edgecornerColor2", color);
        edit.apply();
        fragment.colorTwoView.setColorFilter(color);
        // The service is stopped first so that the start below begins a new run. startService on a
        // service that is already running would only deliver another intent to the running
        // instance.
        if (fragment.isServiceRunning(RoundCornerService.class)) {
            fragment.getActivity().stopService(new Intent(fragment.getActivity(), RoundCornerService.class));
        }
        fragment.getActivity().startService(new Intent(fragment.getActivity(), RoundCornerService.class));
    }
}
