/*
 * Runs one of five deferred actions on target, chosen by kind, each driven by the enabled flag.
 * Kind 0 initializes signals for the context and catches null-pointer failures. Kind 1 forwards
 * the flag in a call on the target. Kind 2 updates a player state flag and emits an event. Kind 3
 * resumes a connection's service. Any other kind sets the default data-collection state. Target
 * must have the type that its kind casts to.
 */
package app.signals;

import android.content.Context;

import b0.BooleanEvent;

import com.google.android.gms.internal.ads.a70;
import com.google.android.gms.internal.ads.PlayerHolder;
import com.google.android.gms.internal.ads.SignalsInitializer;
import com.google.android.gms.internal.ads.qg1;
import com.google.android.gms.internal.ads.tg1;

import t.EventQueue;

import com.google.android.gms.measurement.internal.CollectionManager;
import com.google.android.gms.measurement.internal.Connection;
import com.google.android.gms.measurement.internal.Logger;
import com.google.android.gms.measurement.internal.ServiceHost;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DeferredTask(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ClientSignals signals = (ClientSignals) this.target;
                    // The start time is taken so a failure report can carry the elapsed
                    // milliseconds.
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        String identifier = signals.clientInfo.identifier;
                        Context context = signals.context;
                        Context applicationContext = context.getApplicationContext();
                        // The application context is preferred and the given context is used only
                        // when it is null.
                        SignalsInitializer.i(applicationContext != null ? applicationContext : context, identifier, enabled, signals.options).m();
                    } catch (NullPointerException e) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        signals.errorReporter.report(2027, elapsed, e);
                    }
                    return;
                }
            case 1:
                {
                    a70 source = (a70) this.target;
                    source.k.m(null, source.t.h(), source.t.n(), source.t.o(), enabled, source.q(), 0);
                    return;
                }
            case 2:
                {
                    qg1 player = (qg1) ((PlayerHolder) this.target).player;
                    tg1 state = player.s;
                    boolean current = state.M;
                    // Only a real change updates the state and queues an event, so repeating the
                    // same value emits nothing.
                    if (current != enabled) {
                        state.M = enabled;
                        BooleanEvent event = new BooleanEvent(4, enabled);
                        EventQueue queue = state.k;
                        // The event is queued and then flushed at once, so listeners receive it
                        // during this run.
                        queue.queueEvent(23, event);
                        queue.flushEvents();
                    }
                    return;
                }
            case 3:
                ((Connection) this.target).service.resume();
                return;
            default:
                {
                    CollectionManager manager = (CollectionManager) this.target;
                    // The effective state is read before the default changes so the comparison
                    // below can detect a change.
                    boolean wasEnabled = ((ServiceHost) manager.host).isDataCollectionEnabled();
                    ServiceHost host = (ServiceHost) manager.host;
                    Boolean current = host.defaultDataCollection;
                    boolean defaultValue = true;
                    // A null stored default counts as false here.
                    boolean previous = current != null && host.defaultDataCollection;
                    ((ServiceHost) manager.host).defaultDataCollection = enabled;
                    // Setting the same value again logs at info level but does not stop the rest
                    // of the update.
                    if (previous == enabled) {
                        Logger logger = ((ServiceHost) manager.host).logger;
                        ServiceHost.checkInitialized(logger);
                        logger.info.logValue(enabled, "Default data collection state already set to");
                    }
                    Logger logger;
                    if (((ServiceHost) manager.host).isDataCollectionEnabled() != wasEnabled) {
                        boolean nowEnabled = ((ServiceHost) manager.host).isDataCollectionEnabled();
                        ServiceHost updated = (ServiceHost) manager.host;
                        if (nowEnabled != (updated.defaultDataCollection == null || !updated.defaultDataCollection.booleanValue() ? false : defaultValue)) {
                            logger = ((ServiceHost) manager.host).logger;
                            ServiceHost.checkInitialized(logger);
                            logger.warning.logValues(enabled, wasEnabled, "Default data collection is different than actual status");
                        }
                    } else {
                        logger = ((ServiceHost) manager.host).logger;
                        ServiceHost.checkInitialized(logger);
                        logger.warning.logValues(enabled, wasEnabled, "Default data collection is different than actual status");
                    }
                    // The collection state is refreshed in every case, after any logging.
                    manager.updateCollectionState();
                    return;
                }
        }
    }
}
