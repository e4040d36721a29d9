package app.font;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.service.notification.StatusBarNotification;

import androidx.core.content.ContextCompat;

import app.settings.BlockerPrefs2;
import app.settings.NotificationLightTask;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.FlasheSideSerive;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;

import java.lang.ref.WeakReference;

/**
 * The clock fonts by index, as the font pickers store them (font_digiclock, AmoledDigiFont,
 * ClockDefaults.defaultIndex). Other modes serve other callers.
 */
public final class FontHelper {
    public final int mode;

    public FontHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Index 0 and any index outside 1 to 8 give the default bold face. Indices 1 to 3 load asset
     * fonts, and each call creates a new Typeface.
     */
    public Typeface getTypeface(Context context, int index) {
        switch (index) {
            case 1:
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
            case 2:
                return Typeface.createFromAsset(context.getAssets(), "titilliumweb_semibold.ttf");
            case 3:
                return Typeface.createFromAsset(context.getAssets(), "AGENCYR.TTF");
            case 4:
                return Typeface.MONOSPACE;
            case 5:
                return Typeface.SERIF;
            case 6:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            case 7:
                return Typeface.create(Typeface.SERIF, Typeface.BOLD);
            case 8:
                return Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
            default:
                return Typeface.DEFAULT_BOLD;
        }
    }

    /**
     * Lights the screen edge for one posted notification and records it. The edge light of the
     * stored light type (1 flashes, any other lights the rounded corners) gets the stored colours,
     * the sending app and the text, and stops itself after the stored time. NotificationLightTask
     * then looks the package up in app_names and wakes the screen for a listed app, and always for
     * the SMS app (mode 1; mode 0 is any other app).
     */
    public static void handleNotification(Context context, StatusBarNotification notification, BlockerPrefs2 prefs, int mode) {
        String packageName = notification.getPackageName();
        // The package name is used as the app name when the package can't be found.
        CharSequence appName = packageName;
        try {
            PackageManager pm = context.getPackageManager();
            appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // android.text is the notification's main text. It may be absent, and a missing text is
        // sent as an empty message.
        CharSequence text = notification.getNotification().extras.getCharSequence("android.text");
        boolean flash = BlockerPrefs2.getLightType() == 1;
        Intent light = new Intent(context, flash ? FlasheSideSerive.class : RoundCornerService.class);
        light.putExtra("color1", BlockerPrefs2.getCornerColor1());
        light.putExtra("color2", BlockerPrefs2.getCornerColor2());
        light.putExtra("pName", appName.toString());
        light.putExtra("message", text == null ? "" : text.toString());
        light.putExtra("package", packageName);
        light.putExtra("status", 1);
        light.putExtra("callTrue", 2);
        // ContextCompat uses startForegroundService only on API 26 and above, and plain
        // startService below that.
        if (flash) {
            // FlasheSideSerive goes to the foreground with its own notification.
            ContextCompat.startForegroundService(context, light);
        } else {
            context.startService(light);
        }

        // The record task runs whether or not the light service started. It holds the context
        // weakly, so a pending task doesn't keep a finished screen or service alive.
        NotificationLightTask record = new NotificationLightTask();
        record.notification = notification;
        record.ctxref = new WeakReference<>(context);
        record.prefs = prefs;
        record.fallbackFlag = mode;
        record.execute();
    }
}
