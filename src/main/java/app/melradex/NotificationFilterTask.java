/*
 * Sends one posted status-bar notification on to FontHelper.handleNotification, with a list of
 * installed apps built in the background deciding whether it goes. Before the work starts, the
 * task copies the listener's SMS package name. The background step adds each non-system installed
 * package to the listener's shared excludedPackages list. Then, on the main thread, the
 * notification is handled with argument 1 if it came from that SMS package. It is handled with
 * argument 0 if its package is in the list, the display setting allows it, and it is not the
 * listener's own package.
 */
package app.melradex;

import app.settings.BlockerPrefs2;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import app.font.FontHelper;

public final class NotificationFilterTask extends AsyncTask {
    /**
     * Held weakly so the task does not keep the listener service alive; get() is checked in
     * doInBackground, which does nothing once the service has been collected.
     */
    public final WeakReference listenerRef;
    public final StatusBarNotification notification;
    /**
     * Copied from the listener in onPreExecute, so onPostExecute compares against the value
     * current when the task started, not when it finished.
     */
    public String smsPackage;

    public NotificationFilterTask(NotiServiceListner notiServiceListner, StatusBarNotification statusBarNotification) {
        this.listenerRef = new WeakReference(notiServiceListner);
        this.notification = statusBarNotification;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        NotiServiceListner notiServiceListner = (NotiServiceListner) this.listenerRef.get();
        if (notiServiceListner == null) {
            return null;
        }
        List<PackageInfo> installedPackages = notiServiceListner.appContext.getPackageManager().getInstalledPackages(0);
        String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(notiServiceListner.appContext);
        // collect the packages of all non-system apps
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so system apps are skipped, and a package
            // already listed by an earlier run is not added again.
            if ((packageInfo.applicationInfo.flags & 1) == 0 && !notiServiceListner.excludedPackages.contains(packageInfo.packageName)) {
                // The list lives on the listener and nothing here removes from it, so it grows
                // across runs and every later task sees these entries.
                notiServiceListner.excludedPackages.add(packageInfo.packageName);
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        NotiServiceListner notiServiceListner = (NotiServiceListner) this.listenerRef.get();
        StatusBarNotification statusBarNotification = this.notification;
        // An SMS app that is also a non-system package can reach handleNotification twice: once
        // here with 1, and again in the loop below with 0 if the setting passes.
        if (statusBarNotification.getPackageName().equals(this.smsPackage)) {
            try {
                Log.i("iaminnf", "notification_settings_fragment_noti: smss ");
                // getClass() makes a null buffer throw before any handling; the catch logs it and
                // skips only this SMS step, and the list check below still runs.
                notiServiceListner.buffer.getClass();
                FontHelper.handleNotification(notiServiceListner, statusBarNotification, notiServiceListner.settings, 1);
                // Runs only after handleNotification returns normally; a throw from it skips the
                // refresh.
                NotiServiceListner.scheduleRefresh(notiServiceListner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // The whole list is scanned even after a match, and each entry equal to the
            // notification's package is handled.
            Iterator it = notiServiceListner.excludedPackages.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                if (statusBarNotification.getPackageName().equals(str)) {
                    try {
                        notiServiceListner.settings.getClass();
                        // Passes when edge lighting is on or the stored "notificationenabled" flag
                        // is true, defaulting to false.
                        if (BlockerPrefs2.isJalneTorEnabled() || BlockerPrefs2.context.getSharedPreferences("BlockerPrefrences", 0).getBoolean("notificationenabled", false)) {
                            // Notifications from the listener's own package are not forwarded,
                            // even when the setting passes.
                            if (!str.equals(notiServiceListner.getPackageName())) {
                                notiServiceListner.buffer.getClass();
                                FontHelper.handleNotification(notiServiceListner, statusBarNotification, notiServiceListner.settings, 0);
                                NotiServiceListner.scheduleRefresh(notiServiceListner);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onPreExecute() {
        // The listener must still be reachable when execute is called, since its smsPackage is
        // read here directly on the main thread.
        this.smsPackage = ((NotiServiceListner) this.listenerRef.get()).smsPackage;
        super.onPreExecute();
    }
}
