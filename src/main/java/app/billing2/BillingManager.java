/*
 * Owns one billing connection that every instance shares and reacts to purchase updates. The first
 * instance built creates the static client and registers itself as its purchase listener, so
 * updates arrive at that instance and its activity. startConnection hands the setup result to
 * BillingManager2. For each accepted purchase the product ids are logged, a purchased flag is
 * written to preferences, and the app restarts at its splash screen.
 */
package app.billing2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.android.billingclient.api.Purchase;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.functions.Function0;

public final class BillingManager implements PurchasesUpdatedListener {
    public static BillingClient billingClient;
    public static String lastMessage;

    public final InApPurchaseActivity activity;
    public static final LinkedHashMap purchaseCache = new LinkedHashMap();
    public Function0 listener;

    public BillingManager(InApPurchaseActivity inAppPurchaseActivity) {
        Intrinsics.checkNotNullParameter(inAppPurchaseActivity, "context");
        this.activity = inAppPurchaseActivity;
        // Only the first construction builds the client, so later instances never become its
        // listener and their activity is not the one finished on purchase.
        if (billingClient == null) {
            PurchasesUpdatedListener purchasesUpdatedListener = (PurchasesUpdatedListener) this;
            billingClient = BillingClient.newBuilder(inAppPurchaseActivity).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 is the billing library's OK code; any other code is only logged, and on success a null
        // list is ignored.
        if (billingResult.responseCode == 0) {
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    StringBuilder builder = new StringBuilder("Purchase updated: ");
                    // Throws NullPointerException if the list holds a null entry.
                    purchase.getClass();
                    ArrayList arrayList = new ArrayList();
                    JSONObject jSONObject = purchase.c;
                    // Reads product ids from the raw JSON: a productIds array wins, else a single
                    // productId, else the list stays empty; e.g. {"productId":"a"} logs [a].
                    if (jSONObject.has("productIds")) {
                        JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
                        if (optJSONArray != null) {
                            for (int index = 0; index < optJSONArray.length(); index++) {
                                arrayList.add(optJSONArray.optString(index));
                            }
                        }
                    } else {
                        if (jSONObject.has("productId")) {
                            arrayList.add(jSONObject.optString("productId"));
                        }
                    }
                    builder.append(arrayList);
                    Log.d("RealBillingManager", builder.toString());
                    // A purchaseState of 4 skips this purchase; a missing field defaults to 1,
                    // which goes on to grant it.
                    if (jSONObject.optInt("purchaseState", 1) == 4) {
                        continue;
                    }
                    InApPurchaseActivity inApPurchaseActivity = this.activity;
                    inApPurchaseActivity.getClass();
                    // Throws if the activity's purchaseManager is null, before any preference is
                    // written.
                    Intrinsics.checkNotNull(inApPurchaseActivity.purchaseManager);
                    // Reopens the preference file from BlockerPrefs.context each time, so that
                    // context must be set beforehand.
                    BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);

                    SharedPreferences sharedPreferences = BlockerPrefs.prefs;
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isPurchasedglade", true);
                    // commit writes synchronously, so the flag is stored before the activity stack
                    // is closed below.
                    edit.commit();
                    Log.e("InApPurchaseActivity", "Purchase successful: " + billingResult);
                    // Finishes every activity in the task, then starts the splash screen from the
                    // finishing activity; several purchases in one update repeat this for each.
                    inApPurchaseActivity.finishAffinity();
                    startActivityLogged(inApPurchaseActivity, new Intent(inApPurchaseActivity, SplashScrenActivity.class));
                }
            }
        } else {
            Log.e("RealBillingManager", "Error updating purchases: " + billingResult);
        }
    }

    /**
     * Does nothing and never calls onSetupFinished when no client exists yet; otherwise
     * BillingManager2 receives the setup result and invokes the callback on success.
     */
    public final void startConnection(Function0 onSetupFinished) {
        Intrinsics.checkNotNullParameter(onSetupFinished, "onSetupFinished");
        BillingClient billingClientImpl = billingClient;
        if (billingClientImpl != null) {
            BillingManager2 billingManager2 = new BillingManager2(this, onSetupFinished);
            billingClientImpl.startConnection(billingManager2);
        }
    }
    /**
     * Logs a fixed marker, then starts the intent on the given context; a null intent is logged
     * but not started.
     */
    public static void startActivityLogged(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        context.startActivity(intent);
    }
}
