package app.colorpicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.settings.BlockerPrefs;

import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;
import com.safedk.android.utils.Logger;
import com.caldato.picture.always.display.edge.light.notifty.R;


/**
 * One listener class serves several screens. type decides which class target is cast to, so a
 * mismatched pair throws ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int type; // Declare a field in your class to store the type
    public final Object target;
    ;

    public ButtonClickListener(Object target, int type) {
        this.type = type; // Store the type in the field
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 4 or 5 falls through to the privacy policy handler.
        switch (type) {

            //"Show/Hide Error Message Button"
            case 4:
                CornerClockActivity myCornerClockActivity = (CornerClockActivity) target;
                // Check if the panel is currently visible
                if (myCornerClockActivity.panelVisible) {
                    myCornerClockActivity.errorPanel.setVisibility(View.VISIBLE);
                    myCornerClockActivity.okPanel.setVisibility(View.GONE);
                    myCornerClockActivity.previewImage.setBackgroundResource(R.drawable.ic_error_side_clock);
                    myCornerClockActivity.panelVisible = false;
                    // BlockerPrefs.prefs is reassigned before each write. apply() saves
                    // asynchronously.
                    SharedPreferences.Editor editor = (BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences",
                            0)).edit();
                    editor.putInt("errorstatus", 1);
                    editor.apply();
                } else {
                    // If it's not visible, hide it
                    myCornerClockActivity.errorPanel.setVisibility(View.GONE);
                    myCornerClockActivity.okPanel.setVisibility(View.VISIBLE);
                    myCornerClockActivity.previewImage.setBackgroundResource(2131231297);
                    SharedPreferences.Editor editor = (BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences",
                            0)).edit();
                    editor.putInt("errorstatus", 0);
                    editor.apply();
                    myCornerClockActivity.panelVisible = true;
                }
                return;

            //overlay Permission
            case 5:
                NotiPermissionActivity myNotiP = (NotiPermissionActivity) target;
                String permission = Manifest.permission.READ_PHONE_STATE;
                // The phone state permission is requested first. The overlay check runs only once
                // it is granted, and the screen closes only when both hold.
                if (ContextCompat.checkSelfPermission(myNotiP, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(myNotiP, new String[]{permission}, 1);
                } else if (Settings.canDrawOverlays(myNotiP)) {
                    myNotiP.finish();
                } else {
                    myNotiP.showOverlayPermissionDialog();
                }
                return;

            //Agree and Continue Privacy policy screen
            default:
                // The privacy screen (PrivacyPolicyScreenActivity) keeps its flag in "SpeakCallerName".
                Activity myPriv = (Activity) target;
                // Set the 'firstTimeInside' preference to false
                myPriv.getSharedPreferences("SpeakCallerName", 0).edit().putBoolean("firstTimeInside", false).apply();
                // Start the new activity and finish the current one
                // The splash is named by class name: it leads to the home screen and from there to
                // nearly every class, which the other screens of this listener must not need.
                safeStartActivity(myPriv, new Intent().setClassName(myPriv, "com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity"));
                // Finishing after the start removes this screen from the back stack, so Back does
                // not return to it.
                myPriv.finish();
                return;
        }
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
