/*
 * Keeps several unrelated helper roles in one class: each constructor sets a fixed `kind` and
 * fills the four untyped slots, and every method casts those slots to the types its role expects.
 * Most roles are fixed by the constructor: kind 3 holds back duplicate network requests per cache
 * key, kind 13 forwards media events after remapping their period, kind 16 runs tasks one after
 * another, and kind 19 captures a throwable chain. The two callback methods switch on `kind` to
 * handle ad-loading failures and successes. The reflective methods call named methods on the
 * engine object in `primary`, and the builders check required fields before building report
 * records. A method called on an instance from the wrong constructor fails with ClassCastException
 * or NullPointerException, because nothing checks `kind` outside the two callback switches.
 */
package alarm.internals;

import state.QueueState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import androidx.browser.customtabs.CustomTabsClient;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzbc;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.overlay.zzaa;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.A2_2;
import com.google.android.gms.internal.ads.AppBroadcastReceiver;
import com.google.android.gms.internal.ads.N2_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.internal.ads.zzad;
import com.google.android.gms.internal.ads.zzapb;
import com.google.android.gms.internal.ads.zzapg;
import com.google.android.gms.internal.ads.zzapp;
import com.google.android.gms.internal.ads.zzaqb;
import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbdo;
import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbjq;
import com.google.android.gms.internal.ads.zzbkd;
import com.google.android.gms.internal.ads.zzbmm;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzcfs;
import com.google.android.gms.internal.ads.zzcgu;
import com.google.android.gms.internal.ads.zzchc;
import com.google.android.gms.internal.ads.zzcnb;
import com.google.android.gms.internal.ads.zzcpd;
import com.google.android.gms.internal.ads.zzcqh;
import com.google.android.gms.internal.ads.zzcrq;
import com.google.android.gms.internal.ads.zzcvt;
import com.google.android.gms.internal.ads.zzdoc;
import com.google.android.gms.internal.ads.zzedp;
import com.google.android.gms.internal.ads.zzedr;
import com.google.android.gms.internal.ads.zzfbf;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfew;
import com.google.android.gms.internal.ads.zzfgl;
import com.google.android.gms.internal.ads.zzfhc;
import com.google.android.gms.internal.ads.zzfka;
import com.google.android.gms.internal.ads.zzfkl;
import com.google.android.gms.internal.ads.zzfko;
import com.google.android.gms.internal.ads.zzflr;
import com.google.android.gms.internal.ads.zzfpp;
import com.google.android.gms.internal.ads.zzfps;
import com.google.android.gms.internal.ads.zzfrm;
import com.google.android.gms.internal.ads.zzfro;
import com.google.android.gms.internal.ads.zzgee;
import com.google.android.gms.internal.ads.zzgxp;
import com.google.android.gms.internal.ads.zzrk;
import com.google.android.gms.internal.ads.zzrl;
import com.google.android.gms.internal.ads.zztz;
import com.google.android.gms.internal.ads.zzui;
import com.google.android.gms.internal.ads.zzun;
import com.google.android.gms.internal.ads.zzur;
import com.google.android.gms.internal.ads.zzva;
import com.google.android.gms.internal.ads.zzvb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import report.BinaryImageInfo;
import report.OperatingSystemInfo;

import util.TextHelper;
import tasks.SerialContinuation;
import trace.StackTraceTrimmer;
import schedule.TaskDispatcher;
import provider.ValueProvider;
import startup.DelayedStarter;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * The library-internal roles that R8 merged into alarm.AlarmDao, kept apart from its app roles:
 * play-services-ads (gmsg click handling, banner loader, ad signal VM and JS engine call, ExoPlayer
 * event forwarding), Volley's waiting-request manager and Firebase Crashlytics' builders and serial
 * worker. Nothing in the app reaches them and those libraries are not in the build, so this file
 * stays out of it (pom.xml). The alarm DAO, the slider binding and the battery label are in
 * alarm.AlarmDao.
 */
public final class AlarmDao implements i1_2, zzgee, zzcas, zzfps, zzvb, zzrl {
   public static AlarmDao sharedInstance;
   // Selects which of the shared roles this instance plays; the four slots below are interpreted per kind.
   public final int kind;
   /**
    * First slot: the gmsg parameter map for kind 4, the waiting-request map for kind 3, the
    * executor for kind 16, the media id for kind 13, the engine object for the reflective methods,
    * and baseAddress or platform for the two builders.
    */
   public Object primary;
   /**
    * Second slot: the ad web view for kind 4, the event for kind 9, the media event dispatcher for
    * kind 13, the tail of the task chain for kind 16, the request cache for kind 3, and size or
    * version for the builders.
    */
   public Object secondary;
   /**
    * Third slot: the action string for kind 4, the gmsg Uri for kind 7, the lock object for kind
    * 16, the network queue for kind 3, the DRM dispatcher for kind 13, the parameter-map factory
    * for the script calls, and name or buildVersion for the builders.
    */
   public Object tertiary;
   /**
    * Fourth slot: the click handler for kind 4, the banner loader for kind 9, the media source for
    * kind 13, the timing sink for the reflective calls, the nested cause for kind 19, and the
    * optional fourth field for the builders.
    */
   public Object quaternary;

   @Override
   public final void zza(Throwable error) {
      // Failure callback. Kinds 4, 7 and 9 each react to the error. Every other kind returns
      // without doing anything.
      switch (this.kind) {
         case 4:
            zzv.zzp().zzw(error, "OpenGmsgHandler.attributionReportingManager");
            return;
         case 7:
            // Kind 7 logs only the Uri held in `tertiary`. The throwable itself is not logged.
            zzm.zzj("Failed to parse gmsg params for: ".concat(String.valueOf((Uri) this.tertiary)));
            return;
         case 9: {
            zzbce flag = zzbcn.zzfH;
            // The debug log is written only when the `zzfH` flag is on. Storing the failure result
            // on the loader happens either way.
            if ((Boolean) zzbe.zzc().zza(flag)) {
               zze.zzb("Banner ad failed to load", error);
            }

            ((zzfbf) this.quaternary).n = ((zzcqh) this.tertiary).zzd().zza(error);
            // The failure result is stored on the loader just before this lock is taken.
            // Everything after runs under the loader's monitor, which is the same monitor the kind
            // 9 success branch of `zzb` locks, so a success and a failure for one loader never
            // interleave.
            synchronized ((zzfbf) this.quaternary) {
               ((zzcqh) this.tertiary).zzf().zzdB(((zzfbf) this.quaternary).n);
               zzfgl.zzb(((zzfbf) this.quaternary).n.zza, error, "BannerAdLoader.onFailure");
               zzfbf loader = (zzfbf) this.quaternary;
               // The reset and the `h.zzd` call run only while the loader's `m` flag is set. With
               // `m` false the loader is left as it is.
               if (loader.m) {
                  loader.a();
                  zzfbf currentLoader = (zzfbf) this.quaternary;
                  currentLoader.h.zzd(currentLoader.j.zzc());
               }

               zzfkl reporter;
               // There are two reporting paths. When the `zzbeg.zzc` switch is on and a reporter
               // was supplied in `primary`, the reporter gets the loader's result and the event,
               // and then `zzh()`. Otherwise the event takes the loader's `n` and goes to the
               // loader's tracker `i`. Either way the event is marked failed with `zzg(false)`.
               if ((Boolean) zzbeg.zzc.zze() && (reporter = (zzfkl) this.primary) != null) {
                  reporter.zzc(((zzfbf) this.quaternary).n);
                  zzfka event = (zzfka) this.secondary;
                  event.zzh(error);
                  event.zzg(false);
                  reporter.zza(event);
                  reporter.zzh();
               } else {
                  zzfbf currentLoader = (zzfbf) this.quaternary;
                  zzfko tracker = currentLoader.i;
                  zzfka event = (zzfka) this.secondary;
                  event.zza(currentLoader.n);
                  event.zzh(error);
                  event.zzg(false);
                  tracker.zzb(event.zzm());
               }
            }
            return;
         }
         default:
            return;
      }
   }

   @Override
   public final void zzb(Object result) {
      // Success callback. What `result` holds depends on `kind`: a URL string for kind 4 and the
      // default branch, a map for kind 7, a web view for kind 8, and an ad adapter for kind 9.
      int currentKind = this.kind;
      // This starts true. Only the "webapp" branch ever clears it.
      boolean allowedOnLockScreen = true;
      switch (currentKind) {
         case 4: {
            String url = (String) result;
            zzbce flag = zzbcn.zzjJ;
            // When the `zzjJ` flag is on, the resolved URL is written into the caller's params
            // under "u" before any branch below reads params.
            if ((Boolean) zzbe.zzc().zza(flag)) {
               ((Map) this.primary).put("u", url);
            }

            zzbkd handler = (zzbkd) this.quaternary;
            zza adWebView = (zza) this.secondary;
            Map params = (Map) this.primary;
            String action = (String) this.tertiary;
            // This is called only for its null check: a null handler throws NullPointerException
            // here, before any action is carried out.
            handler.getClass();
            zzcfk webView = (zzcfk) adWebView;
            zzfet adConfig = webView.zzD();
            zzfew adResponse = webView.zzR();
            String responseId;
            boolean attributionEnabled;
            // The response id and the attribution flag come from the web view's config and
            // response. If either of those is null, the id becomes "" and attribution is off. That
            // disables every `handler.f` attempt below, because each one is guarded by
            // `attributionEnabled`.
            if (adConfig != null && adResponse != null) {
               responseId = adResponse.zzb;
               attributionEnabled = adConfig.zzai;
            } else {
               responseId = "";
               attributionEnabled = false;
            }

            flag = zzbcn.zzkr;
            boolean allowClose;
            // Closing is blocked only when the `zzkr` flag is on and "sc" is exactly "0". For
            // example, {"sc":"0"} gives false, while {"sc":"1"} or a missing key gives true.
            if ((Boolean) zzbe.zzc().zza(flag) && params.containsKey("sc") && ((String) params.get("sc")).equals("0")) {
               allowClose = false;
            } else {
               allowClose = true;
            }

            flag = zzbcn.zzmt;
            boolean ignoreClick;
            // Unlike the action names, which are compared case-insensitively, "ig_cl" must equal
            // "true" exactly. "TRUE" leaves ignoreClick false.
            if ((Boolean) zzbe.zzc().zza(flag) && params.containsKey("ig_cl")
                  && ((String) params.get("ig_cl")).equals("true")) {
               ignoreClick = true;
            } else {
               ignoreClick = false;
            }

            // The action picks the branch: "expand", "webapp", or everything else. Because the
            // comparison ignores case, "Expand" also matches.
            if ("expand".equalsIgnoreCase(action)) {
               // Expanding an already expanded view only logs a message. The handler is left
               // untouched.
               if (webView.zzaF()) {
                  zzm.zzj("Cannot expand WebView that is already expanded.");
               } else {
                  handler.e(false);
                  ((zzcgu) adWebView).zzaL(zzbkd.zzf(params), zzbkd.zzb(params), allowClose);
               }
            } else if ("webapp".equalsIgnoreCase(action)) {
               handler.e(false);
               flag = zzbcn.zzlD;
               // Lock-screen use stays allowed only when the `zzlD` flag is on and
               // "is_allowed_for_lock_screen" is "1". `Objects.equals` makes a missing key count
               // as not allowed rather than throwing.
               if (!(Boolean) zzbe.zzc().zza(flag)
                     || !Objects.equals(params.get("is_allowed_for_lock_screen"), "1")) {
                  allowedOnLockScreen = false;
               }

               // With a resolved URL the web app is opened from that URL. Without one, it falls
               // back to the inline "html" and "baseurl" params.
               if (url != null) {
                  ((zzcgu) adWebView).zzaN(zzbkd.zzf(params), zzbkd.zzb(params), url, allowClose, allowedOnLockScreen);
               } else {
                  ((zzcgu) adWebView).zzaM(zzbkd.zzf(params), zzbkd.zzb(params), (String) params.get("html"),
                        (String) params.get("baseurl"), allowClose);
               }
            } else {
               // The remaining actions are "chrome_custom_tab", "app" with "system_browser" set to
               // "true", "open_app", and any other name, which is handled as an intent.
               boolean isCustomTab = "chrome_custom_tab".equalsIgnoreCase(action);
               zzedp offlineStore = handler.e;
               if (isCustomTab) {
                  Context context = webView.getContext();
                  flag = zzbcn.zzeH;
                  // When the opt-out flag is on, the code reports status 10 and does not return.
                  // It falls through to the browser fallback after this block, just as the
                  // unavailable case does after reporting status 4.
                  if ((Boolean) zzbe.zzc().zza(flag)) {
                     zze.zza("User opt out chrome custom tab.");
                     handler.g(10);
                  } else {
                     flag = zzbcn.zzeF;
                     // The `zzeF` flag chooses how availability is checked: a non-null result from
                     // `CustomTabsClient.b` when the flag is on, or `zzbdo.zzg(context)` when it
                     // is off.
                     if (((Boolean) zzbe.zzc().zza(flag)).booleanValue()
                           ? CustomTabsClient.b(context, null, false) != null : zzbdo.zzg(context)) {
                        handler.e(true);
                        // An empty or null URL ends the custom-tab attempt with status 7. There is
                        // no browser fallback in this case.
                        if (TextUtils.isEmpty(url)) {
                           zzm.zzj("Cannot open browser with null or empty url");
                           handler.g(7);
                           return;
                        }

                        // The URL passes through `zzbkd.a` and then `zzbkd.b`, using the web
                        // view's context and state, before it is opened.
                        Uri parsed = Uri.parse(url);
                        Uri target = zzbkd.b(zzbkd.a(webView.getContext(), webView.zzI(), parsed, webView.zzF(),
                              webView.zzi(), webView.zzS()));
                        // If the attribution path accepts the target, the custom tab is not opened
                        // at all.
                        if (attributionEnabled && offlineStore != null
                              && handler.f(adWebView, webView.getContext(), target.toString(), responseId)) {
                           return;
                        }

                        // A fresh listener built from the handler replaces `handler.g`. Its binder
                        // travels inside the `zzc` passed to the overlay, so later actions that
                        // read `handler.g` see this listener.
                        handler.g = new z2_2(handler);
                        zzcgu overlayHost = (zzcgu) adWebView;
                        String targetUrl = target.toString();
                        IBinder binder = ObjectWrapper.wrap(handler.g).asBinder();
                        overlayHost.zzaJ(new zzc(null, targetUrl, null, null, null, null, null, null, binder, true),
                              allowClose, ignoreClick);
                        return;
                     }

                     handler.g(4);
                  }

                  // These two entries are added to the caller's own map, so they stay in params
                  // after `handler.d` returns.
                  params.put("use_first_package", "true");
                  params.put("use_running_process", "true");
                  handler.d(adWebView, params, attributionEnabled, responseId, allowClose, ignoreClick);
               } else if ("app".equalsIgnoreCase(action)
                     && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
                  // "app" with "system_browser" set to "true" reaches the same `handler.d` call,
                  // but without the two extra package entries.
                  handler.d(adWebView, params, attributionEnabled, responseId, allowClose, ignoreClick);
               } else if ("open_app".equalsIgnoreCase(action)) {
                  flag = zzbcn.zzhS;
                  // "open_app" does nothing unless the `zzhS` flag is on.
                  if ((Boolean) zzbe.zzc().zza(flag)) {
                     handler.e(true);
                     String packageName = (String) params.get("p");
                     if (packageName == null) {
                        zzm.zzj("Package name missing from open app action.");
                     } else if (!attributionEnabled || offlineStore == null
                           || !handler.f(adWebView, webView.getContext(), packageName, responseId)) {
                        PackageManager packageManager = webView.getContext().getPackageManager();
                        if (packageManager == null) {
                           zzm.zzj("Cannot get package manager from open app action.");
                        } else {
                           Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                           // `getLaunchIntentForPackage` returns null when the package has no
                           // launchable activity or is not installed. In that case nothing opens
                           // and nothing is logged.
                           if (launchIntent != null) {
                              zzcgu overlayHost = (zzcgu) adWebView;
                              zzaa listener = handler.g;
                              overlayHost.zzaJ(new zzc(launchIntent, listener), allowClose, ignoreClick);
                           }
                        }
                     }
                  }
               } else {
                  handler.e(true);
                  String intentUrl = (String) params.get("intent_url");
                  Intent intent;
                  // An "intent_url" that fails to parse is logged and then treated exactly like a
                  // missing one. Both leave intent null.
                  if (!TextUtils.isEmpty(intentUrl)) {
                     try {
                        intent = Intent.parseUri(intentUrl, 0);
                     } catch (URISyntaxException parseError) {
                        zzm.zzh("Error parsing the url: ".concat(String.valueOf(intentUrl)), parseError);
                        intent = null;
                     }
                  } else {
                     intent = null;
                  }

                  if (intent != null && intent.getData() != null) {
                     Uri data = intent.getData();
                     // `Intent.setData` clears any MIME type already set. So an intent whose type
                     // is "text/plain" keeps that type only when the `zzhT` flag is on, which
                     // selects `setDataAndType`. When the flag is off, the type is dropped.
                     if (!Uri.EMPTY.equals(data)) {
                        Uri target = zzbkd.b(zzbkd.a(webView.getContext(), webView.zzI(), data, webView.zzF(),
                              webView.zzi(), webView.zzS()));
                        if (!TextUtils.isEmpty(intent.getType())) {
                           flag = zzbcn.zzhT;
                           if ((Boolean) zzbe.zzc().zza(flag)) {
                              intent.setDataAndType(target, intent.getType());
                           } else {
                              intent.setData(target);
                           }
                        } else {
                           intent.setData(target);
                        }
                     }
                  }

                  flag = zzbcn.zzil;
                  int asyncMode;
                  // Async mode needs all three conditions: the `zzil` flag, the action
                  // "intent_async", and an "event_id" key. For example, "intent_async" without
                  // "event_id" runs synchronously.
                  if ((Boolean) zzbe.zzc().zza(flag) && "intent_async".equalsIgnoreCase(action)
                        && params.containsKey("event_id")) {
                     asyncMode = 1;
                  } else {
                     asyncMode = 0;
                  }

                  HashMap asyncResult = new HashMap<>();
                  // In async mode `handler.g` is replaced by an object built from the original
                  // allowClose, the web view, the result map and params. allowClose is then forced
                  // to false for the overlay call.
                  if (asyncMode != 0) {
                     handler.g = new A2_2(allowClose, adWebView, asyncResult, params);
                     allowClose = false;
                  }

                  if (intent != null) {
                     if (attributionEnabled && offlineStore != null
                           && handler.f(adWebView, webView.getContext(), intent.getData().toString(), responseId)) {
                        // When attribution handles the intent in async mode, the web view is sent
                        // "openIntentAsync" with {event_id: true}.
                        if (asyncMode != 0) {
                           asyncResult.put((String) params.get("event_id"), Boolean.TRUE);
                           ((zzbmm) adWebView).zzd("openIntentAsync", asyncResult);
                        }
                     } else {
                        zzcgu overlayHost = (zzcgu) adWebView;
                        zzaa listener = handler.g;
                        overlayHost.zzaJ(new zzc(intent, listener), allowClose, ignoreClick);
                     }
                  } else {
                     // Without an intent, a non-empty URL goes through the same
                     // `zzbkd.a`/`zzbkd.b` rewrite as the custom-tab target. An empty URL is
                     // passed on unchanged.
                     if (!TextUtils.isEmpty(url)) {
                        Uri parsed = Uri.parse(url);
                        url = zzbkd.b(zzbkd.a(webView.getContext(), webView.zzI(), parsed, webView.zzF(),
                              webView.zzi(), webView.zzS())).toString();
                     }

                     if (attributionEnabled && offlineStore != null
                           && handler.f(adWebView, webView.getContext(), url, responseId)) {
                        if (asyncMode != 0) {
                           asyncResult.put((String) params.get("event_id"), Boolean.TRUE);
                           ((zzbmm) adWebView).zzd("openIntentAsync", asyncResult);
                        }
                     } else {
                        zzcgu overlayHost = (zzcgu) adWebView;
                        // Here the intent is described by the raw "i", "m", "p", "c", "f" and "e"
                        // param strings instead of being built in this method.
                        String intentAction = (String) params.get("i");
                        String mimeType = (String) params.get("m");
                        String packageName = (String) params.get("p");
                        String componentName = (String) params.get("c");
                        String flags = (String) params.get("f");
                        String extras = (String) params.get("e");
                        zzaa listener = handler.g;
                        overlayHost.zzaJ(new zzc(intentAction, url, mimeType, packageName, componentName, flags, extras,
                              listener), allowClose, ignoreClick);
                     }
                  }
               }
            }
            return;
         }
         case 7: {
            Map map = (Map) result;
            List entries = (List) this.primary;
            String source = (String) this.secondary;
            zzcfs handler = (zzcfs) this.quaternary;
            int ignored = zzcfs.zzb;
            // The kind 7 result map goes to the handler together with the list in `primary` and
            // the source string in `secondary`.
            handler.c(map, entries, source);
            return;
         }
         case 8: {
            zzcfk webView = (zzcfk) result;
            // The ad config and response are attached to the web view first. Both flag-gated steps
            // below read the view client, and each is skipped when that client is null.
            webView.zzW((zzfet) this.primary, (zzfew) this.secondary);
            zzchc viewClient = webView.zzN();
            zzbce flag = zzbcn.zzjM;
            if ((Boolean) zzbe.zzc().zza(flag) && viewClient != null) {
               zzcnb signals = (zzcnb) this.tertiary;
               zzdoc config = (zzdoc) this.quaternary;
               // `zzJ` receives the config's `i` and `j`, and `zzL` receives the config's `i` and
               // `d`, each paired with the same signals object from `tertiary`.
               viewClient.zzJ(signals, config.i, config.j);
               zzcnb currentSignals = (zzcnb) this.tertiary;
               zzdoc currentConfig = (zzdoc) this.quaternary;
               viewClient.zzL(currentSignals, currentConfig.i, currentConfig.d);
            }

            flag = zzbcn.zzmH;
            if ((Boolean) zzbe.zzc().zza(flag) && viewClient != null) {
               viewClient.zzM((zzfet) this.primary);
            }
            return;
         }
         case 9: {
            zzfbf loader = (zzfbf) this.quaternary;
            zzcrq adapter = (zzcpd) result;
            // This locks the same loader monitor as the kind 9 failure branch.
            synchronized (loader) {
               zzfbf currentLoader = (zzfbf) this.quaternary;
               if (currentLoader.m) {
                  currentLoader.zzr();
               }

               zzfkl reporter;
               // These are the same two reporting paths as in the failure branch. Here the event
               // is marked successful and carries the adapter's `zzq().zzb` and `zzm().zzg()`
               // values.
               if ((Boolean) zzbeg.zzc.zze() && (reporter = (zzfkl) this.primary) != null) {
                  reporter.zzg(adapter.zzq().zzb);
                  reporter.zze(adapter.zzm().zzg());
                  zzfka event = (zzfka) this.secondary;
                  event.zzg(true);
                  reporter.zza(event);
                  reporter.zzh();
               } else {
                  zzfko tracker = ((zzfbf) this.quaternary).i;
                  zzfka event = (zzfka) this.secondary;
                  event.zzb(adapter.zzq().zzb);
                  event.zzd(adapter.zzm().zzg());
                  event.zzg(true);
                  tracker.zzb(event.zzm());
               }
            }
            return;
         }
         default: {
            String url = (String) result;
            // With attribution off, the URL goes to the `zzflr` in `tertiary`. It goes through
            // `zzcnb` only when the `zzjI` flag is on, `secondary` is non-null and
            // `zzcnb.zzj(url)` accepts the URL. With attribution on, the URL is stored instead.
            if (!((zzcfk) this.primary).zzD().zzai) {
               zzbce flag = zzbcn.zzjI;
               if ((Boolean) zzbe.zzc().zza(flag) && (zzcnb) this.secondary != null && zzcnb.zzj(url)) {
                  ((zzcnb) this.secondary).zzi(url, (zzflr) this.tertiary, zzbc.zze());
               } else {
                  ((zzflr) this.tertiary).zzc(url, null);
               }
            } else {
               long now = zzv.zzC().currentTimeMillis();
               String responseId = ((zzcfk) this.primary).zzR().zzb;
               zzcfk webView = (zzcfk) this.primary;
               int storageType;
               // The storage type is 2 when `zzA(context)` is true, when the `zzge` flag and the
               // config's `zzS` are both on, or when `zzad` is non-null. Otherwise it is 1. For
               // example, with `zzA` false, the flag off and `zzad` null, the type is 1.
               if (!zzv.zzp().zzA(webView.getContext())) {
                  zzbce flag = zzbcn.zzge;
                  if ((!(Boolean) zzbe.zzc().zza(flag) || !((zzcfk) this.primary).zzD().zzS)
                        && ((zzcfk) this.primary).zzD().zzad == null) {
                     storageType = 1;
                  } else {
                     storageType = 2;
                  }
               } else {
                  storageType = 2;
               }

               // The stored record combines the current time, the response id, the URL and the
               // storage type, and is handed to the store in `quaternary`.
               zzedr entry = new zzedr(now, responseId, url, storageType);
               ((zzedp) this.quaternary).zzd(entry);
            }
            return;
         }
      }
   }

   /**
    * Used by each media-event forwarder below, after `resetState` has accepted the period. It
    * passes the event's start time and then its end time to `source.zzx` for the id held in
    * `primary`.
    */
   public final zzun applyTimestamps(zzun event, zzur mediaPeriodId) {
      zztz source = (zztz) this.quaternary;
      Object id = this.primary;
      long startTime = event.zzc;
      source.zzx(id, startTime, mediaPeriodId);
      zztz currentSource = (zztz) this.quaternary;
      Object currentId = this.primary;
      long endTime = event.zzd;
      currentSource.zzx(currentId, endTime, mediaPeriodId);
      if (startTime == event.zzc && endTime == event.zzd) {
         return event;
      }

      int trackType = event.zza;
      zzad format = event.zzb;
      return new zzun(1, trackType, format, 0, null, startTime, endTime);
   }

   /**
    * Calls the no-argument method "lcs" on the engine object by reflection. `getDeclaredMethod`
    * finds only methods declared on that exact runtime class, not inherited ones. Any failure,
    * including unboxing a null result, is wrapped in `zzfrm` with code 2006.
    */
   public final synchronized int computeLcs() throws zzfrm {
      try {
         return (Integer) this.primary.getClass().getDeclaredMethod("lcs").invoke(this.primary);
      } catch (Exception e) {
         throw new zzfrm(2006, e);
      }
   }

   /**
    * The elapsed milliseconds are reported under 3001 only when "close" succeeds. A failure is
    * thrown as code 2003 and no timing is recorded.
    */
   public final synchronized void closeEngine() throws zzfrm {
      try {
         long start = System.currentTimeMillis();
         this.primary.getClass().getDeclaredMethod("close").invoke(this.primary);
         ((zzfpp) this.quaternary).zzd(3001, System.currentTimeMillis() - start);
      } catch (Exception e) {
         throw new zzfrm(2003, e);
      }
   }

   /**
    * Maps the incoming period through `zzy` for this id. When the mapping returns null, it returns
    * false and callers drop the event. A null target skips the mapping and stays null. It returns
    * true after `zzw` and any dispatcher updates.
    */
   public final boolean resetState(zzur target) {
      zzur adjusted;
      if (target != null) {
         adjusted = ((zztz) this.quaternary).zzy(this.primary, target);
         if (adjusted == null) {
            return false;
         }
      } else {
         adjusted = null;
      }

      ((zztz) this.quaternary).zzw(this.primary, 0);
      zzva eventDispatcher = (zzva) this.secondary;
      int windowIndex = eventDispatcher.zza;
      // The event and DRM dispatchers are rebuilt only when their stored period differs from the
      // adjusted one, so repeated events for the same period reuse them. `Objects.equals` treats
      // two nulls as equal.
      if (!Objects.equals(eventDispatcher.zzb, adjusted)) {
         this.secondary = ((zztz) this.quaternary).zzf(0, adjusted);
      }

      zzrk drmDispatcher = (zzrk) this.tertiary;
      int drmWindowIndex = drmDispatcher.zza;
      if (!Objects.equals(drmDispatcher.zzb, adjusted)) {
         this.tertiary = ((zztz) this.quaternary).zzd(0, adjusted);
      }

      return true;
   }

   /**
    * Because the Boolean result is unboxed inside the try block, a null return becomes
    * NullPointerException and is rethrown as `zzfrm` with code 2001.
    */
   public final synchronized boolean initEngine() throws zzfrm {
      try {
         return (Boolean) this.primary.getClass().getDeclaredMethod("init").invoke(this.primary);
      } catch (Exception e) {
         throw new zzfrm(2001, e);
      }
   }

   /**
    * Invokes "xss" with a null first map and the script map. Unlike the other reflective calls, a
    * failure does not throw: it reports code 2007 with the elapsed time and the exception, then
    * returns null.
    */
   public final synchronized byte[] runScript(Map script) {
      long start = System.currentTimeMillis();
      try {
         return (byte[]) this.primary.getClass().getDeclaredMethod("xss", Map.class, Map.class)
               .invoke(this.primary, null, script);
      } catch (Exception e) {
         ((zzfpp) this.quaternary).zzc(2007, System.currentTimeMillis() - start, e);
         return null;
      }
   }

   /**
    * Null input gives null output, so a failed `runScript` propagates as a null string. Otherwise
    * the bytes are wrapped in a `zzatp` message with field value 5, and the serialized message is
    * encoded. Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING.
    */
   public static String toBase64(byte[] bytes) {
      if (bytes == null) {
         return null;
      }

      zzato builder = zzatp.zza();
      builder.zzc(5);
      builder.zza(zzgxp.zzv(bytes, 0, bytes.length));
      return Base64.encodeToString(((zzatp) builder.zzbn()).zzaV(), 11);
   }

   /**
    * Collects the names of every missing required field before throwing. For example, null
    * `primary` and `tertiary` give "Missing required properties: baseAddress name". `quaternary`
    * is optional and may be null.
    */
   public final BinaryImageInfo buildBinaryImage() {
      String missing;
      if ((Long) this.primary == null) {
         missing = " baseAddress";
      } else {
         missing = "";
      }

      if ((Long) this.secondary == null) {
         missing = missing.concat(" size");
      }

      if ((String) this.tertiary == null) {
         missing = TextHelper.concat(missing, " name");
      }

      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }

      return new BinaryImageInfo((Long) this.primary, (Long) this.secondary, (String) this.tertiary, (String) this.quaternary);
   }

   /**
    * All four fields are required. For example, only `quaternary` missing gives "Missing required
    * properties: jailbroken".
    */
   public final OperatingSystemInfo buildOperatingSystem() {
      String missing;
      if ((Integer) this.primary == null) {
         missing = " platform";
      } else {
         missing = "";
      }

      if ((String) this.secondary == null) {
         missing = missing.concat(" version");
      }

      if ((String) this.tertiary == null) {
         missing = TextHelper.concat(missing, " buildVersion");
      }

      if ((Boolean) this.quaternary == null) {
         missing = TextHelper.concat(missing, " jailbroken");
      }

      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }

      return new OperatingSystemInfo((Integer) this.primary, (String) this.secondary, (String) this.tertiary, (Boolean) this.quaternary);
   }

   /**
    * Kind 14 gets a lock object and a main-looper Handler whose callback is built from this
    * instance. Kinds 17 and 18 leave every slot null. Every other kind gets an empty list in
    * `secondary` and "" in `quaternary`.
    */
   public AlarmDao(int kind) {
      this.kind = kind;
      if (kind == 14) {
         this.primary = new Object();
         this.secondary = new Handler(Looper.getMainLooper(), new m_2(this));
      } else if (kind != 17 && kind != 18) {
         this.primary = null;
         this.secondary = new ArrayList<>();
         this.tertiary = null;
         this.quaternary = "";
      }
   }

   public AlarmDao(zzfhc request, zzcvt component, Executor executor) {
      this.kind = 10;
      this.primary = request;
      this.secondary = component;
      this.tertiary = executor;
   }

   /**
    * The initial dispatchers are created with `zze(null)` and `zzc(null)`. `resetState` rebuilds
    * them whenever a period arrives that differs from the one they hold.
    */
   public AlarmDao(zztz source, Object id) {
      this.kind = 13;
      this.quaternary = source;
      this.secondary = source.zze(null);
      this.tertiary = source.zzc(null);
      this.primary = id;
   }

   /**
    * Any kind except 16 gets two empty lists, `QueueState.INITIAL` and the executor. Kind 16
    * becomes a serial worker: the chain tail starts as an already completed task, and the start
    * task is submitted last, after every slot has been assigned.
    */
   public AlarmDao(Executor executor, int kind) {
      this.kind = kind;
      if (kind != 16) {
         this.secondary = new ArrayList<>();
         this.tertiary = new ArrayList<>();
         this.quaternary = QueueState.INITIAL;
         this.primary = executor;
         return;
      }

      this.secondary = Tasks.forResult(null);
      this.tertiary = new Object();
      this.quaternary = new ThreadLocal<>();
      this.primary = executor;
      executor.execute(new DelayedStarter(this, 8));
   }

   /**
    * Kind 3 keeps a map from cache key to held requests, used by `enqueueOrHold` and
    * `resendWaiting` under this instance's monitor.
    */
   public AlarmDao(zzapb cache, BlockingQueue networkQueue, zzapg delivery) {
      this.kind = 3;
      this.primary = new HashMap<>();
      this.quaternary = delivery;
      this.secondary = cache;
      this.tertiary = networkQueue;
   }

   /**
    * Captures the message, class name and trimmed stack trace, then builds one nested instance per
    * cause. Each level's cause ends up in `quaternary`, and the chain ends with null.
    */
   public AlarmDao(Throwable error, StackTraceTrimmer trimmer) {
      this.kind = 19;
      this.primary = error.getLocalizedMessage();
      this.secondary = error.getClass().getName();
      this.tertiary = trimmer.trim(error.getStackTrace());
      Throwable cause = error.getCause();
      this.quaternary = cause != null ? new AlarmDao(cause, trimmer) : null;
   }

   public AlarmDao(TaskDispatcher dispatcher, x7 callback, ScheduledExecutorService scheduler) {
      this.kind = 20;
      // The set is backed by a ConcurrentHashMap, so it can be added to from several threads
      // without extra locking.
      this.quaternary = Collections.newSetFromMap(new ConcurrentHashMap<>());
      this.primary = dispatcher;
      this.secondary = callback;
      this.tertiary = scheduler;
   }

   public AlarmDao(ValueProvider provider) {
      this.kind = 21;
      this.quaternary = provider;
   }

   @Override
   public final void zza(Object result) {
      // The callback is registered under a random UUID before the message is sent, so a reply
      // carrying that id can be matched back to this call's future.
      zzbmy engine = (zzbnv) result;
      zze.zza("callJs > getEngine: Promise fulfilled");
      Object args = this.secondary;
      zzcao future = (zzcao) this.tertiary;
      zzbom caller = (zzbom) this.quaternary;
      zzbno engineReference = (zzbno) this.primary;
      try {
         zzv.zzq();
         String callId = UUID.randomUUID().toString();
         zzbjq.zzo.zzc(callId, new N2_2(caller, engineReference, future));
         JSONObject message = new JSONObject();
         message.put("id", callId);
         message.put("args", caller.b.zzb_3(args));
         engine.zzl(caller.d, message);
      } catch (Exception e) {
         // On any failure the future is failed, the error is logged, and the engine reference is
         // released in finally even if failing the future throws. The success path does not
         // release it here.
         try {
            future.zzd(e);
            zzm.zzh("Unable to invokeJavascript", e);
         } finally {
            engineReference.zzb();
         }
      }
   }

   /**
    * Serializes work. Under the lock in `tertiary`, each callable is chained after the current
    * tail on the executor, and the tail then moves to a continuation of the new task. Callables
    * therefore run one at a time, in submission order. The returned task is the one chained from
    * the callable, not the new tail.
    */
   public final Task runSerially(Callable callable) {
      synchronized (this.tertiary) {
         Task task = ((Task) this.secondary).continueWith((Executor) this.primary, new x7(17, this, callable));
         this.secondary = task.continueWith((Executor) this.primary, new SerialContinuation(this, 20));
         return task;
      }
   }

   /**
    * Same as `runSerially`, except that `continueWithTask` makes the chain wait for the Task the
    * callable produces, not merely for the callable to return.
    */
   public final Task runSeriallyAsync(Callable callable) {
      synchronized (this.tertiary) {
         Task task = ((Task) this.secondary).continueWithTask((Executor) this.primary, new x7(17, this, callable));
         this.secondary = task.continueWith((Executor) this.primary, new SerialContinuation(this, 20));
         return task;
      }
   }

   /**
    * Called when a request finishes. If requests were held for its key, the first one is sent and
    * the rest are stored back, so the key stays marked in flight even when nothing remains. For
    * example, [B, C] sends B and leaves [C]. With no held requests the key is removed, and the
    * next request is sent directly.
    */
   public final synchronized void resendWaiting(zzapp request) {
      Map waiting = (Map) this.primary;
      String cacheKey = request.zzj();
      List pending = (List) waiting.remove(cacheKey);
      if (pending != null && !pending.isEmpty()) {
         if (zzaqb.zzb) {
            zzaqb.zzd("%d waiting requests for cacheKey=%s; resend to network", pending.size(), cacheKey);
         }

         zzapp next = (zzapp) pending.remove(0);
         ((Map) this.primary).put(cacheKey, pending);
         next.zzu(this);

         try {
            ((BlockingQueue) this.tertiary).put(next);
         } catch (InterruptedException e) {
            zzaqb.zzb("Couldn't add request to queue. %s", e.toString());
            Thread.currentThread().interrupt();
            ((zzapb) this.secondary).zzb();
         }
      }
   }

   /**
    * A key that is present, even with a null list, means a request is already in flight, so this
    * request is held and true is returned. Otherwise the key is marked with null and false tells
    * the caller to send the request. For example, the first request for k gives {k: null}, and the
    * second gives {k: [r2]}.
    */
   public final synchronized boolean enqueueOrHold(zzapp request) {
      Map waiting = (Map) this.primary;
      String cacheKey = request.zzj();
      if (waiting.containsKey(cacheKey)) {
         List pending = (List) ((Map) this.primary).get(cacheKey);
         if (pending == null) {
            pending = new ArrayList<>();
         }

         request.zzm("waiting-for-response");
         pending.add(request);
         ((Map) this.primary).put(cacheKey, pending);
         if (zzaqb.zzb) {
            zzaqb.zza("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
         }

         return true;
      }

      ((Map) this.primary).put(cacheKey, null);
      request.zzu(this);
      if (zzaqb.zzb) {
         zzaqb.zza("new request, sending to network %s", cacheKey);
      }

      return false;
   }

   @Override
   public final synchronized String zza(Context context, String adId, String clickSignal, View view, Activity activity) {
      Map params = ((zzfro) this.tertiary).zza();
      params.put("f", "c");
      params.put("ctx", context);
      params.put("cs", clickSignal);
      params.put("aid", null);
      params.put("view", view);
      params.put("act", activity);
      return toBase64(this.runScript(params));
   }

   @Override
   public final void zzaf(int windowIndex, zzur mediaPeriodId, zzun event) {
      // `resetState` must run first, because it may replace the dispatcher in `secondary` that is
      // read next. Events for rejected periods are dropped silently.
      if (resetState(mediaPeriodId)) {
         ((zzva) this.secondary).zzc(applyTimestamps(event, mediaPeriodId));
      }
   }

   @Override
   public final void zzag(int windowIndex, zzur mediaPeriodId, zzui loadInfo, zzun event) {
      if (resetState(mediaPeriodId)) {
         ((zzva) this.secondary).zzd(loadInfo, applyTimestamps(event, mediaPeriodId));
      }
   }

   @Override
   public final void zzah(int windowIndex, zzur mediaPeriodId, zzui loadInfo, zzun event) {
      if (resetState(mediaPeriodId)) {
         ((zzva) this.secondary).zze(loadInfo, applyTimestamps(event, mediaPeriodId));
      }
   }

   @Override
   public final void zzai(int windowIndex, zzur mediaPeriodId, zzui loadInfo, zzun event, IOException error, boolean wasCanceled) {
      if (resetState(mediaPeriodId)) {
         ((zzva) this.secondary).zzf(loadInfo, applyTimestamps(event, mediaPeriodId), error, wasCanceled);
      }
   }

   @Override
   public final void zzaj(int windowIndex, zzur mediaPeriodId, zzui loadInfo, zzun event) {
      if (resetState(mediaPeriodId)) {
         ((zzva) this.secondary).zzg(loadInfo, applyTimestamps(event, mediaPeriodId));
      }
   }

   @Override
   public final synchronized String zzb(Context context, String adId, View view, Activity activity) {
      Map params = ((zzfro) this.tertiary).zzc();
      params.put("f", "v");
      params.put("ctx", context);
      params.put("aid", null);
      params.put("view", view);
      params.put("act", activity);
      return toBase64(this.runScript(params));
   }

   @Override
   public final synchronized String zzc(Context context, String adId) {
      Map params = ((zzfro) this.tertiary).zzb();
      params.put("f", "q");
      params.put("ctx", context);
      params.put("aid", null);
      return toBase64(this.runScript(params));
   }

   @Override
   public final synchronized void zzd(String adId, MotionEvent event) throws zzfrm {
      try {
         long start = System.currentTimeMillis();
         Object[] arguments = new Object[1];
         HashMap params = new HashMap<>();
         arguments[0] = params;
         params.put("t", new Throwable());
         params.put("aid", null);
         params.put("evt", event);
         this.primary.getClass().getDeclaredMethod("he", Map.class).invoke(this.primary, arguments);
         ((zzfpp) this.quaternary).zzd(3003, System.currentTimeMillis() - start);
      } catch (Exception e) {
         throw new zzfrm(2005, e);
      }
   }
}
