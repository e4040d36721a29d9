/*
 * Builds the edge-light settings screen: onCreateView inflates the layout, reads stored values
 * from a BlockerPrefs2 instance into switches, seek bars, color swatches and radio buttons, and
 * attaches listener objects that are each given this fragment and an integer code. Whether the
 * settings sections or a permission layout are visible depends on overlay permission, checked
 * during creation and again in onActivityResult for request code 1001. The color picker methods
 * and restartEdgeService stop and start RoundCornerService or FlasheSideSerive, and onStop stops
 * one of them when the fragment stops. isServiceRunning supports each of these by scanning the
 * system's running-service list.
 */
package app.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback.ColorPickCallback;
import app.notification.NotificationFilter;
import app.seek.WidthSeekListener;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.FlasheSideSerive;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsFragment extends Fragment {

    /**
     * Created in onCreateView before any view is filled in; every stored value shown on screen,
     * and the light type used by restartEdgeService, comes from it.
     */
    public BlockerPrefs2 preferences;
    /**
     * Set in onAttach by casting the context, so the host must be a FragmentActivity or the cast
     * throws; onActivityResult uses this reference while the other methods call getActivity().
     */
    public FragmentActivity activity;
    /**
     * Kept after inflation so onActivityResult can switch the settings and permission sections
     * after the view has been built.
     */
    public View rootView;
    public SwitchButton glowSwitch;
    public SwitchButton jalneTorSwitch, roundCornerSwitch;
    public IndicatorSeekBar opacitySeekBar, sizeSeekBar, durationSeekBar, blinkSeekBar, speedSeekBar;
    public CircleImageView colorOneView, colorTwoView;
    public RadioButton modeRadioFirst, modeRadioSecond;
    public static final int INITIAL_INDEX = 0;

    /**
     * Only results that carry this code get the permission handling in onActivityResult; results
     * with any other code go straight to the superclass.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 1001;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    /**
     * Restarts RoundCornerService, then opens a color dialog that starts from the
     * edge_default_color resource rather than from the stored corner color. Stopping a running
     * instance first makes the following start create a fresh service instead of only delivering
     * another start command to the existing one.
     */
    public final void showFirstColorPicker() {
        if (isServiceRunning(RoundCornerService.class)) {
            getActivity().stopService(new Intent(getActivity(), RoundCornerService.class));
        }
        getActivity().startService(new Intent(getActivity(), RoundCornerService.class));
        ColorPickerDialogBuilder colorPickerDialog = ColorPickerDialogBuilder.with(getActivity());
        colorPickerDialog.setTitle("Choose color");

// COLOR PICKER DIALOG ATTRIBUTE SETTER
        int color = getActivity().getResources().getColor(R.color.edge_default_color);

//        DEFAULT COLOR
        colorPickerDialog.initialColor(color);

        colorPickerDialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);

        colorPickerDialog.density(12);

        EmptyListener listener = new EmptyListener();
        colorPickerDialog.setOnColorSelectedListener(listener);


        // The OK button passes the picked color to a NotificationFilter built with this fragment
        // and code 21; the second picker uses a different handler with code 24.
        NotificationFilter filter = new NotificationFilter(this,21);

        // OK COLOR PICKER BUTTON
        colorPickerDialog.setPositiveButton("ok",filter);
        NoOpDialogListener x = new NoOpDialogListener();
        colorPickerDialog.setNegativeButton("cancel",x);

        colorPickerDialog.build().show();
    }

    /**
     * Same dialog setup as showFirstColorPicker, but it starts from the buyWhite color, confirms
     * through ColorPickCallback with code 24, and leaves RoundCornerService as it is.
     */
    public final void showSecondColorPicker() {
        ColorPickerDialogBuilder colorPickerDialog = ColorPickerDialogBuilder.with(getActivity());
        colorPickerDialog.setTitle("Choose color");

// COLOR PICKER DIALOG ATTRIBUTE SETTER
        int color = getActivity().getResources().getColor(R.color.buyWhite);

//        DEFAULT COLOR
        colorPickerDialog.initialColor(color);

        colorPickerDialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);

        colorPickerDialog.density(12);

        EmptyListener listener = new EmptyListener();
        colorPickerDialog.setOnColorSelectedListener(listener);


        ColorPickCallback cal = new ColorPickCallback(this,24);

        // OK COLOR PICKER BUTTON
        colorPickerDialog.setPositiveButton("ok",cal);
        NoOpDialogListener x = new NoOpDialogListener();
        colorPickerDialog.setNegativeButton("cancel",x);

        colorPickerDialog.build().show();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_settings, container, false	);

        // Must exist before any of the reads below, since every control's initial state is taken
        // from it.
        preferences = new BlockerPrefs2(getActivity());

        // Initialize views
        roundCornerSwitch = rootView.findViewById(R.id.switch_button_round_corner);
        jalneTorSwitch = rootView.findViewById(R.id.switch_button_edge_light);
        glowSwitch = rootView.findViewById(R.id.switch_button_glow);
        colorOneView = rootView.findViewById(R.id.color_one_view_btn);
        colorTwoView = rootView.findViewById(R.id.color_two_view_btn);

        // Read once up front; it decides which radio button gets checked further down, after the
        // radio listeners have been attached.
        final int index = preferences.getLightType();


        // The checked state and track color are set here, before glowSwitch gets its listener near
        // the end of the method, so this initial setChecked does not trigger that listener.
        if (preferences.isGradEnabled()){
            glowSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            glowSwitch.setThumbColor(ColorStateList.valueOf(getResources().getColor(R.color.switch_btn_color)));
            glowSwitch.setChecked(true);

        }else {
            glowSwitch.setChecked(false);
            glowSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.buy_dark_gry)));
            glowSwitch.setThumbColor(ColorStateList.valueOf(getResources().getColor(R.color.switch_btn_color)));

        }

        // setColorFilter tints each swatch with its stored corner color, so the swatches show
        // saved colors even though both pickers open on resource defaults.
        colorOneView.setColorFilter(preferences.getCornerColor1());
        colorTwoView.setColorFilter(preferences.getCornerColor2());

        opacitySeekBar = rootView.findViewById(R.id.seekbar_opacity);
        sizeSeekBar = rootView.findViewById(R.id.seekbar_size);
        durationSeekBar = rootView.findViewById(R.id.seekbar_duration);
        blinkSeekBar = rootView.findViewById(R.id.seekbar_blink);
        speedSeekBar = rootView.findViewById(R.id.seekbar_speed);

        opacitySeekBar.setProgress(preferences.getCornerOpacity());

        opacitySeekBar.setOnSeekChangeListener(new SliderFloatListener(this,0));

        // The seek bar holds the stored time divided by 1000 using integer division; for example,
        // 4000 shows as 4 and 1500 shows as 1.
        durationSeekBar.setProgress(preferences.getCornerTime()/1000);

        durationSeekBar.setOnSeekChangeListener(new SliderTimeListener(this,0));

        sizeSeekBar.setProgress(preferences.getCornerRadius());

        sizeSeekBar.setOnSeekChangeListener(new SliderFloatListener(this,1));


        // Position 0 is kept for a stored speed of 5000 and for any value other than the three
        // mapped below.
        int j = 0;

        // Map the stored blink interval to a seek bar position
        if (preferences.getCornerSpeed() != 5000L){
            // Mapping: 3000 gives 33, 2000 gives 67 and 1000 gives 100, so shorter stored
            // intervals put the thumb further right.
            if (preferences.getCornerSpeed() == 3000L){
                j = 33;

            }else if (preferences.getCornerSpeed() == 2000L){
                j = 67;

            }else if (preferences.getCornerSpeed() == 1000L){
                j = 100;

            }
        }


        blinkSeekBar.setProgress(j);


        blinkSeekBar.setOnSeekChangeListener(new SliderTimeListener(this,1));


        // This bar shows the stored corner width; its WidthSeekListener gets the fragment by
        // assignment to a field rather than through a constructor.
        speedSeekBar.setProgress(preferences.getCornerWidth());

        WidthSeekListener widthListener = new WidthSeekListener();
        widthListener.fragment = this;
        speedSeekBar.setOnSeekChangeListener(widthListener);

        modeRadioFirst = rootView.findViewById(R.id.radio_button_edge_light);
        modeRadioSecond = rootView.findViewById(R.id.radio_button_glow_edge_light);

        // Set before the switch's listener is attached below, so this initial state does not
        // trigger it.
        if (preferences.isJalneTorEnabled()) {
            jalneTorSwitch.setChecked(true);
        } else {
            jalneTorSwitch.setChecked(false);
        }

        Log.d("eedage", "initiateViews:             " + preferences.isJalneTorEnabled());


        Log.d("eed222222age", "initiateViews:             " + preferences.getLightType());


        // Each SettingsSwitchListener gets this fragment, the root view and a code;
        // modeRadioSecond is given two listeners in turn and keeps the one set last, with code 1.
        jalneTorSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this,rootView,3));
        modeRadioSecond.setOnCheckedChangeListener(new SettingsSwitchListener(this,rootView,4));
        modeRadioFirst.setOnCheckedChangeListener(new SettingsSwitchListener(this,rootView,0));
        modeRadioSecond.setOnCheckedChangeListener(new SettingsSwitchListener(this,rootView,1));



        // Select the radio button matching the stored light type
        if( index == 2){
            // The radio listeners are already attached, so checking a button here runs its
            // listener. Light type 2 checks modeRadioFirst, type 1 checks modeRadioSecond, and any
            // other type leaves both unchecked.
            modeRadioFirst.setChecked(true);
        }  else if( index == 1){
            modeRadioSecond.setChecked(true);
        }

        // Set onClickListeners for color selectors
        rootView.findViewById(R.id.color_one_view_btn).setOnClickListener(new SettingsClickListener(this,rootView,0));

        // Click codes 0 to 3 cover the two swatches and their surrounding rows; the swatch lookups
        // return the same views already held in colorOneView and colorTwoView.
        rootView.findViewById(R.id.color_two_view_btn).setOnClickListener(new SettingsClickListener(this,rootView,1));

        rootView.findViewById(R.id.one_linear_color).setOnClickListener(new SettingsClickListener(this,rootView,2));


        rootView.findViewById(R.id.two_linear_color).setOnClickListener(new SettingsClickListener(this,rootView,3));


        // The second swatch is visible only while the gradient flag is set, which matches
        // glowSwitch's initial state above.
        if (preferences.isGradEnabled()){
            rootView.findViewById(R.id.color_two_view_btn).setVisibility(View.VISIBLE);

        }else{
            rootView.findViewById(R.id.color_two_view_btn).setVisibility(View.GONE);
        }




        glowSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this,rootView,2));








        View finalRootView = rootView;




        // Show the settings only when overlay permission is granted
        if (!Settings.canDrawOverlays(getActivity())) {
            // No permission: hide the settings and show the permission layout
            rootView.findViewById(R.id.corner_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.middle_relative).setVisibility(View.GONE);
            rootView.findViewById(R.id.bottom_relative).setVisibility(View.GONE);

            finalRootView.findViewById(R.id.permis_layout).setVisibility(View.VISIBLE);
            // roundCornerSwitch gets its listener only at the end of this method, so unchecking it
            // here does not reach that listener.
            roundCornerSwitch.setChecked(false);

        } else {
            // Permission granted: hide the permission layout and show the settings
            finalRootView.findViewById(R.id.permis_layout).setVisibility(View.GONE);
            finalRootView.findViewById(R.id.corner_layout).setVisibility(View.VISIBLE);
            finalRootView.findViewById(R.id.middle_relative).setVisibility(View.VISIBLE);

            finalRootView.findViewById(R.id.bottom_relative).setVisibility(View.VISIBLE);

        }





        // Runs after the permission block and follows the switch state that was loaded from
        // preferences; it sets the enabled state and the click handling of every settings control
        // together.
        if (jalneTorSwitch.isChecked()) {
            jalneTorSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

            modeRadioFirst.setEnabled(true);
            modeRadioSecond.setEnabled(true);
            opacitySeekBar.setEnabled(true);
            sizeSeekBar.setEnabled(true);
            blinkSeekBar.setEnabled(true);
            speedSeekBar.setEnabled(true);
            durationSeekBar.setEnabled(true);
            colorOneView.setEnabled(true);
            colorTwoView.setEnabled(true);
            finalRootView.findViewById(R.id.one_linear_color).setEnabled(true);

            finalRootView.findViewById(R.id.two_linear_color).setEnabled(true);

            preferences.setJalneTorEnabled(true);

            // Null listeners leave these containers without click handling while the feature is
            // on.
            finalRootView.findViewById(R.id.radio_main).setOnClickListener(null);
            finalRootView.findViewById(R.id.radio_linear_layout_1).setOnClickListener(null);
            finalRootView.findViewById(R.id.radio_linear_layout_2).setOnClickListener(null);

            finalRootView.findViewById(R.id.middle_relative).setOnClickListener(null);
            finalRootView.findViewById(R.id.bottom_relative).setOnClickListener(null);


        } else {

            jalneTorSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.buy_dark_gry)));
            jalneTorSwitch.setThumbColor(ColorStateList.valueOf(getResources().getColor(R.color.switch_btn_color)));


            modeRadioFirst.setEnabled(false);
            modeRadioSecond.setEnabled(false);
            opacitySeekBar.setEnabled(false);
            sizeSeekBar.setEnabled(false);
            blinkSeekBar.setEnabled(false);
            speedSeekBar.setEnabled(false);
            durationSeekBar.setEnabled(false);
            colorOneView.setEnabled(false);
            colorTwoView.setEnabled(false);
            finalRootView.findViewById(R.id.one_linear_color).setEnabled(false);
            finalRootView.findViewById(R.id.two_linear_color).setEnabled(false);

            // With the feature off, the disabled controls' containers each get a
            // LockedFeatureToastListener, with codes 0 to 5, one per view.
            modeRadioFirst.setOnClickListener(new LockedFeatureToastListener(this,0));

            finalRootView.findViewById(R.id.radio_main).setOnClickListener(new LockedFeatureToastListener(this,1));
            finalRootView.findViewById(R.id.radio_linear_layout_1).setOnClickListener(new LockedFeatureToastListener(this, 2));
            finalRootView.findViewById(R.id.radio_linear_layout_2).setOnClickListener(new LockedFeatureToastListener(this,3));

            finalRootView.findViewById(R.id.middle_relative).setOnClickListener(new LockedFeatureToastListener(this,4));
            finalRootView.findViewById(R.id.bottom_relative).setOnClickListener(new LockedFeatureToastListener(this,5));

        }

        // Attached last, so the uncheck in the permission block above does not reach
        // PolicyCheckListener, while the uncheck in onActivityResult does.
        roundCornerSwitch.setOnCheckedChangeListener(new PolicyCheckListener(this,0));

        return rootView;
    }


    @Override
    public final void onActivityResult(int requestCode, int i, Intent intent) {
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            // Check if overlay permission is granted

            if (!Settings.canDrawOverlays(activity)) {
                Log.d("requestCoderequestCode", "onActivityResult: " + Settings.canDrawOverlays(activity));
                // Permission denied, hide the settings layouts
                rootView.findViewById(R.id.corner_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.middle_relative).setVisibility(View.GONE);
                rootView.findViewById(R.id.bottom_relative).setVisibility(View.GONE);
                // The listener is attached by now, so this fires PolicyCheckListener if the switch
                // was on.
                roundCornerSwitch.setChecked(false);
            } else {
                // Permission granted, hide permission layout and show corner layout
                rootView.findViewById(R.id.permis_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.corner_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.middle_relative).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.bottom_relative).setVisibility(View.VISIBLE);

                // RoundCornerService is started as soon as permission is granted; an exception is
                // only printed, and the layout changes above stay in place.
                try {
                    getActivity().startService(new Intent(getActivity(), RoundCornerService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Reached for every request code, after any permission handling.
        super.onActivityResult(requestCode,i,intent);
    }


    @Override
    public final void onStop() {
        // Stops at most one service per call: RoundCornerService when it is running, otherwise
        // FlasheSideSerive. The catch makes sure super.onStop still runs if a lookup or a stop
        // throws.
        try {
            if (isServiceRunning(RoundCornerService.class)) {
                getActivity().stopService(new Intent(getActivity(), RoundCornerService.class));
            } else if (isServiceRunning(FlasheSideSerive.class)) {
                getActivity().stopService(new Intent(getActivity(), FlasheSideSerive.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    public final boolean isServiceRunning(Class<?> cls) {
        // Compares the fully qualified class name with each running service's component class;
        // Integer.MAX_VALUE asks for the whole list, and the first match returns true.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getActivity().getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restarts the service for the stored light type: 1 uses FlasheSideSerive, 2 uses
     * RoundCornerService. Other types, or no overlay permission, do nothing.
     */
    public final void restartEdgeService() {

        // Stopping before starting makes each call bring up a fresh instance, in the same way as
        // showFirstColorPicker does.
        if (preferences.getLightType() == 1) {
            if (Settings.canDrawOverlays(getActivity())) {
                if (isServiceRunning(FlasheSideSerive.class)) {
                    getActivity().stopService(new Intent(getActivity(), FlasheSideSerive.class));
                }
                getActivity().startService(new Intent(getActivity(), FlasheSideSerive.class));
            }
        } else {

            if (preferences.getLightType() == 2 && Settings.canDrawOverlays(getActivity())) {
                if (isServiceRunning(RoundCornerService.class)) {
                    getActivity().stopService(new Intent(getActivity(), RoundCornerService.class));
                }
                getActivity().startService(new Intent(getActivity(), RoundCornerService.class));
            }
        }
    }
}
