/*
 * Shows a short toast that asks the user to turn the edge-light feature on first, and serves as
 * the click listener for settings controls that are locked. The type given at construction picks
 * the text: 0 shows the edge lightning message and every other value shows the same edge light
 * message.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

public final class LockedFeatureToastListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragment fragment;

    public LockedFeatureToastListener(SettingsFragment jalneTorFragment, int i) {
        this.type = i;
        this.fragment = jalneTorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment jalneTorFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT. The fragment must still be attached when the
                // click comes, because its activity is the toast's context.
                Toast.makeText(jalneTorFragment.getActivity(), "Enable edge lightning first", 0).show();
                return;
            case 1:
                Toast.makeText(jalneTorFragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            case 2:
                Toast.makeText(jalneTorFragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            case 3:
                Toast.makeText(jalneTorFragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            case 4:
                Toast.makeText(jalneTorFragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            default:
                Toast.makeText(jalneTorFragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
        }
    }
}
