/*
 * Opens one of two colour pickers when a settings view is clicked, chosen by the type given at
 * construction. Types 0 and 2 open the first picker, while 1 and every other value open the
 * second, so two views can share each picker.
 */
package app.settings;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragment fragment;
    public final View view;

    public SettingsClickListener(SettingsFragment jalneTorFragment, View view, int i) {
        this.type = i;
        this.fragment = jalneTorFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment jalneTorFragment = this.fragment;
        switch (this.type) {
            case 0:
                jalneTorFragment.showFirstColorPicker();
                return;
            case 1:
                jalneTorFragment.showSecondColorPicker();
                return;
            case 2:
                jalneTorFragment.showFirstColorPicker();
                return;
            default:
                jalneTorFragment.showSecondColorPicker();
                return;
        }
    }
}
