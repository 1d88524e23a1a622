/*
 * Acts as one of two asynchronous steps in a future chain, chosen by kind; the meaning of executor
 * and holder depends on that kind. Kind 0 reads a JSON response and, when it reports success,
 * stores new app settings in the shared preferences and notifies listeners. It then records the
 * outcome and returns a completed future of null. Any other kind takes a signal request, rejects
 * it or dispatches it to a background executor or a handler depending on a flag. It then adds a
 * timeout, a fallback for any failure and a final transform run on the given executor.
 */
package app.signals;

import android.content.SharedPreferences;
import android.os.Binder;

import adcore.AdServices;

import com.google.android.gms.internal.ads.Outcome;
import com.google.android.gms.internal.ads.ImmediateFailedFuture;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.ListenableFuture;
import com.google.android.gms.internal.ads.OutcomeTracker;
import com.google.android.gms.internal.ads.ListeningExecutorService;
import com.google.android.gms.internal.ads.RequestService;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.AsyncFunction;
import com.google.android.gms.internal.ads.RequestCallable;
import com.google.android.gms.internal.ads.AppSettings;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.RequestException;
import com.google.android.gms.internal.ads.RequestFallback;
import com.google.android.gms.internal.ads.SignalRequest;
import com.google.android.gms.internal.ads.FluentFuture;

import j4.FutureUtils;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import flags.FlagRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import p3.AdPreferences;
import p3.AdUtils;

import v3.RequestTransform;

public final class SettingsFetcher implements AsyncFunction {
    public final int kind;
    public final Object executor;
    public final Object holder;

    public SettingsFetcher(Object executor, int kind, Object holder) {
        this.kind = kind;
        this.executor = executor;
        this.holder = holder;
    }

    @Override
    public final ListenableFuture apply(Object input) throws JSONException {
        switch (kind) {
            case 0:
                {
                    OutcomeTracker tracker = (OutcomeTracker) executor;
                    Outcome outcome = (Outcome) holder;
                    JSONObject response = (JSONObject) input;
                    // A missing "isSuccessful" key counts as failure: the settings are untouched,
                    // but the outcome is still recorded.
                    boolean successful = response.optBoolean("isSuccessful", false);
                    if (successful) {
                        // A successful response without "appSettingsJson" throws JSONException out
                        // of apply, so the outcome below is not recorded.
                        String settingsJson = response.getString("appSettingsJson");
                        AdServices services = AdServices.instance;
                        AdPreferences preferences = services.settingsProvider.getPreferences();
                        // Waits for the preferences to finish loading so the stored JSON compared
                        // below is the persisted one.
                        preferences.awaitLoaded();
                        synchronized (preferences.lock) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Only non-null JSON that differs from the stored JSON replaces the
                            // settings. The new settings take the same timestamp in memory and on
                            // disk.
                            if (settingsJson != null && !settingsJson.equals(preferences.appSettings.json)) {
                                preferences.appSettings = new AppSettings(settingsJson, currentTimeMillis);
                                SharedPreferences.Editor editor = preferences.editor;
                                // Without an editor the new settings live only in memory, but the
                                // change hook and listeners still run.
                                if (editor != null) {
                                    editor.putString("app_settings_json", settingsJson);
                                    preferences.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                                    preferences.editor.apply();
                                }
                                preferences.onSettingsChanged();
                                // Listeners run while preferences.lock is held, so they execute
                                // before any other thread can change the settings.
                                for (Runnable runnable : (ArrayList<Runnable>) preferences.listeners) {
                                    runnable.run();
                                }
                            } else {
                                // Same settings as before: only refresh the update time.
                                preferences.appSettings.updateTime = currentTimeMillis;
                            }
                        }
                    }
                    // The outcome is recorded after the settings are handled, on both the success
                    // and failure paths.
                    outcome.W(successful);
                    tracker.b(outcome.n());
                    return FutureUtils.immediate(null);
                }
            default:
                {
                    SignalRequest request = (SignalRequest) input;
                    RequestService service = (RequestService) holder;
                    String requestValue = request.v;
                    ListenableFuture future;
                    // A rejected request gets an already-failed future, but it still passes
                    // through the timeout and fallback chain below, so the fallback handles it
                    // too.
                    if (AdUtils.shouldReject(requestValue)) {
                        RequestException error = new RequestException(1);
                        future = new ImmediateFailedFuture(error);
                    } else {
                        Flag flag = Flags.y6;
                        // The flag chooses between submitting the request to the background
                        // executor and calling the handler directly on this thread.
                        if ((Boolean) FlagRegistry.instance.store.get(flag)) {
                            ListeningExecutorService background = service.backgroundExecutor;
                            RequestCallable task = new RequestCallable(service, 7, request);
                            future = ((e01) background).submit(task);
                        } else {
                            future = service.handler.handle(request);
                        }
                    }
                    // The calling uid is read on this thread, because Binder reports the uid of
                    // the current incoming call, and it is handed to the fallback for later use.
                    int callingUid = Binder.getCallingUid();
                    FluentFuture wrapped = FluentFuture.from(future);
                    Flag timeoutFlag = Flags.C4;
                    // The timeout is in seconds, read from a flag. Any Throwable, including a
                    // timeout, goes to the fallback on service.fallbackExecutor, and the result is
                    // then transformed on the given executor.
                    return FutureUtils.transform(FutureUtils.catching((FluentFuture) FutureUtils.withTimeout(wrapped, ((Integer) FlagRegistry.instance.store.get(timeoutFlag)).intValue(), TimeUnit.SECONDS,
                            service.timeoutScheduler), Throwable.class, new RequestFallback(service, request, callingUid, 1),
                            service.fallbackExecutor), new RequestTransform(2, request), (Executor) executor);
                }
        }
    }
}
