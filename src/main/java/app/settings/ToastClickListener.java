/*
 * Shows a short toast that asks the user to enable the feature first, and SettingsSwitchListener
 * puts it on the controls it locks when the main switch goes off. It reaches the activity through
 * the parent listener's fragment. Type 0 shows the edge lightning message and every other value
 * shows the edge light message.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

public final class ToastClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsSwitchListener parent;

    public ToastClickListener(SettingsSwitchListener settingsSwitchListener, int i) {
        this.type = i;
        this.parent = settingsSwitchListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT. The parent's fragment must still be attached
                // when the click comes, or getActivity gives no context for the toast.
                Toast.makeText(this.parent.fragment.getActivity(), "Enable edge lightning first", 0).show();
                return;
            case 1:
                Toast.makeText(this.parent.fragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            case 2:
                Toast.makeText(this.parent.fragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            case 3:
                Toast.makeText(this.parent.fragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            case 4:
                Toast.makeText(this.parent.fragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
            default:
                Toast.makeText(this.parent.fragment.getActivity(), "Enable edge light feature first", 0).show();
                return;
        }
    }
}
