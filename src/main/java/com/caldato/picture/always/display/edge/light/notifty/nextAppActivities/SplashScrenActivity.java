package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.ads.AdManager;
import app.ads.ConsentManager;
import app.ads.RewardedInterstitialManager;

import app.jalnetor.ui.AdInitListener;
import app.jalnetor.ui.AdInitLogListener;
import app.jalnetor.ui.RemoteConfigListener;
import app.jalnetor.ui.SplashVisibilityRunnable;

import core.FirebaseApp;
import app.locale.LocaleContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.applovin.impl.FetchAfterCacheContinuation;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import com.caldato.picture.always.display.edge.light.notifty.R;

import remoteconfig.RemoteConfigFetchHandler;

import settings.RemoteConfigSettings;

import tasks.FetchConfigCallable;

import executors.DirectExecutor;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import config.ActivateContinuation;
import config.RemoteConfigClient;
import config.RemoteConfigRegistrar;

import fetch.ConfigFetchBackend;
import fetch.ConfigSettingsStore;

/**
 * Splash Screen Activity
 *
 * Triggered when the app is launched. Handles:
 *  - Starting Remote Config fetch.
 *  - Preloading Rewarded Interstitial Ads.
 *  - Initializing Google Mobile Ads SDK (AdMob).
 *  - Showing the splash UI while ads initialize.
 *  - Requesting and managing user consent (UMP).
 */
@SuppressWarnings("rawtypes")
public final class SplashScrenActivity extends Activity {

	// --- CONSTANTS ---
	public static final int zeroValue = 0;
	// True while the splash is in front (the app-open ad is not shown over it).
	public static boolean isActive = false;
	// --- ADMOB OBJECTS ---
	public AdManager helper;
	// --- FIREBASE REMOTECONFIG OBJECTS ---
	public RemoteConfigClient remoteConfig;
	// --- UTILITY OBJECTS ---
	public ConsentManager consentManager;
	public RewardedInterstitialManager rewardedAd;
	// Flag to prevent multiple initialization.
	public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

	// --- CORE METHODS ---

	/**
	 * Initializes the Google Mobile Ads SDK.
	 * Ensures initialization only happens once, even if this method is called multiple times.
	 * Schedules a delayed task that runs after 5 seconds regardless of SDK initialization.
	 */
	public final void initializeMobileAds() {
		// Atomic check to ensure SDK initialization happens only once.
		if ((this.adsInitialized).getAndSet(true)) {
			return;
		}
		Log.i("TAG", "initializeMobileAdsSdk() called ");
		Log.i("iamin", "OnCreate");
		// Delayed task executed after 5 seconds.
		Handler handler = new Handler();
		// new Handler() binds to the calling thread's Looper, so this must be called on a Looper
		// thread such as the main thread. The runnable fires after 5000 ms whether or not SDK
		// initialization has finished.
		handler.postDelayed(
				new SplashVisibilityRunnable(this),
				5000L
		);

		// onCreate also calls MobileAds.initialize directly with a different listener. This call
		// only happens on the first run through the guard.
		MobileAds.initialize(this, new AdInitListener(this));
	}

	/**
	 * Wraps the base context before attaching it.
	 *
	 * @param newBase The original base Context.
	 */
	@Override
	public final void attachBaseContext(Context newBase) {
		Intrinsics.checkNotNullParameter(newBase, "newBase");
		// The context is wrapped before super.attachBaseContext so the activity resolves its
		// resources through the wrapped context.
		Context wrapped = LocaleContextWrapper.wrap(newBase);
		super.attachBaseContext(wrapped);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById below, and it must contain privacy_polic, or
		// the click listener call throws.
		setContentView(R.layout.splashscreen);
		// Remote config fetch and activate calls --------------------------------------------------
		FirebaseApp app = FirebaseApp.getInstance();
		app.checkNotDeleted();
		RemoteConfigRegistrar component = (RemoteConfigRegistrar) app.componentRuntime.get(RemoteConfigRegistrar.class);
		remoteConfig = component.getDefault();

		long defaultFetchInterval = ConfigFetchBackend.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
		RemoteConfigSettings settings = new RemoteConfigSettings();
		// A minimum fetch interval of 0 lets every fetch go to the backend, and each fetch may
		// take up to 60 seconds.
		settings.fetchTimeoutSeconds = 60L;
		settings.minimumFetchIntervalSeconds = 0L;
		FetchConfigCallable settingsCallable = new FetchConfigCallable(2, remoteConfig, settings);
		Tasks.call(remoteConfig.executor, settingsCallable);
		Log.d("RemoteConfig", "Starting Remote Config fetch...");

		// --- Fetch and activate ---
		if (remoteConfig != null) {
			ConfigFetchBackend fetchHandler = remoteConfig.fetchHandler;
			ConfigSettingsStore settingsStore = fetchHandler.settingsStore;
			long minimumFetchInterval = settingsStore.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
			// The headers are copied so the added fetch-type header does not change
			// fetchHandler.customHeaders.
			HashMap headers = new HashMap<>(fetchHandler.customHeaders);
			headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
			// Activation runs only if the fetch succeeds. The completion listener is tied to this
			// activity and is removed when the activity stops.
			fetchHandler.configCache.get()
					.continueWithTask(fetchHandler.executor, new FetchAfterCacheContinuation(fetchHandler, minimumFetchInterval, headers))
					.onSuccessTask(DirectExecutor.INSTANCE, new RemoteConfigFetchHandler(10))
					.onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig))
					.addOnCompleteListener(this, new RemoteConfigListener(this))
					.addOnFailureListener(new RemoteConfigFetchHandler(11))
					.addOnCanceledListener(new RemoteConfigFetchHandler(12));
		}
		// The fetch chain above is asynchronous, so this logs once the chain is scheduled, not
		// when the fetch finishes.
		Log.d("RemoteConfig", "Fetch call completed.");


		// Rewarded Ad init; Pre-load the RewardedAd ------------------------------
		this.rewardedAd = new RewardedInterstitialManager();
		Log.d("RemoteConfig", "Loading rewarded ad...");
		RewardedInterstitialManager rewardedAdManager = this.rewardedAd;
		if (rewardedAdManager == null) {
			Intrinsics.throwUninitializedPropertyAccessException("admobRewardedAdObj");
			throw null;
		}
		rewardedAdManager.loadRewardedInterstitial(this);
		findViewById(R.id.privacy_polic).setOnClickListener(new com.applovin.mediation.nativeAds.ActionClickListener(this, 6));

		// Mobile Ads init -------------------------
		MobileAds.initialize(this, new AdInitLogListener());


		// Create a ConsentManager instance and request the consent information
		Context appContext = getApplicationContext();
		// The singleton holds the application context, so it does not keep this activity alive.
		if (ConsentManager.instance == null) {
			ConsentManager.instance = new ConsentManager(appContext);
		}
		this.consentManager = ConsentManager.instance;
		Objects.requireNonNull(consentManager);

		RemoteConfigListener listener = new RemoteConfigListener(this);
		// Constructs a ConsentRequestParameters instance using builder
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
				.setTagForUnderAgeOfConsent(false)
				.build();

		ConsentInformation cInfo = consentManager.consentInformation;

		androidx.privacysandbox.ads.adservices.java.internal.ConsentInfoUpdatedCallback consentSuccessListener =
				new androidx.privacysandbox.ads.adservices.java.internal.ConsentInfoUpdatedCallback(7, this, listener);
		androidx.core.view.inputmethod.AppResultCallbacks consentFailureListener =
				new androidx.core.view.inputmethod.AppResultCallbacks(listener, 19);

		// The result arrives later through the success or failure listener.
		cInfo.requestConsentInfoUpdate(
				this,
				params,
				consentSuccessListener,
				consentFailureListener
		);
		Objects.requireNonNull(consentManager);
		// This runs before the consent update above reports back, so it reads the consent state
		// already stored. Any later call to initializeMobileAds returns early because of the
		// adsInitialized guard.
		boolean canRequestAds = consentManager.consentInformation.canRequestAds();
		if (canRequestAds) {this.initializeMobileAds();}

	}

	/**
	 * onDestroy lifecycle method.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		isActive = false;
	}

	/**
	 * onResume lifecycle method.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		isActive = true;
	}

}
