/*
 * Starts or reuses a connection from the shared static billingClient to the Play Store billing
 * service and passes every outcome to a BillingManager2 that wraps the caller's listener. A ready
 * client reports ok at once. A client that is connecting or closed reports alreadyConnecting or
 * serviceDisconnected. Otherwise the client marks itself connecting, resolves the Play Store
 * billing bind intent and binds to it, and on a successful bind the BillingServiceConnection
 * carries the result on later. Any failure to find or bind the service resets the state and
 * reports billingUnavailable with a reason code; with billingClient null the call does nothing.
 */
package app.billing2.internals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.SplashScrenActivity;
import com.caldato.picture.always.display.edge.light.notifty.subscrption.InApPurchaseActivity;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.settings.BlockerPrefs;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import billingclient.BillingClientImpl;
import billingclient.BillingClientOptions;
import billingclient.BillingEventFactory;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.BillingServiceConnection;
import billingclient.PurchasesUpdatedListener;

import billingsetup.BillingSetupListener;

/**
 * The library code that R8 inlined into BillingManager.startConnection, kept apart from the app's
 * BillingManager (which now calls the Play Billing stand-in's BillingClient.startConnection): Play
 * Billing's BillingClientImpl connection to the Play Store service. Play Billing is not served and
 * the code reads its private members, so this file stays out of the build (pom.xml).
 */
public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Shared with BillingManager2; it must be set before startConnection, because when it is null
     * both the connection and the later product query are skipped without any callback.
     */
    public static BillingClientImpl billingClient;
    public static String lastMessage;

    public final InApPurchaseActivity activity;
    public static final LinkedHashMap purchaseCache = new LinkedHashMap();
    public BillingSetupListener listener;

    public final void startConnection(BillingSetupListener onSetupFinished) {
        Intrinsics.checkNotNullParameter(onSetupFinished, "onSetupFinished");
        BillingClientImpl billingClientImpl = billingClient;
        if (billingClientImpl != null) {
            // One BillingManager2 per call wraps the listener; each synchronous branch below hands
            // it a result, while a successful bind hands it to the BillingServiceConnection
            // instead.
            BillingManager2 billingManager2 = new BillingManager2(this, onSetupFinished);
            if (billingClientImpl.isReady()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClientImpl.logEvent(BillingEventFactory.createEvent(6));
                BillingResult billingResult = BillingResults.ok;
                // The ready path needs no bind: the ok result goes straight to handleSetupResult,
                // which then runs the product query on the already connected client.
                billingManager2.handleSetupResult(billingResult);
            } else {
                // connectionState chooses the branch, going by the log lines: 1 means a connect is
                // already under way, 3 means the client was closed, and any other value lets a new
                // bind start.
                int state = billingClientImpl.connectionState;
                // reason stays 1 only when the first resolved service has no serviceInfo; the
                // other failures set 39, 40 or 41 before the shared report at the end.
                int reason = 1;
                if (state == 1) {
                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingResult billingResult2 = BillingResults.alreadyConnecting;
                    billingClientImpl.logResultEvent(BillingEventFactory.createResultEvent(37, 6, billingResult2));
                    billingManager2.handleSetupResult(billingResult2);
                } else if (billingClientImpl.connectionState == 3) {
                    zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    BillingResult billingResult3 = BillingResults.serviceDisconnected;
                    billingClientImpl.logResultEvent(BillingEventFactory.createResultEvent(38, 6, billingResult3));
                    billingManager2.handleSetupResult(billingResult3);
                } else {
                    // Set to connecting before binding, so a second startConnection made during
                    // the bind takes the alreadyConnecting branch and does not bind twice.
                    billingClientImpl.connectionState = 1;
                    zzb.zzj("BillingClient", "Starting in-app billing setup.");
                    // The connection object is stored on the client before bindService, which
                    // needs it, and it receives this call's BillingManager2.
                    billingClientImpl.serviceConnection = new BillingServiceConnection(billingClientImpl, billingManager2);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first matching service is used; a null or empty list ends in reason
                    // 41.
                    List<ResolveInfo> queryIntentServices = billingClientImpl.context.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            // The service is accepted only if it belongs to the
                            // com.android.vending package and has a class name; any other
                            // answering package gives reason 40.
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                // The copy keeps the action and package of the first intent, and
                                // adds the explicit component and the client's library version as
                                // an extra.
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClientImpl.libraryVersion);
                                // Flag 1 is Context.BIND_AUTO_CREATE. On true the method returns
                                // without calling handleSetupResult, and the outcome arrives later
                                // through serviceConnection; on false the reason is 39.
                                if (billingClientImpl.context.bindService(intent2, billingClientImpl.serviceConnection, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                                    return;
                                } else {
                                    zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                    reason = 39;
                                }
                            } else {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                reason = 40;
                            }
                        }
                    } else {
                        reason = 41;
                    }
                    // Every failed path reaches this point. Resetting the state to 0 (neither 1
                    // nor 3) lets a later startConnection try a fresh bind.
                    billingClientImpl.connectionState = 0;
                    zzb.zzj("BillingClient", "Billing service unavailable on device.");
                    BillingResult billingResult4 = BillingResults.billingUnavailable;
                    billingClientImpl.logResultEvent(BillingEventFactory.createResultEvent(reason, 6, billingResult4));
                    billingManager2.handleSetupResult(billingResult4);
                }
            }
        }
    }
}
