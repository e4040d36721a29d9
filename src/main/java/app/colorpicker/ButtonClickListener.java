package app.colorpicker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.settings.BlockerPrefs;

import com.google.android.material.datepicker.n_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.PrivacyPolicyScreenActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;
import com.safedk.android.utils.Logger;

import sheet.SheetHostFragment;

import navmenu.InsetHolder;
import navmenu.MenuState;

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
        // Any type other than 0 to 5 falls through to the privacy policy handler.
        switch (type) {

            //ColorPickerSwatch
            case 0:
                if (view != null) {
                    Object tag = view.getTag();
                    // Clicks on views without an Integer tag are ignored.
                    if (tag != null && tag instanceof Integer) {
                        ((ColorPickerView) target).setSelectedColor((Integer) tag);
                    }
                    return;
                }
                return;

            //SheetHostFragment
            case 1:
                SheetHostFragment mySheet = ((SheetHostFragment) target);
                if (mySheet.cancelable && mySheet.isShowing()) {
                    // The theme attribute is read on the first click only and cached. It defaults
                    // to true when the theme does not set it.
                    if (!mySheet.canceledOnTouchOutsideSet) {
                        TypedArray a = mySheet.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        mySheet.canceledOnTouchOutside = a.getBoolean(0, true);
                        a.recycle();
                        mySheet.canceledOnTouchOutsideSet = true;
                    }
                    if (mySheet.canceledOnTouchOutside) mySheet.cancel();
                }
                return;

            //Date picker selector toggle
            case 2:
                n_2 mySheet2 = ((n_2) target);
                // Swaps h0 between 1 and 2. Any other value is left as is.
                if (mySheet2.h0 == 2) {
                    mySheet2.o(1);
                } else if (mySheet2.h0 == 1) {
                    mySheet2.o(2);
                }
                return;

            //Navigation menu item click
            case 3:
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                InsetHolder myInsetHolder = ((InsetHolder) target);
                MenuState menuState = myInsetHolder.menuState;
                if (menuState != null) {
                    // updateSuspended stays true until the checked item is set. It is cleared
                    // afterwards whether or not the click was handled.
                    menuState.updateSuspended = true;
                }
                MenuItemImpl itemData = itemView.getItemData();
                boolean invoked = myInsetHolder.menu.performItemAction(itemData, myInsetHolder, 0);
                boolean handled = false;
                if (itemData != null && itemData.isCheckable() && invoked) {
                    MenuState menuState2 = myInsetHolder.menuState;
                    menuState2.setCheckedItem(itemData);
                    handled = true;
                }
                MenuState menuState3 = myInsetHolder.menuState;
                if (menuState3 != null) {
                    menuState3.updateSuspended = false;
                }
                // The menu view is refreshed only when a checkable item's action was invoked.
                if (handled) {
                    myInsetHolder.updateMenuView(false);
                }
                return;

            //"Show/Hide Error Message Button"
            case 4:
                CornerClockActivity myCornerClockActivity = (CornerClockActivity) target;
                // Check if the panel is currently visible
                if (myCornerClockActivity.panelVisible) {
                    myCornerClockActivity.errorPanel.setVisibility(View.VISIBLE);
                    myCornerClockActivity.okPanel.setVisibility(View.GONE);
                    myCornerClockActivity.previewImage.setBackgroundResource(2131231403);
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
                PrivacyPolicyScreenActivity myPriv = (PrivacyPolicyScreenActivity) target;
                // Set the 'firstTimeInside' preference to false
                myPriv.prefs.edit().putBoolean("firstTimeInside", false).apply();
                // Start the new activity and finish the current one
                safeStartActivity(myPriv, new Intent(myPriv, SplashScrenActivity.class));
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
