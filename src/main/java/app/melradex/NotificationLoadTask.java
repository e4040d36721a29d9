/*
 * Runs one of two background jobs for the app's services, chosen by an integer type. Type 0
 * registers the overlay service's broadcast receiver for screen on, screen off and a debug action.
 * Any other type rebuilds the notification listener's items list from its active notifications
 * through NotificationFilter. Only type 1 also has main-thread hooks: onPreExecute clears the
 * static NotiServiceListner.enabled flag, and onPostExecute sets it again. onPostExecute then
 * pushes the new items into the active clock screen, which shows a music title for audio-capable
 * apps and a clickable notification list.
 */
package app.melradex;

import app.notificationitem.AppListAdapter;

import app.notificationitem.AppEntry;

import app.compat.ForegroundCompat;

import app.compat.PhotoClockFragment;

import app.settings.BlockerPrefs;

import app.listeners.GridItemClickListener;

import app.jalnetor.ui.ClockSettingsFragment;

import app.notification.NotificationFilter;

import app.music.ControllerHolder;

import app.music.MusicPanel;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.android.gms.internal.ads.AppBroadcastReceiver;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NextAppOverlayService;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotificationLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Selects the job; dispatch, onPreExecute and onPostExecute each switch on it, and a value
     * other than 0 or 1 loads notifications without any main-thread hook.
     */
    public int type;
    public final Service service;

    /**
     * The service must match the type for the casts to succeed: a NextAppOverlayService for 0 and
     * a NotiServiceListner for anything else, or the job fails with a ClassCastException when it
     * runs.
     */
    public NotificationLoadTask(Service service, int i) {

        this.type = i;
        this.service = service;
    }



     /**
      * Does the actual work for both types and is called from doInBackground, so it runs off the
      * main thread; each branch returns directly and nothing is handed back to onPostExecute.
      */
     public final void dispatch() {
         switch (this.type) {
             case 0:
                 NextAppOverlayService nextAppOverlayService = (NextAppOverlayService)this.service;
                 int state = NextAppOverlayService.defaultValue;
                 // getClass() only forces a null check on the service before its receiver field is
                 // read.
                 nextAppOverlayService.getClass();
                 IntentFilter intentFilter = new IntentFilter();
                 intentFilter.addAction("android.intent.action.SCREEN_ON");
                 intentFilter.addAction("exampledev.lockoverlay.action.DEBUG");
                 intentFilter.addAction("android.intent.action.SCREEN_OFF");
                 AppBroadcastReceiver receiver = nextAppOverlayService.receiver;
                 // API 26 and later pass the same receiver and filter to ForegroundCompat; older
                 // releases call registerReceiver directly on the service.
                 if (Build.VERSION.SDK_INT >= 26) {
                     ForegroundCompat.registerOverlayServiceReceiver(nextAppOverlayService, receiver, intentFilter);
                     return;
                 }
                 else {
                     nextAppOverlayService.registerReceiver(receiver, intentFilter);
                     return;
                 }
             default:
                 NotificationFilter notificationFilter = new NotificationFilter(22);
                 Log.i("iaminnp", "notiiiiiii doInBackGround");
                 ((NotiServiceListner) this.service).items = new ArrayList<>();
                 try {
                     for (StatusBarNotification notification : ((NotiServiceListner) this.service).getActiveNotifications()) {
                         // Each active notification is passed with the listener and the shared
                         // items list to captureNotification.
                         notificationFilter.captureNotification((NotiServiceListner) this.service, notification, ((NotiServiceListner) this.service).items);
                     }
                     return;
                 } catch (Exception e) {
                     e.printStackTrace();
                     return;
                 }
         }
     }

    @Override
    public final Void doInBackground(Void[] objArr) {
         // Both branches call dispatch the same way, so the type only matters inside dispatch.
         switch (this.type) {
             default:
                 Void[] voidArr = (Void[]) objArr;
                 dispatch();
                 return null;
             case 0:
                 Void[] voidArr2 = (Void[]) objArr;
                 dispatch();
                 return null;
         }
    }

    @Override
    public final void onPostExecute(Void obj) {
        // Only type 1 updates the UI; type 0 and every other value run just the default post step.
        switch (this.type) {
            default:

                super.onPostExecute((Void) obj);
                return;
            case 1:

                Void r7 = (Void) obj;
                super.onPostExecute(r7);
                Log.i("iaminnp", "notiiiiiii ONPOSTEXEcute");
                // Set back to true on the main thread after loading, ending the span opened in
                // onPreExecute during which the flag is false.
                NotiServiceListner.enabled = true;
                // Exactly one screen is updated, chosen by activeTag ("clocks", "pic" or
                // "photo") together with its static instance being non-null; any other value
                // updates nothing.
                if (ClockSettingsFragment.instance != null && NotiServiceListner.activeTag.equals("clocks")) {
                    Log.i("iaminnp", "notiiiiiii ONPOSTEXEcute = " + NotiServiceListner.activeTag);
                    ClockSettingsFragment clockSettingsFragment = ClockSettingsFragment.instance;
                    ArrayList arrayList = ((NotiServiceListner) this.service).items;
                    // getClass() only null-checks prefs; the music setting itself is read through
                    // a static call on BlockerPrefs.
                    clockSettingsFragment.prefs.getClass();
                    if (BlockerPrefs.isMusicControlEnabled()) {
                        clockSettingsFragment.modelList = arrayList;
                        if (arrayList != null) {
                            // Each entry is tested on its own and the loop does not stop at a hit,
                            // so with several audio-capable apps the title ends as the last one's
                            // label: for items [A, B] where both match, musicTitleView shows B.
                            for (int i = 0; i < clockSettingsFragment.modelList.size(); i++) {
                                String str = ((AppEntry) clockSettingsFragment.modelList.get(i)).packageName;
                                Log.i("iamind", " get music");
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setDataAndType(Uri.fromFile(new File("content://media/internal/audio/media")), "audio/*");
                                // true when the notification's app is one that can play audio
                                Boolean valueOf = false;
                                // With no attached activity the query is skipped and the entry
                                // counts as not audio-capable.
                                if (clockSettingsFragment.getActivity() != null) {
                                    List<ResolveInfo> resolveInfos = clockSettingsFragment.getActivity().getPackageManager().queryIntentActivities(intent, 0);
                                    try {
                                        Iterator it = resolveInfos.iterator();
                                        while (it.hasNext()) {
                                            String obj2 = ((ResolveInfo) it.next()).activityInfo.applicationInfo.packageName.toString();
                                            Log.i("iamind", " installed app list =  " + obj2);
                                            if (str.equals(obj2)) {
                                                valueOf = true;
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failure while walking the query results is treated as
                                        // no match for this entry only; the loop carries on with
                                        // the next one.
                                        valueOf = false;
                                    }
                                }
                                // Nothing here hides musicLayout, so once shown it stays visible
                                // even if a later load finds no audio app.
                                if (valueOf.booleanValue()) {
                                    clockSettingsFragment.musicTitleView.setText(((AppEntry) clockSettingsFragment.modelList.get(i)).label);
                                    clockSettingsFragment.musicLayout.setVisibility(0);
                                }
                            }
                        }
                    }
                    clockSettingsFragment.prefs.getClass();
                    if (BlockerPrefs.isNotificationEnabled()) {
                        // Label and list are made visible before the null check, so a null items
                        // list leaves them shown with no adapter set.
                        clockSettingsFragment.notificationListView.setVisibility(0);
                        clockSettingsFragment.notificationLabel.setVisibility(0);
                        clockSettingsFragment.modelList = arrayList;
                        if (arrayList != null) {
                            AppListAdapter appListAdapter = new AppListAdapter(clockSettingsFragment.getActivity(), clockSettingsFragment.modelList);
                            clockSettingsFragment.notificationListView.setAdapter(appListAdapter);
                            // The second argument to GridItemClickListener differs per screen (5
                            // here, 4 and 2 in the branches below) and is passed through
                            // unchanged.
                            clockSettingsFragment.notificationListView.setOnItemClickListener(new GridItemClickListener(clockSettingsFragment, 5));
                            return;
                        }
                        Log.i("iaminu", "main broadReceiver model list = null");
                        return;
                    }
                    Log.i("iaminu", "main broadReceiver Notification Off");
                } else if (ControllerHolder.instance != null && NotiServiceListner.activeTag.equals("pic")) {
                    MusicPanel musicPanel = ControllerHolder.instance.musicPanel;
                    ArrayList arrayList2 = ((NotiServiceListner) this.service).items;
                    musicPanel.prefs.getClass();
                    if (BlockerPrefs.isMusicControlEnabled()) {
                        musicPanel.modelList = arrayList2;
                        if (arrayList2 != null) {
                            for (int i2 = 0; i2 < musicPanel.modelList.size(); i2++) {
                                String str2 = ((AppEntry) musicPanel.modelList.get(i2)).packageName;
                                Log.i("iamind", " get music");
                                Boolean bool = false;
                                try {
                                    Intent intent2 = new Intent("android.intent.action.VIEW");
                                    intent2.setDataAndType(Uri.fromFile(new File("content://media/internal/audio/media")), "audio/*");
                                    Iterator it2 = musicPanel.context.getPackageManager().queryIntentActivities(intent2, 0).iterator();
                                    while (it2.hasNext()) {
                                        String obj3 = ((ResolveInfo) it2.next()).activityInfo.applicationInfo.packageName.toString();
                                        Log.i("iamind", " installed app list =  " + obj3);
                                        if (str2.equals(obj3)) {
                                            bool = true;
                                            break;
                                        }
                                    }
                                } catch (Exception e2) {
                                    // Here the failure is logged before the entry counts as no
                                    // match.
                                    Log.i("iamind", " exception =  " + e2);
                                    bool = false;
                                }
                                if (bool.booleanValue()) {
                                    musicPanel.musicTitleView.setText(((AppEntry) musicPanel.modelList.get(i2)).label);
                                    musicPanel.musicLayout.setVisibility(0);
                                }
                            }
                        }
                    }
                    // As in the clocks branch, the list and label become visible whether or not
                    // the items list is null.
                    if (BlockerPrefs.isNotificationEnabled()) {
                        musicPanel.notificationListView.setVisibility(0);
                        musicPanel.notificationLabel.setVisibility(0);
                        musicPanel.modelList = arrayList2;
                        Log.i("iaminf", " modellist  = " + musicPanel.modelList);
                        if (musicPanel.modelList != null) {
                            musicPanel.notificationListView.setAdapter(new AppListAdapter(musicPanel.context, musicPanel.modelList));
                            musicPanel.notificationListView.setOnItemClickListener(new GridItemClickListener(musicPanel, 4));
                            return;
                        }
                        Log.i("iaminu", "main broadReceiver model list = null");
                        return;
                    }
                    Log.i("iaminu", "main broadReceiver Notification Off");
                } else if (PhotoClockFragment.instance != null && NotiServiceListner.activeTag.equals("photo")) {
                    Log.i("iamind", "notiiiiiii ONPOSTEXEcute photo ");
                    PhotoClockFragment photoClockFragment = PhotoClockFragment.instance;
                    ArrayList arrayList3 = ((NotiServiceListner) this.service).items;
                    photoClockFragment.prefs.getClass();
                    Log.i("iamind", "notiiiiiii sharedPreference_obj.getMusic_control() = " + BlockerPrefs.isMusicControlEnabled() + " notifi_list = " + arrayList3);
                    photoClockFragment.prefs.getClass();
                    // modelList is assigned here and again in the notification step below, both
                    // times to the same items list.
                    if (BlockerPrefs.isMusicControlEnabled()) {
                        photoClockFragment.modelList = arrayList3;
                        if (photoClockFragment.modelList != null) {
                            for (int i3 = 0; i3 < photoClockFragment.modelList.size(); i3++) {
                                String str3 = ((AppEntry) photoClockFragment.modelList.get(i3)).packageName;
                                Log.i("iamind", " get music");
                                Boolean bool2 = false;
                                try {
                                    Intent intent3 = new Intent("android.intent.action.VIEW");
                                    intent3.setDataAndType(Uri.fromFile(new File("content://media/internal/audio/media")), "audio/*");
                                    Iterator it3 = photoClockFragment.getActivity().getPackageManager().queryIntentActivities(intent3, 0).iterator();
                                    while (it3.hasNext()) {
                                        String obj4 = ((ResolveInfo) it3.next()).activityInfo.applicationInfo.packageName.toString();
                                        Log.i("iamind", " installed app list =  " + obj4);
                                        if (str3.equals(obj4)) {
                                            bool2 = true;
                                            break;
                                        }
                                    }
                                } catch (Exception e3) {
                                    Log.i("iamind", " exception =  " + e3);
                                    bool2 = false;
                                }
                                if (bool2.booleanValue()) {
                                    photoClockFragment.musicTitleView.setText(((AppEntry) photoClockFragment.modelList.get(i3)).label);
                                    photoClockFragment.musicLayout.setVisibility(0);
                                }
                            }
                        }
                    }
                    photoClockFragment.prefs.getClass();
                    if (BlockerPrefs.isNotificationEnabled()) {
                        photoClockFragment.notificationListView.setVisibility(0);
                        photoClockFragment.notificationLabel.setVisibility(0);
                        photoClockFragment.modelList = arrayList3;
                        if (photoClockFragment.modelList != null) {
                            AppListAdapter appListAdapter2 = new AppListAdapter(photoClockFragment.getActivity(), photoClockFragment.modelList);
                            photoClockFragment.notificationListView.setAdapter(appListAdapter2);
                            photoClockFragment.notificationListView.setOnItemClickListener(new GridItemClickListener(photoClockFragment, 2));
                            return;
                        }
                        Log.i("iaminu", "main broadReceiver model list = null");
                        return;
                    }
                    Log.i("iaminu", "main broadReceiver Notification Off");
                }
        }
    }

    @Override
    public final void onPreExecute() {
    // Only type 1 does extra work before loading; other types just run the default step.
    switch (this.type) {
        default:
            super.onPreExecute();
            return;
        case 1:
            // Cleared on the main thread before the background load starts and restored in
            // onPostExecute, so the flag is false for the whole load.
            NotiServiceListner.enabled = false;
            super.onPreExecute();
            Log.i("iaminnp", "notiiiiiii onPreExecute()");

    }
    }

    /**
     * Shorthand for type 0, the overlay receiver registration job.
     */
    public NotificationLoadTask(NextAppOverlayService nextAppOverlayService) {

        this(nextAppOverlayService, 0);

    }

}
