/*
 * Supplies analytics, banner ads, map holders and location loaders, built on Firebase Analytics,
 * Firebase Remote Config and the Mobile Ads SDK. The constructor has to finish first. It takes the
 * analytics instance, starts Mobile Ads at most once, sets Remote Config's fetch interval, stores
 * in-app defaults and chains a fetch-and-activate that it does not wait for. loadBanner then reads
 * the per-slot keys ad_enabled_<slot> and ad_unit_id_android_<slot>, taking activated values first
 * and the stored defaults second. It either adds an AdView whose AdListenerAdapter reports the
 * load result later, or answers false at once. The three log methods each send one named event
 * with a small Bundle through the analytics client.
 */
package app.details;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.loader.content.Loader;
import app.permission.PermissionRequestContract;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.AdapterInitializer;
import com.google.android.gms.internal.ads.StartupFlags;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.yr;
import com.google.android.gms.internal.measurement.MeasurementSdkClient;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FetchAndActivateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.FetchContinuation;
import location.loader.GmsLocationLoader;
import app.map.BindingState;
import app.map.ViewFactory;
import app.map.MapController;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import n3.InitializationRunnable;
import n3.InitializationListener;
import n3.MobileAdsSettingManager;
import n3.RequestConfigurationParcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainAdsController extends PermissionRequestContract implements AdsAnalytics {

    /**
     * Its client carries every event sent by the three log methods.
     */
    public final FirebaseAnalytics analytics;
    /**
     * Default Remote Config instance of the default FirebaseApp, and loadBanner reads its
     * handler's activated and default caches.
     */
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public final BindingState createHolder(ViewGroup container, DisplayInfo displayInfo, ViewFactory strategy) {
        // Builds a new MapController on each call; nothing is kept here.
        return new MapController(container, displayInfo, strategy);
    }

    @Override
    public final Loader createLocationLoader(Context context) {
        // Each call returns a new loader bound to the given context.
        return new GmsLocationLoader(context);
    }

    @Override
    public final void logSelect(String contentType, String itemId) {
        // Sent as select_content with the two arguments as content_type and item_id, handed to the
        // measurement client as a LogEventTask.
        final Bundle data = new Bundle();
        data.putString("content_type", contentType);
        data.putString("item_id", itemId);
        final MeasurementSdkClient analytics = this.analytics.client;
        LogEventTask callback = new LogEventTask(analytics, null, "select_content", data, false);
        analytics.execute(callback);
    }

    @Override
    public final void loadBanner(FrameLayout layout, final String slot, ResultCallback callback) {
        // Cleared first, so repeated calls on one layout never stack a second AdView, and a
        // disabled slot leaves the layout empty.
        layout.removeAllViews();
        // For example, slot list gives the key ad_enabled_list, which the constructor defaults to
        // true.
        final String enabledKey = "ad_enabled_".concat(slot);
        final FirebaseRemoteConfig config = this.remoteConfig;
        final ConfigGetParameterHandler values = config.getHandler;
        final ConfigCacheClient activeValues = values.activatedConfigsCache;
        final String activeValue = ConfigGetParameterHandler.getStringFromCache(activeValues, enabledKey);
        final Pattern falsePattern = ConfigGetParameterHandler.FALSE_REGEX;
        final Pattern truePattern = ConfigGetParameterHandler.TRUE_REGEX;
        boolean enabled;
        lookup: {
            // An activated value counts only if it matches one of the two patterns, and only then
            // are listeners called with the activated configs. Any other activated string falls
            // through to the default, as a missing one does.
            if (activeValue != null) {
                if (truePattern.matcher(activeValue).matches()) {
                    values.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activeValues), enabledKey);
                    enabled = true;
                    break lookup;
                }
                if (falsePattern.matcher(activeValue).matches()) {
                    values.callListeners(ConfigGetParameterHandler.getConfigsFromCache(activeValues), enabledKey);
                    enabled = false;
                    break lookup;
                }
            }
            // The default gives true only when it matches the true pattern. Anything else is
            // false, with a warning only when it matches neither pattern. For example,
            // ad_enabled_map_top defaults to false, so without an activated override that banner
            // stays off.
            final String defaultValue = ConfigGetParameterHandler.getStringFromCache(values.defaultConfigsCache, enabledKey);
            if (defaultValue != null) {
                if (truePattern.matcher(defaultValue).matches()) {
                    enabled = true;
                } else {
                    if (!falsePattern.matcher(defaultValue).matches()) {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", enabledKey));
                    }
                    enabled = false;
                }
            } else {
                // With no default either, the slot is warned about and treated as disabled.
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", enabledKey));
                enabled = false;
            }
        }

        final String unitKey = "ad_unit_id_android_".concat(slot);
        final ConfigGetParameterHandler unitValues = config.getHandler;
        final ConfigCacheClient unitActiveValues = unitValues.activatedConfigsCache;
        // Unlike the flag, any activated string is taken as the id, even an empty one, and an
        // empty id still ends in a false callback below.
        String adUnitId = ConfigGetParameterHandler.getStringFromCache(unitActiveValues, unitKey);
        if (adUnitId != null) {
            unitValues.callListeners(ConfigGetParameterHandler.getConfigsFromCache(unitActiveValues), unitKey);
        } else {
            adUnitId = ConfigGetParameterHandler.getStringFromCache(unitValues.defaultConfigsCache, unitKey);
            if (adUnitId == null) {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", unitKey));
                // The empty id makes the length check below answer false.
                adUnitId = "";
            }
        }

        // Both conditions must hold. Otherwise the callback gets false synchronously and no view
        // is added.
        if (enabled && adUnitId.length() != 0) {
            BaseAdView adView = new AdView(layout.getContext());
            DisplayMetrics displayMetrics = layout.getContext().getResources().getDisplayMetrics();
            // Width in dp from the layout's own context, truncated. For example, 1080 px at
            // density 3.0 gives 360.
            int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
            Context context = layout.getContext();
            AdSize invalidSize = AdSize.INVALID;
            e.h_2 defaultHandle = yr.b;
            Resources resources;
            DisplayMetrics screenMetrics;
            int heightDp;
            // Prefers the application context's resources. Any missing piece yields -1, which
            // selects the fixed size AdSize.BANNER.
            if (context != null && (resources = (context.getApplicationContext() != null
                    ? context.getApplicationContext() : context).getResources()) != null
                    && (screenMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                // Screen height in dp, rounded, taken from the application context's resources
                // when that context exists.
                heightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                heightDp = -1;
            }
            AdSize adSize;
            if (heightDp == -1) {
                adSize = AdSize.BANNER;
            } else {
                // Banner height follows the screen width, limited to 15% of the screen height and at least 50
                int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
                // Example: widthDp 360 and heightDp 640 give maxHeight min(90, 96) = 90. Since 360
                // is not above 432, the last band gives round(360 / 320 * 50) = 56, and the size
                // is 360x56. At widthDp 800 the first band gives 99, which is capped to 90. On a
                // short screen with heightDp 300, maxHeight is 45, but the 50 floor is applied
                // last and wins, so the height is 50.
                int height = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                        : widthDp > 632 ? 81
                        : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                        : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F),
                        maxHeight), 50);
                adSize = new AdSize(widthDp, height);
            }

            adSize.anchoredAdaptive = true;
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            // Wrap-content with bottom and centre gravity, so the banner sits at its own size at
            // the bottom centre of the container.
            layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            // Kind 0 sends the load result to callback: true from onAdLoaded and false from
            // onAdFailedToLoad.
            adView.setAdListener(new AdListenerAdapter(callback, 0, slot));
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(requestBuilder));
            // Returns without calling back, because the answer arrives later through the listener.
            return;
        }
        callback.onResult(false);
    }

    @Override
    public final void handlePlayError(Activity activity, Exception exception) {
        // Only ApiException is handled; any other exception is ignored.
        if (exception instanceof ApiException) {
            final int code = ((ApiException) exception).mStatus.statusCode;
            final GoogleApiAvailability gpsInstance = GoogleApiAvailability.INSTANCE;
            // When isUserResolvableError accepts the code, its PendingIntent is sent directly.
            // Otherwise the code goes to showErrorDialogFragment. Both use request code 100.
            if (gpsInstance.isUserResolvableError(code)) {
                try {
                    // When no resolution intent comes back, nothing further happens.
                    final PendingIntent resolutionIntent = gpsInstance.getErrorResolutionPendingIntent(activity, code, 100, null);
                    if (resolutionIntent != null) {
                        resolutionIntent.send();
                    }
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled intent is only logged, and no dialog is shown as a fallback.
                    Log.e("GMSErrorHandler", "error sending intent", e);
                }
            } else {
                gpsInstance.showErrorDialogFragment(activity, code, 100, null);
            }
        }
    }

    @Override
    public final void logButtonClick(String buttonLogName) {
        final Bundle data = new Bundle();

        // The event name is the caller's string, but the bundle always says screen details and
        // type button, whichever screen made the call.
        data.putString("screen", "details");
        data.putString("type", "button");
        final MeasurementSdkClient analytics = this.analytics.client;
        final LogEventTask callback = new LogEventTask(analytics, null, buttonLogName, data, false);
        analytics.execute(callback);
    }

    @Override
    public final void logScreen(String screenName) {
        final Bundle data = new Bundle();
        // Sent as a screen_view event, for example with /dialog/info on every resume of
        // AboutDialogFragment.
        data.putString("screen_name", screenName);
        final MeasurementSdkClient analytics = this.analytics.client;
        final LogEventTask callback = new LogEventTask(analytics, null, "screen_view", data, false);
        analytics.execute(callback);
    }

    public MainAdsController(Context context) {
        super(9);
        // FirebaseAnalytics.getInstance returns the process-wide instance, here looked up through
        // the application context.
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context.getApplicationContext());
        this.analytics = instance;
        final MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
        Object lock = adsManager.lock;
        // Start-up runs at most once. initializing marks that it has started and initialized that
        // it is done. Both are checked under lock, so concurrent constructors do not repeat it.
        initialization: {
            synchronized (lock) {
                if (adsManager.initializing) {
                    break initialization;
                }
                if (adsManager.initialized) {
                    break initialization;
                }
                adsManager.initializing = true;
            }

            synchronized (adsManager.settingManagerLock) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    } else {
                        adsManager.c(context);
                        adsManager.settingManager.addInitializationListener(new InitializationListener(adsManager));
                        adsManager.settingManager.setAdapterInitializer(new AdapterInitializer());
                        RequestConfiguration configuration = adsManager.requestConfiguration;
                        // The request configuration is pushed only when one of its tags is set.
                        if (configuration.tagForChildDirectedTreatment != RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
                                || configuration.tagForUnderAgeOfConsent != RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED) {

                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                } else {
                                    adsManager.settingManager.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                                }
                            }
                            catch (RemoteException e) {
                                p3.AdsLogger.warn("Unable to set request configuration parcel.", e);
                            }
                        }
                    }
                }
                catch (RemoteException e) {
                    // A failure while setting up the manager is logged, and Flags.initialize and
                    // the initialization branch below still run.
                    p3.AdsLogger.warn("MobileAdsSettingManager initialization failed", e);
                }

                // Runs before the flag reads in the branch below.
                Flags.initialize(context);
                // The remaining work runs on executor AdExecutors.a or AdExecutors.b when that flag
                // and Flags.Q8 are both true. Otherwise it runs synchronously on the calling thread.
                if ((Boolean) StartupFlags.a.get() && (Boolean) flags.FlagRegistry.instance.store.get(Flags.Q8)) {
                    p3.AdsLogger.debug("Initializing on bg thread");
                    AdExecutors.a.execute(new InitializationRunnable(adsManager, context, 0));
                } else if ((Boolean) StartupFlags.b.get() && (Boolean) flags.FlagRegistry.instance.store.get(Flags.Q8)) {
                    AdExecutors.b.execute(new InitializationRunnable(adsManager, context, 1));
                } else {
                    p3.AdsLogger.debug("Initializing on calling thread");
                    adsManager.finishInitialization(context);
                }
            }
        }

        // The default FirebaseApp must already exist and must not be deleted; otherwise these
        // calls throw and the constructor fails.
        final FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        this.remoteConfig = ((RemoteConfigComponent) firebaseApp.componentRuntime.get(RemoteConfigComponent.class)).getDefault();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Sets 3600 seconds, one hour, as the minimum fetch interval.
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        // Applied through the config's executor instead of inline.
        app.common.Services.call(new SetConfigSettingsCallable(this.remoteConfig, 0, settings), this.remoteConfig.executor);
        final HashMap<String, Object> defaults = new HashMap<>();
        // With these defaults, the details, list and map_bottom banners are on and map_top is off.
        // map_top also has no unit id default, so unless an activated id exists it would get the
        // empty id and a false callback even if it were enabled.
        Boolean enabled = Boolean.TRUE;
        defaults.put("ad_enabled_details", enabled);
        defaults.put("ad_enabled_list", enabled);
        defaults.put("ad_enabled_map_bottom", enabled);
        defaults.put("ad_enabled_map_top", Boolean.FALSE);
        defaults.put("ad_unit_id_android_details", "YOUR_AD_UNIT_ID_DETAILS");
        defaults.put("ad_unit_id_android_list", "YOUR_AD_UNIT_ID_LIST");
        defaults.put("ad_unit_id_android_map_bottom", "YOUR_AD_UNIT_ID_MAP_BOTTOM");
        final HashMap<String, String> stringDefaults = new HashMap<>();

        // Each default is stored as a string: byte arrays are decoded with the platform charset
        // and other values use toString, so Boolean.TRUE becomes true. A null value would throw
        // here.
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            final Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
            } else {
                stringDefaults.put(entry.getKey(), value.toString());
            }
        }

        storeDefaults: {
            ConfigContainer container;
            try {
                Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                JSONArray emptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                // The string map becomes the configs object, the fetch time is the defaults
                // marker, and the other two parts are empty.
                JSONObject configs = new JSONObject(stringDefaults);
                container = new ConfigContainer(configs, fetchTime, emptyArray, emptyObject);
            } catch (JSONException e) {
                // When the container cannot be built, nothing is stored. Keys without an activated
                // value then fall back to false and an empty id in loadBanner.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                app.common.Services.forResult(null);
                break storeDefaults;
            }
            // put returns a task, and the constructor does not wait for it.
            this.remoteConfig.defaultConfigsCache.put(container).onSuccessTask(new DataSourceFactory(25));
        }

        final FirebaseRemoteConfig config = this.remoteConfig;
        final ConfigFetchHandler fetchHandler = config.fetchHandler;
        final ConfigMetadataClient metadata = fetchHandler.frcMetadata;
        final long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // The stored minimum fetch interval wins; otherwise the fetch handler's default is used.
        final long interval = metadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The chain starts from the fetched cache's current task, continues with FetchContinuation
        // on the fetch handler's executor, and then runs DataSourceFactory(26) on success. The
        // constructor returns without waiting for any of it.
        Task fetchTask = fetchHandler.fetchedConfigsCache.get();
        FetchContinuation continuation = new FetchContinuation(fetchHandler, interval, 2);
        Task activateTask = fetchTask.continueWithTask(fetchHandler.executor, continuation).onSuccessTask(new DataSourceFactory(26));
        FetchAndActivateListener listener = new FetchAndActivateListener(config);
        // The listener runs on config.executor once the chained task completes.
        activateTask.addOnCompleteListener(config.executor, listener);
    }
}
