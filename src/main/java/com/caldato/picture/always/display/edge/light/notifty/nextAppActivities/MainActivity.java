/*
 * Serves as the app's home screen. Each public method that takes a View is a click target. Most of
 * them set the static category flags in ClockDefaults where needed, then open another screen
 * through startScreen, which passes the intent to AdManager.showAdOrLaunch so an interstitial may
 * come first. onCreate does several setup jobs: it wires the buttons, the drawer and the banner,
 * offers a protected-apps settings dialog until a skip flag is stored, records the screen size and
 * starts a looping animation. Opening the language screen sets languageChanged. The next onResume
 * then reloads every label and drawer title in the new locale and hides the ad containers once ads
 * are removed.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.navigation.NavigationMenuCallback;

import app.settings.BlockerPrefs;

import app.ads.AdManager;

import app.jalnetor.ui.DialogDismissListener;
import app.jalnetor.ui.MainActivityClickListener;
import app.jalnetor.ui.OverlayDialogClickListener;

import app.util.ProtectedAppIntents;

import app.billing.SpringInterpolator;

import app.locale.LocaleContextWrapper;

import clockface.ClockDefaults;

import lifecycle.ClickHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.internal.ads.H6;
import com.google.android.gms.internal.ads.W2;
import com.google.android.material.navigation.NavigationView;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.PhotoClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.PictureClocks.PhotoPickActivity;
import com.caldato.picture.always.display.edge.light.notifty.language.LanguageSelectionActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.ListClocks.WatchesListActivity;
import com.safedk.android.utils.Logger;
import com.ixdario.activities.AlarmActivity;
import com.ixdario.activities.EditActivity;

import java.util.Iterator;

/**
 * Registers itself as the drawer's item listener in onCreate. Its animation callbacks have empty
 * bodies, so nothing reacts to animation events.
 */
public class MainActivity extends Activity implements NavigationView.OnNavigationItemSelectedListener, Animation.AnimationListener {
    public ImageView menuButton;
    public MaxAdView adView;
    public boolean adLoaded = false;
    public boolean showAds = true;
    /**
     * Set when the language screen is opened and cleared by onResume after it has reloaded the
     * texts. While it is false, onResume leaves every label as it is.
     */
    public boolean languageChanged = false;
    /**
     * These label fields are looked up only inside onResume's language-change branch and stay null
     * until that branch first runs.
     */
    public TextView digitalClocksLabel;
    public ImageView drawerButton;
    public TextView christmasClocksLabel;
    public TextView analogClocksLabel;
    public TextView newYearClocksLabel;
    public TextView languageLabel;
    public TextView clockStyleLabel;
    public TextView memoLabel;
    public TextView settingsLabel;
    public TextView gpsLabel;
    /**
     * Created in onCreate with this activity. The rest of this class reaches the preferences
     * through BlockerPrefs' static methods.
     */
    public BlockerPrefs prefsHelper;
    public TextView photoLabel;

    public void Alarm(View v) {
        String tag = ClockDefaults.tag;
        startScreen(AlarmActivity.class, true);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context before anything reads resources, so strings resolve in the locale
        // LocaleContextWrapper chose. attachBaseContext runs before onCreate, which makes this the
        // earliest place to do it.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Sets all three category flags so that at most one is true when the list screen opens. Here
     * analog is selected, while DigitalClocks clears all three.
     */
    public void AnalogClocks(View v) {
        ClockDefaults.christmasClocksSelected = false;
        ClockDefaults.newYearClocksSelected = false;
        ClockDefaults.analogClocksSelected = true;
        // Whether the last argument is true comes from a per-button setting in ClockDefaults
        // rather than a fixed value.
        startScreen(WatchesListActivity.class, ClockDefaults.interShowMainActivityAnalogClock);
    }

    public void CalendarView(View v) {
        String tag = ClockDefaults.tag;
        startScreen(EditActivity.class, true);
    }

    /**
     * languageChanged is set right after the launch request. By the time the user returns,
     * onResume sees it and refreshes every visible text.
     */
    public void ChangeLanguages(View v) {
        startScreen(LanguageSelectionActivity.class, ClockDefaults.interShowMainActivityChangeLanguages);
        languageChanged = true;
    }

    /**
     * Selects the Christmas category alone before the list opens and always forwards true, unlike
     * the analog button.
     */
    public void ChristmaClocks(View v) {
        ClockDefaults.analogClocksSelected = false;
        ClockDefaults.newYearClocksSelected = false;
        ClockDefaults.christmasClocksSelected = true;
        startScreen(WatchesListActivity.class, true);
    }

    public void ClockStyleNew(View v) {
        startScreen(CornerClockActivity.class, ClockDefaults.interShowMainActivityEdgeClock);
    }

    /**
     * Does not use startScreen. It builds its own intent and decides about the interstitial here.
     */
    public void DigitalClocks(View v) {
        ClockDefaults.christmasClocksSelected = false;
        ClockDefaults.newYearClocksSelected = false;
        ClockDefaults.analogClocksSelected = false;
        Intent intent = new Intent(MainActivity.this, WatchesListActivity.class);
        AdManager manager = adManager;
        // Shows a ready interstitial before opening the list; otherwise opens it directly.
        if (!BlockerPrefs.isAdsRemoved()) {
            MaxInterstitialAd interstitialAd = AdManager.maxInterstitialAd;
            if (interstitialAd != null && interstitialAd.isReady()) {
                AdManager.maxInterstitialAd.showAd();
                // In the ad path this method returns without starting the list itself. The manager
                // and the intent are handed to the H6 listener, which is attached after showAd is
                // called.
                AdManager.maxInterstitialAd.setListener(new H6(manager, intent));
                return;
            }
        }
        // Reached in three cases: ads are removed, no interstitial exists, or the interstitial is
        // not ready yet. The list is then started straight from the manager's activity.
        safedk_Activity_startActivity(manager.activity, intent);
    }

    /**
     * Built in onCreate. It is used by startScreen and DigitalClocks, and the static interstitial
     * fields it shares are released in onDestroy.
     */
    public AdManager adManager;

    /**
     * Shows the GPS promotion layout in a dialog. Its button gets a DialogDismissListener that
     * holds the dialog, with code 1 picking its action.
     */
    public void GpsPromotion(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.popup_gps_promotion, null);
        builder.setView(dialogView);
        TextView rightButton = dialogView.findViewById(R.id.textView065);
        AlertDialog alertDialog = null;
        try {
            alertDialog = builder.create();
            // A transparent window background lets only the inflated layout's own shape and
            // colours show around the content.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A dialog that was just created is not showing yet, so this takes the show branch.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        } else {
            alertDialog.show();
        }
        rightButton.setOnClickListener(new DialogDismissListener(this, alertDialog, 1));
    }

    public void MemoText(View v) {
        startScreen(NoteTextActivity.class, ClockDefaults.interShowMainActivityMemoText);
    }

    public void NewYearClocks(View v) {
        ClockDefaults.analogClocksSelected = false;
        ClockDefaults.christmasClocksSelected = false;
        ClockDefaults.newYearClocksSelected = true;
        startScreen(WatchesListActivity.class, true);
    }

    public void PickPhotoClock(View v) {
        startScreen(PhotoPickActivity.class, ClockDefaults.interShowMainActivityPickPhotoClock);
    }

    /**
     * Opens the lock-screen preview directly, with no ad step in between.
     */
    public void PreviewLayout(View v) {
        Intent intent = new Intent(MainActivity.this, LockedScreenActivity.class);
        safedk_Context_startActivity(this, intent);
    }

    /**
     * Opens the analog clock customisation screen directly, also without going through AdManager.
     */
    public void SettingsClock(View view) {
        Intent intent = new Intent(this, CustomizeAnalogClockActivity.class);
        safedk_Context_startActivity(this, intent);
    }

    public void ThemePhotoClock(View v) {
        startScreen(PhotoClockActivity.class, ClockDefaults.interShowMainActivityThemePhotoClock);
    }

    /**
     * Back first closes the drawer if it is open. Only when the drawer is already closed does it
     * ask whether to leave. Both answers go to OverlayDialogClickListener, which tells them apart
     * by 0 and 1.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
        boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (drawerOpen) {
            drawerLayout.closeDrawers();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to exit app.");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new OverlayDialogClickListener(this, 0));
            builder.setNegativeButton("No", new OverlayDialogClickListener(this, 1));
            builder.create().show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ImageView animatedArrow = (ImageView) findViewById(R.id.imageView013);
        drawerButton = (ImageView) findViewById(R.id.toolbarrrr);
        prefsHelper = new BlockerPrefs(this);
        menuButton = (ImageView) findViewById(R.id.imageButton24);
        adManager = new AdManager(MainActivity.this, 0);
        // The banner loads only when ads are not removed. Otherwise adView stays null, which is
        // why onResume checks it before hiding it.
        boolean adsRemoved = BlockerPrefs.isAdsRemoved();
        if (adsRemoved) {
        } else {
            adView = (MaxAdView) findViewById(R.id.adView02);
            adView.loadAd();
        }
        // Both toolbar buttons share MainActivityClickListener and are told apart by the codes 0
        // and 1.
        menuButton.setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.navButton07).setOnClickListener(new MainActivityClickListener(this, 1));
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
        // ClickHandler receives the drawer so this button can act on it, and code 1 selects that
        // action.
        drawerButton.setOnClickListener(new ClickHandler(this, drawerLayout, 1));
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colours instead of the view's default tint.
        navigationView.setItemIconTintList(null);
        // Resets the lock-screen-showing flag every time the home screen is created.
        BlockerPrefs.setLockScreenShowing(false);
        // The check repeats on each creation until skipProtectedAppCheck is stored. If no listed
        // intent resolves on this device, the flag is written at once and the check never runs
        // again. If one does resolve, the dialog appears and this code does not write the flag.
        SharedPreferences prefs = getSharedPreferences("ProtectedApps", 0);
        if (!prefs.getBoolean("skipProtectedAppCheck", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            Iterator<Intent> intentIterator = ProtectedAppIntents.intents.iterator();
            // Stops at the first protected-apps screen this device can open.
            while (true) {
                if (!intentIterator.hasNext()) {
                    editor.putBoolean("skipProtectedAppCheck", true);
                    editor.apply();
                    break;
                }
                Intent intent = intentIterator.next();
                // An intent counts as openable when the package manager finds at least one
                // activity that can handle it.
                if (getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                    String lowerManufacturer = Build.MANUFACTURER;
                    String title = lowerManufacturer;
                    String message;
                    // On that manufacturer with API 26 or newer, the message asks the user to
                    // change launch management. Every other case names the app and asks for
                    // Protected Apps.
                    if ("huawei".equalsIgnoreCase(lowerManufacturer) && Build.VERSION.SDK_INT >= 26) {
                        message = "Please disable Always On Display from Auto manage Launch in settings to function properly";
                    } else {
                        String appName = getString(R.string.app_name);
                        // For example, if the app name were Clock, the text would read "Clock
                        // requires to be enabled in 'Protected Apps' to function properly."
                        // followed by the platform line separator that %n produces.
                        message = String.format("%s requires to be enabled in 'Protected Apps' to function properly.%n", appName);
                    }
                    // The W2 handler receives the editor so it can store the skip flag once the
                    // user has gone to the settings screen.
                    android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this).setTitle(title + " Protected Apps").setMessage(message).setCancelable(false);
                    // Cancelling is turned off and this is the only button, so the dialog can only
                    // be closed by choosing it.
                    dialogBuilder.setPositiveButton("Go to settings", new W2(this, intent, editor));
                    dialogBuilder.show();
                    break;
                }
            }
        }
        // Stores the current display size in pixels each time this screen is created. The width
        // and height are written as two separate edits, each applied asynchronously.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        getSharedPreferences("ScreenDimPref", 0).edit().putInt("SCREEN_WIDTH", displayMetrics.widthPixels).apply();
        getSharedPreferences("ScreenDimPref", 0).edit().putInt("SCREEN_HEIGHT", displayMetrics.heightPixels).apply();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.up_down);
        // The spring interpolator, with decay 0.2 and frequency 50, reshapes the up_down
        // animation's timing. The 4000 ms duration and INFINITE repeat are set in code, so they
        // override whatever the resource specifies and the view bounces with no end.
        SpringInterpolator springInterpolator = new SpringInterpolator();
        springInterpolator.decay = 0.2;
        springInterpolator.frequency = 50.0;
        animation.setInterpolator(springInterpolator);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(4000);
        findViewById(R.id.imageView010).startAnimation(animation);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_screen, menu);
        return true;
    }

    /**
     * Destroys the shared interstitial and nulls both static ad references. Because these fields
     * are static, any later AdManager use starts without a loaded interstitial.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        adManager.getClass();
        MaxInterstitialAd interstitialAd = AdManager.maxInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            AdManager.maxInterstitialAd = null;
        }
        if (AdManager.interstitialAd != null) {
            AdManager.interstitialAd = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The drawer's items: their actions are in NavigationMenuCallback, which hands each one back
     * to this screen.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // A new NavigationMenuCallback is built for each tap. Its boolean result tells the
        // navigation view whether the item was handled.
        return new NavigationMenuCallback(navigationView, this).onMenuItemSelected(null, item);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (languageChanged) {
            // Texts are read from the context that setLocale returns, which uses
            // LocaleContextWrapper.language. This activity's own resources were fixed when its
            // context was attached, so they would still give the old language.
            Resources resources = LocaleContextWrapper.setLocale(this, LocaleContextWrapper.language).getResources();
            Log.i("iamingf", "reset_language_text  = " + LocaleContextWrapper.language);
            // The views are looked up again here because these fields are only ever assigned on
            // this path.
            digitalClocksLabel = (TextView) findViewById(R.id.textView067);
            analogClocksLabel = (TextView) findViewById(R.id.textView049);
            christmasClocksLabel = (TextView) findViewById(R.id.textView080);
            newYearClocksLabel = (TextView) findViewById(R.id.textView051);
            languageLabel = (TextView) findViewById(R.id.textView085);
            clockStyleLabel = (TextView) findViewById(R.id.textView088);
            gpsLabel = (TextView) findViewById(R.id.textView052);
            memoLabel = (TextView) findViewById(R.id.textView076);
            settingsLabel = (TextView) findViewById(R.id.textView069);
            photoLabel = (TextView) findViewById(R.id.textView070);
            digitalClocksLabel.setText(resources.getString(R.string.DigitalClocks));
            analogClocksLabel.setText(resources.getString(R.string.AnalogClocks));
            christmasClocksLabel.setText(resources.getString(R.string.ChristmasClocks));
            newYearClocksLabel.setText(resources.getString(R.string.NewYearClocks));
            languageLabel.setText(resources.getString(R.string.ChangeLanguages));
            clockStyleLabel.setText(resources.getString(R.string.ClockStyleNew));
            memoLabel.setText(resources.getString(R.string.MemoText));
            settingsLabel.setText(resources.getString(R.string.SettingsClock));
            gpsLabel.setText(resources.getString(R.string.Gpspromotion));
            photoLabel.setText(resources.getString(R.string.PickPhotoClock));
            Log.i("iamingf", " resources.getString(R.string.DigitalClocks)  = " + resources.getString(R.string.DigitalClocks));
            NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
            Menu menu = navigationView.getMenu();
            // The drawer's five item titles are reloaded the same way so they match the new
            // language.
            MenuItem menuItem1 = menu.findItem(R.id.chageli_living);
            menuItem1.setTitle(resources.getString(R.string.AlrmClock));
            MenuItem menuItem2 = menu.findItem(R.id.psttyyy_living);
            menuItem2.setTitle(resources.getString(R.string.HomeReference));
            MenuItem menuItem3 = menu.findItem(R.id.send_livingg);
            menuItem3.setTitle(resources.getString(R.string.ChangeLanguages));
            MenuItem menuItem4 = menu.findItem(R.id.settings_living);
            menuItem4.setTitle(resources.getString(R.string.PrivacyPolicy));
            MenuItem menuItem5 = menu.findItem(R.id.rate_livingg);
            menuItem5.setTitle(resources.getString(R.string.RateUsText));
            // Clearing the flag means later resumes skip the reload until the language screen is
            // opened again.
            languageChanged = false;
        }
        // Checked on every resume, so ads removed while another screen was open are hidden on
        // return. adView is null whenever ads had already been removed before onCreate.
        boolean adsRemoved = BlockerPrefs.isAdsRemoved();
        if (adsRemoved) {
            findViewById(R.id.linearLayout012).setVisibility(View.GONE);
            findViewById(R.id.relativeLayout04).setVisibility(View.GONE);
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every button routed through here lets AdManager decide whether an ad comes first. The middle
     * argument is always false, and onBack is passed on unchanged as the last argument.
     */
    public final void startScreen(Class target, boolean onBack) {
        Intent intent = new Intent(this, target);
        adManager.showAdOrLaunch(intent, false, onBack);
    }

    // Logs the call, then starts the activity when an intent is given.
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Logs the call, then starts the activity when an intent is given.
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
