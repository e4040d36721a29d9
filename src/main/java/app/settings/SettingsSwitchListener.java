/*
 * Applies each settings switch or radio change by writing the choice to shared preferences,
 * showing, hiding, enabling or disabling the related controls, and restarting the edge-light
 * service. The type given at construction picks the control. The fragment supplies the widgets and
 * the service check, and the view field is the settings layout that is searched by id. A restart
 * stops RoundCornerService if it is running and then starts it again. Turning the main feature off
 * puts ToastClickListener handlers on the locked controls, and turning it back on clears them from
 * the five views found by id.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SettingsFragment fragment;
    public final View view;

    public SettingsSwitchListener(SettingsFragment jalneTorFragment, View view, int i) {
        this.type = i;
        this.fragment = jalneTorFragment;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment jalneTorFragment = this.fragment;
        View view = this.view;
        switch (this.type) {
            case 0:
                // Radio buttons fire for both the newly checked and the unchecked button, so only
                // the checked one acts and the unchecked call returns at once.
                if (isChecked) {
                    jalneTorFragment.preferences.getClass();
                    BlockerPrefs2.setLightType(2);
                    // The stop is skipped when the service is not running, and startService below
                    // launches it in either case.
                    if (jalneTorFragment.isServiceRunning(RoundCornerService.class)) {
                        Intent intent = new Intent(jalneTorFragment.getActivity(), RoundCornerService.class);
                        jalneTorFragment.getActivity().stopService(intent);
                    }
                    // Visibility 0 is VISIBLE: mode 2 shows the opacity slider and the second
                    // colour row.
                    view.findViewById(R.id.alpha_seek_bar_com).setVisibility(0);
                    view.findViewById(R.id.color_2_layout).setVisibility(0);
                    jalneTorFragment.getActivity().startService(new Intent(jalneTorFragment.getActivity(), RoundCornerService.class));
                    return;
                }
                return;
            case 1:
                if (isChecked) {
                    jalneTorFragment.preferences.getClass();
                    // Mode 1 does the reverse, setting both extra controls to GONE (8) so they
                    // take no space in the layout.
                    BlockerPrefs2.setLightType(1);
                    if (jalneTorFragment.isServiceRunning(RoundCornerService.class)) {
                        Intent intent2 = new Intent(jalneTorFragment.getActivity(), RoundCornerService.class);
                        jalneTorFragment.getActivity().stopService(intent2);
                    }
                    view.findViewById(R.id.alpha_seek_bar_com).setVisibility(8);
                    view.findViewById(R.id.color_2_layout).setVisibility(8);
                    jalneTorFragment.getActivity().startService(new Intent(jalneTorFragment.getActivity(), RoundCornerService.class));
                    return;
                }
                return;
            case 2:
                if (isChecked) {
                    // Only the track colour changes when glow turns on; the off branch below also
                    // resets the thumb to black.
                    jalneTorFragment.glowSwitch.setBackColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.switchOn)));
                    jalneTorFragment.preferences.getClass();
                    // Every listener here uses the file name exactly as spelled, and a different
                    // spelling would open a separate preferences file. apply updates the in-memory
                    // values at once and writes to disk later.
                    SharedPreferences.Editor editor = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).edit();
                    editor.putBoolean("gradEnabled", true);
                    editor.apply();
                    if (jalneTorFragment.isServiceRunning(RoundCornerService.class)) {
                        Intent intent3 = new Intent(jalneTorFragment.getActivity(), RoundCornerService.class);
                        jalneTorFragment.getActivity().stopService(intent3);
                    }
                    jalneTorFragment.getActivity().startService(new Intent(jalneTorFragment.getActivity(), RoundCornerService.class));
                    // The gradient settings row is shown only while glow is on, and it is set to
                    // GONE in the off branch.
                    view.findViewById(R.id.ll_Grad_change).setVisibility(0);
                } else {
                    jalneTorFragment.preferences.getClass();
                    SharedPreferences.Editor editor = BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).edit();
                    editor.putBoolean("gradEnabled", false);
                    editor.apply();
                    if (jalneTorFragment.isServiceRunning(RoundCornerService.class)) {
                        Intent intent4 = new Intent(jalneTorFragment.getActivity(), RoundCornerService.class);
                        jalneTorFragment.getActivity().stopService(intent4);
                    }
                    jalneTorFragment.getActivity().startService(new Intent(jalneTorFragment.getActivity(), RoundCornerService.class));
                    view.findViewById(R.id.ll_Grad_change).setVisibility(8);
                    jalneTorFragment.glowSwitch.setBackColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.switchOff)));
                    jalneTorFragment.glowSwitch.setThumbColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.black)));
                }
                return;
            case 3:
                if (isChecked) {
                    jalneTorFragment.jalneTorSwitch.setBackColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.switchOn)));
                    // restartEdgeService runs before the controls are enabled again, then the
                    // enabled flag is stored.
                    jalneTorFragment.restartEdgeService();
                    jalneTorFragment.modeRadioFirst.setEnabled(true);
                    jalneTorFragment.modeRadioSecond.setEnabled(true);
                    jalneTorFragment.opacitySeekBar.setEnabled(true);
                    jalneTorFragment.sizeSeekBar.setEnabled(true);
                    jalneTorFragment.blinkSeekBar.setEnabled(true);
                    jalneTorFragment.speedSeekBar.setEnabled(true);
                    jalneTorFragment.durationSeekBar.setEnabled(true);
                    jalneTorFragment.colorOneView.setEnabled(true);
                    jalneTorFragment.colorTwoView.setEnabled(true);
                    view.findViewById(R.id.radio_1).setEnabled(true);
                    view.findViewById(R.id.radio_2).setEnabled(true);
                    jalneTorFragment.glowSwitch.setEnabled(true);
                    jalneTorFragment.preferences.getClass();
                    BlockerPrefs2.setJalneTorEnabled(true);
                    // Replacing the listeners with null removes the ToastClickListener handlers
                    // that were set on these five views when the feature was turned off.
                    view.findViewById(R.id.btn_first_bg_changer).setOnClickListener(null);
                    view.findViewById(R.id.color_2_layout).setOnClickListener(null);
                    view.findViewById(R.id.btn_second_bg_changer).setOnClickListener(null);
                    view.findViewById(R.id.alpha_seek_bar_com).setOnClickListener(null);
                    view.findViewById(R.id.stroke_width_seekbar).setOnClickListener(null);
                    return;
                }
                // Unlike the other branches, turning the feature off stops the service and does
                // not start it again.
                jalneTorFragment.getClass();
                if (jalneTorFragment.isServiceRunning(RoundCornerService.class)) {
                    Intent intent5 = new Intent(jalneTorFragment.getActivity(), RoundCornerService.class);
                    jalneTorFragment.getActivity().stopService(intent5);
                }
                jalneTorFragment.modeRadioFirst.setEnabled(false);
                jalneTorFragment.modeRadioSecond.setEnabled(false);
                jalneTorFragment.opacitySeekBar.setEnabled(false);
                jalneTorFragment.sizeSeekBar.setEnabled(false);
                jalneTorFragment.blinkSeekBar.setEnabled(false);
                jalneTorFragment.speedSeekBar.setEnabled(false);
                jalneTorFragment.durationSeekBar.setEnabled(false);
                jalneTorFragment.colorOneView.setEnabled(false);
                jalneTorFragment.colorTwoView.setEnabled(false);
                jalneTorFragment.glowSwitch.setEnabled(false);
                view.findViewById(R.id.radio_1).setEnabled(false);
                view.findViewById(R.id.radio_2).setEnabled(false);
                // Each locked control gets a ToastClickListener: type 0 shows the edge lightning
                // message and types 1 to 5 show the edge light message.
                jalneTorFragment.modeRadioFirst.setOnClickListener(new ToastClickListener(this, 0));
                view.findViewById(R.id.btn_first_bg_changer).setOnClickListener(new ToastClickListener(this, 1));
                view.findViewById(R.id.color_2_layout).setOnClickListener(new ToastClickListener(this, 2));
                view.findViewById(R.id.btn_second_bg_changer).setOnClickListener(new ToastClickListener(this, 3));
                view.findViewById(R.id.alpha_seek_bar_com).setOnClickListener(new ToastClickListener(this, 4));
                view.findViewById(R.id.stroke_width_seekbar).setOnClickListener(new ToastClickListener(this, 5));
                jalneTorFragment.preferences.getClass();
                BlockerPrefs2.setJalneTorEnabled(false);
                // The off state greys the track and resets the thumb to black, while the on branch
                // set only the track.
                jalneTorFragment.jalneTorSwitch.setBackColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.switchOff)));
                jalneTorFragment.jalneTorSwitch.setThumbColor(ColorStateList.valueOf(jalneTorFragment.getResources().getColor(R.color.black)));
                return;
            default:
                // For any other type, a checked change stores light type 1 and stops the service.
                // In both states it then hides the opacity slider and starts the service, so an
                // unchecked change starts it without stopping it first.
                if (isChecked) {
                    jalneTorFragment.preferences.getClass();
                    BlockerPrefs2.setLightType(1);
                    jalneTorFragment.getActivity().stopService(new Intent(jalneTorFragment.getActivity(), RoundCornerService.class));
                }
                view.findViewById(R.id.alpha_seek_bar_com).setVisibility(8);
                jalneTorFragment.getActivity().startService(new Intent(jalneTorFragment.getActivity(), RoundCornerService.class));
                return;
        }
    }
}
