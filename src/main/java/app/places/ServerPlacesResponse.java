/*
 * Collects unrelated callbacks and helpers that all work through one `delegate` object, set in a
 * constructor and cast in each method to the type that method needs. The JSON helpers read a
 * places response (area bounds, weighted groups, station entries, a three-part date) or write a
 * value with a `JsonConfig`. Other methods resolve deferred lifecycle listeners, send a one-way
 * binder request, read item priorities, forward analytics events, log webview set-up results and
 * route overlay event codes. The last three methods share measurement preferences to detect an
 * expired session, mark a start as pending and start it.
 */
package app.places;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.measurement.c9;
import com.google.android.gms.internal.measurement.l7;
import com.google.android.gms.internal.measurement.m7;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adcore.AdServices;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import api.ApiHandle;
import com.google.android.gms.dynamic.PendingListener;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Api;
import client.ParcelRequest;
import com.google.android.gms.common.internal.BaseGmsClient;
import flags.FlagRegistry;
import geo.LatLngBounds2;
import geo.WeightedLatLng;
import items.PrioritizedItem;
import json.JsonConfig;
import json.JsonEmitter;
import kotlin.jvm.internal.Intrinsics;
import logging.AdLog;
import navigation.Navigation;
import overlay.OverlayController;
import priority.Prioritizer;
import com.google.android.gms.common.api.internal.RemoteCall;
import service.ApiClient;
import service.ServiceProxy;
import signals.SignalGenerator;
import signals.WebViewHolder;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import ui.UiCallback;
import util.AdEventReporter;

import com.google.android.gms.measurement.internal.EventLogger;
import com.google.android.gms.measurement.internal.FeatureFlag;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.MeasurementLog;
import com.google.android.gms.measurement.internal.MeasurementPrefs;
import com.google.android.gms.measurement.internal.SessionTracker;

public class ServerPlacesResponse implements UiCallback, Prioritizer, FutureCallback, RemoteCall, Continuation, AnalyticsEventLogger {
    // Rethrows any throwable without declaring it.
    private static <T extends  Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is erased at run time, so `t` is thrown unchanged, checked or not; the
        // `RuntimeException` return type only lets callers write `throw rethrow(t)`.
        throw (T)t;
    }

    /**
     * Each method casts this to its own type, so calling a method whose type does not match the
     * object given to the constructor fails with `ClassCastException`.
     */
    public final Object delegate;

    public ServerPlacesResponse(Object in) {
        this.delegate = in;
    }

    public ServerPlacesResponse(ApiHandle handle) {
        // A null handle throws `NullPointerException` here, before the field is set.
        Preconditions.checkNotNull(handle);
        this.delegate = handle;
    }

    /**
     * Needs a `JSONObject` delegate. Returns `fallback` when "area" is absent or when any of the
     * four corners is missing or not numeric, because `getDouble` then throws. Corners are passed
     * as south, west, north, east.
     */
    public final LatLngBounds2 parseArea(LatLngBounds2 fallback) {
        JSONObject area = ((JSONObject) this.delegate).optJSONObject("area");
        Log.i("ServerPlacesResponse", "area received: " + area);
        if (area == null) {
            return fallback;
        }
        try {
            return new LatLngBounds2(area.getDouble("southLat"), area.getDouble("westLng"), area.getDouble("northLat"), area.getDouble("eastLng"));
        } catch (JSONException ignore) {
            // Incomplete area: keep the given bounds.
            return fallback;
        }
    }

    public final void writeJson(Object out, Writer writer) throws IOException {
        JsonConfig config = (JsonConfig) this.delegate;
        // The emitter takes its indent, HTML escaping, leniency and null handling from the
        // delegate config, so every call writes with the same settings.
        JsonEmitter jsonWriter = new JsonEmitter(writer, config.indent, config.escapeHtml, config.lenient, config.serializeNulls);
        jsonWriter.writeValue(out);
        // The value is finished and then the emitter's underlying writer is flushed so the output
        // reaches `writer`. The writer is flushed but not closed.
        jsonWriter.finish();
        jsonWriter.out.flush();
    }

    /**
     * An absent "groups" array yields an immutable empty list. Each entry needs "lat", "lng" and
     * "cnt". An entry missing any of them is logged and skipped, so the result can be shorter than
     * the array.
     */
    public final List parseGroups() throws JSONException {
        JSONArray jsonGroups = ((JSONObject) this.delegate).optJSONArray("groups");
        if (jsonGroups == null) {
            return Collections.emptyList();
        }
        List<Object> groups = new ArrayList<Object>();
        int itemCount = jsonGroups.length();
        // The message is built only when debug logging is on for this tag.
        if (Log.isLoggable("ServerPlacesResponse", Log.DEBUG)) {
            Log.d("ServerPlacesResponse", "items found: " + itemCount + " items ");
        }
        int i = 0;
        while (i < itemCount) {
            // This call is outside the try, so an element that is not an object throws out of the
            // whole method instead of being skipped.
            final JSONObject jsonObject = jsonGroups.getJSONObject(i);
            try {
                double lat = jsonObject.getDouble("lat");
                double lng = jsonObject.getDouble("lng");
                groups.add(new WeightedLatLng(lat, lng, jsonObject.getInt("cnt")));
            } catch (JSONException ex) {
                Log.e("ServerPlacesResponse", "error in object :" + jsonObject, ex);
            }
            i++;
        }
        return groups;
    }

    /**
     * Builds the "avgPrice" map first and shares it through one `PlaceContext` with every
     * `StationInfo`. An absent "places" array yields an immutable empty list, and "avgPrice" is
     * then never read.
     */
    public final List parsePlaces() throws JSONException {
        final JSONObject jsonObject = (JSONObject) this.delegate;
        JSONArray jsonPlaces = jsonObject.optJSONArray("places");

        if (jsonPlaces == null) {
            return Collections.emptyList();
        }

        int itemCount = jsonPlaces.length();
        if (Log.isLoggable("ServerPlacesResponse", Log.DEBUG)) {
            Log.d("ServerPlacesResponse", "data found: " + itemCount + " items ");
        }
        Map<Object, Object> avgPriceMap = new HashMap<>();
        JSONObject priceObject = jsonObject.optJSONObject("avgPrice");
        if (priceObject != null) {
            Iterator<String> keys = priceObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // `optInt` turns a non-numeric value into 0. For example, {"a": 5, "b": "x"} gives
                // a→5 and b→0.
                avgPriceMap.put(key, priceObject.optInt(key));
            }
        }

        PlaceContext context = new PlaceContext(avgPriceMap);
        List<Object> places = new ArrayList<Object>();
        int i = 0;
        while (i < itemCount) {
            // As in `parseGroups`, a non-object element aborts the parse. A `StationInfo` that
            // throws `JSONException` is only logged and left out.
            final JSONObject item = jsonPlaces.getJSONObject(i);
            try {
                places.add(new StationInfo(item, context));
            } catch (JSONException ex) {
                Log.e("ServerPlacesResponse", "error in object :" + item, ex);
            }
            ++i;
        }
        return places;
    }

    /**
     * "date" must be an array with at least three integers. A missing key, a shorter array or a
     * non-integer element throws `JSONException`. Elements 0, 1 and 2 go to `CalendarDate` in that
     * order.
     */
    public final CalendarDate parseDate() throws JSONException {
        final JSONArray jsonArray = ((JSONObject) this.delegate).getJSONArray("date");
        // `getJSONArray` throws rather than return null, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(jsonArray, "<this>");
        return new CalendarDate(jsonArray.getInt(0), jsonArray.getInt(1), jsonArray.getInt(2));
    }

    public final void resetWith(LifecycleDelegate value) {
        DeferredLifecycleHelper state = (DeferredLifecycleHelper) this.delegate;
        // The value is stored before the listeners run, so each `onReady` can already see it.
        state.value = value;
        for (PendingListener listener : (LinkedList<PendingListener>) state.listeners) {
            listener.onReady();
        }
        // The queue is emptied after the loop, so each queued listener runs once. The pending
        // reference is then cleared.
        state.listeners.clear();
        state.pending = null;
    }

    @Override
    public final Object then(Task task) {
        // The task's result is ignored. Only the delegate collection, copied into a new list, is
        // passed to `Navigation.fromList`.
        List<Object> list = new ArrayList<>();
        list.addAll((Collection) delegate);
        return Navigation.fromList(list);
    }

    @Override
    public final void accept(Api.AnyClient handle, Object task) {
        try {
            Parcelable request = (ParcelRequest) this.delegate;
            BaseGmsClient client = (ApiClient) handle;
            TaskCompletionSource completion = (TaskCompletionSource) task;
            BaseProxy service = (ServiceProxy) client.getService();
            Parcel data = Parcel.obtain();
            // The parcel carries the interface token, then 0 for a null request, or 1 followed by
            // the request's own parcel data.
            data.writeInterfaceToken(service.descriptor);
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }

            try {
                // Transaction code 1 is sent with flag 1, the one-way flag, so there is no reply
                // parcel. The `finally` recycles the data parcel even when `transact` throws.
                service.remote.transact(1, data, null, 1);
            } finally {
                data.recycle();
            }

            // The task completes with a null result only after `transact` returns. Any throwable
            // is rethrown unchecked and leaves the task incomplete.
            completion.setResult(null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final int getPriority(Object item) {
        // The item must be a `PrioritizedItem`; this method and `isEnabled` only read its fields.
        return ((PrioritizedItem) item).priority;
    }

    @Override
    public final boolean isEnabled(Object item) {
        return ((PrioritizedItem) item).enabled;
    }

    /**
     * Forwards the bundle unchanged under origin "clx" and event name "_ae".
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) this.delegate).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void onFailure(Throwable error) {
        // The error is reported, then an "sgf" event is logged whose "sgf_reason" is the error
        // message, which may be null, and then the error is logged.
        AdServices.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) this.delegate;
        AdEventReporter.reportEvent(generator.eventLogger, generator.requestConfig, "sgf", new Pair("sgf_reason", error.getMessage()));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", error);
    }

    @Override
    public final void onSuccess(Object object) {
        // Only the cast and the log message happen here; the holder is not used further.
        WebViewHolder webView = (WebViewHolder) object;
        AdLog.info("Initialized webview successfully for SDKCore.");
    }

    /**
     * The token is stored only when it is non-empty and flag Flags.Y8 is off. This happens before
     * the switch, so unlisted codes still update it.
     */
    public final void onOverlayEvent(final OverlayEvent event) {
        OverlayController controller = (OverlayController) this.delegate;

        String token = event.token;
        if (!TextUtils.isEmpty(token)) {
            if (!((Boolean) FlagRegistry.instance.store.get(Flags.Y8)).booleanValue()) {
                controller.token = token;
            }
        }

        int code = event.code;
        // Codes 8152, 8153 and 8155 each dispatch one named event with an empty parameter map.
        switch (code) {
            case 8152:
                controller.dispatchEvent("onLMDOverlayOpened", new HashMap<String, String>());
                break;
            case 8153:
                controller.dispatchEvent("onLMDOverlayClicked", new HashMap<String, String>());
                break;
            case 8155:
                controller.dispatchEvent("onLMDOverlayClose", new HashMap<String, String>());
                break;
            case 8157:
                // 8157 dispatches nothing. It clears the token, the payload and the active flag,
                // including any token stored above for this same event.
                controller.token = null;
                controller.payload = null;
                controller.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                // The three codes share one failure event and differ only in its "error" value;
                // for example, 8161 gives error = "8161".
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("error", String.valueOf(code));
                controller.dispatchEvent("onLMDOverlayFailedToOpen", paramMap);
                break;
            default:
                break;
        }
    }

    public final void checkForegroundSession() {
        SessionTracker tracker = (SessionTracker) this.delegate;
        // Expiry is checked against the current wall-clock time. When it has passed, a start is
        // marked pending.
        tracker.checkOnWorker();
        MeasurementPrefs prefs = ((MeasurementCore) tracker.core).prefs;
        MeasurementCore.verifyPrefs(prefs);

        ((MeasurementCore) tracker.core).clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            prefs = ((MeasurementCore) tracker.core).prefs;
            MeasurementCore.verifyPrefs(prefs);
            prefs.startPending.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills `importance` for this process. A session starts at once only when it is
            // foreground, and always with `z` false. Otherwise the pending flag waits for
            // `handleSessionState`.
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementLog log = ((MeasurementCore) tracker.core).log;
                MeasurementCore.verifyLog(log);
                log.debug.log("Detected application was in foreground");
                ((MeasurementCore) tracker.core).clock.getClass();
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * sessionTimestamp is written only after the expiry check, so the check compares timeMillis
     * with the previous timestamp. A start left pending earlier, for example by
     * checkForegroundSession while in the background, also runs here.
     */
    public final void handleSessionState(boolean z, long timeMillis) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkOnWorker();
        tracker.checkInitialized();
        MeasurementPrefs prefs = ((MeasurementCore) tracker.core).prefs;
        MeasurementCore.verifyPrefs(prefs);

        // Expiry sets the pending flag. When `NEW_SESSION_SYNC` is enabled, the service is also
        // told about the new session.
        if (prefs.isSessionExpired(timeMillis)) {
            prefs = ((MeasurementCore) tracker.core).prefs;
            MeasurementCore.verifyPrefs(prefs);
            prefs.startPending.set(true);

            c9.b();
            if (((MeasurementCore) tracker.core).config.isEnabled(null, FeatureFlag.NEW_SESSION_SYNC)) {
                ((MeasurementCore) tracker.core).getService().onNewSession();
            }
        }

        prefs = ((MeasurementCore) tracker.core).prefs;
        MeasurementCore.verifyPrefs(prefs);
        prefs.sessionTimestamp.set(timeMillis);

        prefs = ((MeasurementCore) tracker.core).prefs;
        MeasurementCore.verifyPrefs(prefs);
        // This is true after the expiry above or after an earlier pending start. `startSession`
        // clears the flag only when the core is active.
        if (prefs.startPending.get()) {
            startSession(z, timeMillis);
        }
    }

    public final void startSession(boolean z, long timeMillis) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkOnWorker();
        // When the core is inactive, nothing changes, including the pending flag, so a later call
        // can still start the session.
        if (!((MeasurementCore) tracker.core).isActive()) {
            return;
        }
        MeasurementPrefs prefs = ((MeasurementCore) tracker.core).prefs;
        MeasurementCore.verifyPrefs(prefs);
        prefs.sessionTimestamp.set(timeMillis);

        ((MeasurementCore) tracker.core).clock.getClass();
        // This elapsed time is only logged. The stored timestamp and the session id both come from
        // `timeMillis`.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLog log = ((MeasurementCore) tracker.core).log;
        MeasurementCore.verifyLog(log);
        log.debug.logValue(elapsedRealtime, "Session started, time");
        // The session id is the timestamp in whole seconds. For example, timeMillis = 123456789
        // gives 123456. The same id is stored as the "_sid" property and sent on the "_s" event.
        Long sessionId = timeMillis / 1000L;

        EventLogger events = ((MeasurementCore) tracker.core).events;
        MeasurementCore.verifyEvents(events);
        // The "_sid" property is set before the "_s" event is logged, with the same id and
        // timestamp.
        events.setUserProperty(timeMillis, sessionId, "auto", "_sid");

        prefs = ((MeasurementCore) tracker.core).prefs;
        MeasurementCore.verifyPrefs(prefs);
        // The pending flag is cleared before the start event is logged.
        prefs.startPending.set(false);
        Bundle eventParams = new Bundle();
        eventParams.putLong("_sid", sessionId);
        // "_aib" = 1 is added only when `AIB_PARAM` is enabled and `z` is true.
        if (((MeasurementCore) tracker.core).config.isEnabled(null, FeatureFlag.AIB_PARAM)) {
            if (z) {
                eventParams.putLong("_aib", 1L);
            }
        }
        events = ((MeasurementCore) tracker.core).events;
        MeasurementCore.verifyEvents(events);
        events.logEvent(timeMillis, eventParams, "auto", "_s");

        ((m7) l7.t.s.a()).getClass();
        // When `SSR_EVENT` is enabled, a separate "_ssr" event carries the stored "_ffr" value. It
        // is skipped when that value is null or empty.
        if (((MeasurementCore) tracker.core).config.isEnabled(null, FeatureFlag.SSR_EVENT)) {
            prefs = ((MeasurementCore) tracker.core).prefs;
            MeasurementCore.verifyPrefs(prefs);
            String firebaseFid = prefs.storedFfr.get();
            if (!TextUtils.isEmpty(firebaseFid)) {
                Bundle ssrParams = new Bundle();
                ssrParams.putString("_ffr", firebaseFid);
                events = ((MeasurementCore) tracker.core).events;
                MeasurementCore.verifyEvents(events);
                events.logEvent(timeMillis, ssrParams, "auto", "_ssr");
            }
        }
    }
}
