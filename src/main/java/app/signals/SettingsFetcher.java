package app.signals;

import android.content.SharedPreferences;
import android.os.Binder;

import adcore.AdServices;

import com.google.android.gms.internal.ads.as0;
import com.google.android.gms.internal.ads.b11;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.f11;
import com.google.android.gms.internal.ads.fd0;
import com.google.android.gms.internal.ads.fs0;
import com.google.android.gms.internal.ads.g11;
import com.google.android.gms.internal.ads.in0;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.o9;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.pe;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.tc0;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.w01;

import j4.FutureUtils;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import flags.FlagRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import p3.AdPreferences;
import p3.AdUtils;

import v3.RequestTransform;

public final class SettingsFetcher implements o01 {
    public final int kind;
    public final Object executor;
    public final Object holder;

    public SettingsFetcher(Object executor, int kind, Object holder) {
        this.kind = kind;
        this.executor = executor;
        this.holder = holder;
    }

    @Override
    public final f11 g(Object o) throws JSONException {
        switch (kind) {
            case 0:
                {
                    fs0 tracker = (fs0) executor;
                    as0 outcome = (as0) holder;
                    JSONObject object = (JSONObject) o;
                    // A missing flag counts as failure. On success appSettingsJson is required,
                    // and getString throws if it is absent.
                    boolean optBoolean = object.optBoolean("isSuccessful", false);
                    if (optBoolean) {
                        String string = object.getString("appSettingsJson");
                        AdServices services = AdServices.instance;
                        AdPreferences preferences = services.settingsProvider.getPreferences();
                        // Waits for the stored preferences to load before taking the lock, so the
                        // comparison below sees loaded values.
                        preferences.awaitLoaded();
                        synchronized (preferences.lock) {
                            long currentTimeMillis = System.currentTimeMillis();
                            if (string != null && !string.equals(preferences.appSettings.e)) {
                                preferences.appSettings = new or(string, currentTimeMillis);
                                SharedPreferences.Editor editor = preferences.editor;
                                // Without an editor the new settings are kept only in memory.
                                // Listeners still run either way.
                                if (editor != null) {
                                    editor.putString("app_settings_json", string);
                                    preferences.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                                    preferences.editor.apply();
                                }
                                preferences.onSettingsChanged();
                                // Listeners run while the preferences lock is held.
                                for (Runnable runnable : (ArrayList<Runnable>) preferences.listeners) {
                                    runnable.run();
                                }
                            } else {
                                // Same settings as before: only refresh the update time.
                                preferences.appSettings.f = currentTimeMillis;
                            }
                        }
                    }
                    // The outcome is reported whether or not the fetch succeeded.
                    outcome.W(optBoolean);
                    tracker.b(outcome.n());
                    return FutureUtils.immediate(null);
                }
            default:
                {
                    uo request = (uo) o;
                    in0 service = (in0) holder;
                    String requestValue = request.v;
                    f11 future;
                    // A rejected request fails at once and is not sent anywhere.
                    if (AdUtils.shouldReject(requestValue)) {
                        rd0 error = new rd0(1);
                        future = new b11(error);
                    } else {
                        le flag = pe.y6;
                        // The flag chooses between running the request on the background executor
                        // and calling the handler directly.
                        if ((Boolean) FlagRegistry.instance.store.get(flag)) {
                            g11 background = (g11) service.v;
                            o9 task = new o9(service, 7, request);
                            future = ((e01) background).b(task);
                        } else {
                            future = ((fd0) service.w).c(request);
                        }
                    }
                    // Taken here on the calling thread, before any async step, so the fallback
                    // gets the original caller's uid.
                    int callingUid = Binder.getCallingUid();
                    w01 wrapped = w01.q(future);
                    le timeoutFlag = pe.C4;
                    // The timeout is in seconds, read from a flag. Any Throwable, including a
                    // timeout, goes to the fallback on service.u, and the result is then
                    // transformed on the given executor.
                    return FutureUtils.transform(FutureUtils.catching((w01) FutureUtils.withTimeout(wrapped, ((Integer) FlagRegistry.instance.store.get(timeoutFlag)).intValue(), TimeUnit.SECONDS,
                            (ScheduledExecutorService) service.t), Throwable.class, new tc0(service, request, callingUid, 1),
                            (g11) service.u), new RequestTransform(2, request), (Executor) executor);
                }
        }
    }
}
