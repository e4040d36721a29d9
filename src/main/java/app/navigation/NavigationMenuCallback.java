/*
 * Routes the drawer menu's item selections to actions on the MainActivity that serves as the
 * listener. A recognised item id closes the drawer, opens the analog clock customiser, opens the
 * app's store page, or shows a settings dialog whose text is loaded on a background thread. Every
 * selection then closes the drawers and is reported as handled. With no listener set, no selection
 * is handled.
 */
package app.navigation;

import app.jalnetor.ui.DialogDismissListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.api.internal.PolicyTextLoader;
import com.google.android.material.navigation.NavigationView;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.safedk.android.utils.Logger;

public final class NavigationMenuCallback implements MenuBuilder.Callback {

    public final NavigationView navView;
    /** The screen the drawer belongs to, which hands its selected items here. */
    public NavigationView.OnNavigationItemSelectedListener listener;


    /**
     * Leaves listener null, so every selection returns false until a listener is set.
     */
    public NavigationMenuCallback(NavigationView navigationView) {
        this.navView = navigationView;
    }

    public NavigationMenuCallback(NavigationView navigationView, NavigationView.OnNavigationItemSelectedListener listener) {
        this.navView = navigationView;
        this.listener = listener;
    }





    /**
     * Nothing to do on a mode change.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        NavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = this.listener;
        boolean z = false;
        if (navigationItemSelectedListener != null) {
            // The listener must be a MainActivity; any other type throws ClassCastException here.
            MainActivity mainActivity = (MainActivity) navigationItemSelectedListener;
            int itemId = menuItem.getItemId();

            // Get the DrawerLayout from MainActivity
            DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.DrawerLayout);

            if (itemId == R.id.psttyyy_living) {
                drawerLayout.closeDrawers();
            }
            else if (itemId == R.id.chageli_living) {
                // Handle analog clock customization
                Intent intent = new Intent(mainActivity, CustomizeAnalogClockActivity.class);
                startContextActivity(mainActivity, intent);
            }
            else if (itemId == R.id.rate_livingg) {
                // Builds a view intent for the store listing of this app's own package name.
                Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startContextActivity(mainActivity, intent);
            }


            else if (itemId == R.id.settings_living) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                LayoutInflater inflater = mainActivity.getLayoutInflater();
                // Inflated without a parent because the builder takes it as the dialog's whole
                // content.
                View inflate = inflater.inflate(R.layout.custom_dialog, null);
                builder.setView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.logViewText);
                StringBuilder stringBuilder = new StringBuilder();
                // The loader gets the activity, an empty StringBuilder and the logViewText view.
                // It runs on its own thread, so the dialog opens without waiting for it.
                PolicyTextLoader textLoader = new PolicyTextLoader(mainActivity, stringBuilder, textView, 9);
                Thread thread2 = new Thread(textLoader);
                thread2.start();
                AlertDialog create = null;
                try {
                    create = builder.create();
                    Window window = create.getWindow();
                    // A ColorDrawable of 0 has zero alpha, so the window draws no background of
                    // its own behind the custom layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                TextView tv = inflate.findViewById(R.id.positiveButton);
                // The dialog was just created, so it is not yet showing and this branch shows it.
                if (create != null && create.isShowing()) {
                    create.dismiss();
                } else {
                    create.show();
                }
                // The positive button's listener is attached after show and uses the same dialog
                // instance.
                tv.setOnClickListener(new DialogDismissListener(mainActivity, create, 0));


            }

            else if (itemId == R.id.send_livingg) {
                Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startContextActivity(mainActivity, intent);
            }

            // Runs for every item, recognised or not, so any selection made while a listener is
            // set returns true.
            drawerLayout.closeDrawers();
            z = true;
        }
        return z;
    }


    public static void startContextActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }



}
