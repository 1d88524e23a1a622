/*
 * Tracks map markers by key, so a caller can pass the current key set and receive one marker per
 * key. syncKeys builds missing markers through the subclass's createMarker and removes markers
 * whose keys are gone, and findKeyByValue maps a marker back to its key. Which object entries
 * holds depends on the constructor: the no-argument constructor gives a HashMap, which the marker
 * methods cast to, and the ServiceHost constructor gives the host used by release. Each instance
 * therefore works only with the methods that match how it was built.
 */
package app.map;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import b4.ValueHolder;

import com.google.android.gms.internal.ads.BaseProxy;

import com.google.android.gms.common.util.Clock;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.model.internal.MarkerProxy;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.measurement.internal.ComponentProvider;
import com.google.android.gms.measurement.internal.Logger;
import com.google.android.gms.measurement.internal.Scheduler;
import com.google.android.gms.measurement.internal.ServiceHost;

public abstract class TrackedResourceMap implements ComponentProvider {
    // Either a HashMap of key -> marker or the service host, depending on the constructor used.
    public final Object entries;

    public TrackedResourceMap(ServiceHost host) {
        // A null host throws here, before the object is built.
        Preconditions.checkNotNull(host);
        this.entries = host;
    }

    @Override
    public final Clock getClock() {
        throw null;
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final Logger getLogger() {
        throw null;
    }

    /**
     * Matches by marker id rather than by instance, so an equal-id marker finds the key. Returns
     * null when nothing matches.
     */
    public final Object findKeyByValue(Marker marker) {
        String id = marker.getId();
        // This is a linear scan in HashMap order. If several markers share an id, whichever entry
        // comes first wins.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.entries).entrySet()) {
            if (id.equals(((Marker) entry.getValue()).getId())) {
                return entry.getKey();
            }
        }
        return null;
    }

    // Creates markers for new keys and removes the markers whose keys are no longer present.
    public final void syncKeys(Collection collection) {
        HashMap map = (HashMap) this.entries;
        // Every current marker starts as a removal candidate, and each key still present takes its
        // marker back out.
        HashSet<Marker> stale = new HashSet<>(map.values());
        for (Object key : collection) {
            Marker existing = (Marker) map.get(key);
            if (existing == null) {
                // A newly created marker is never in the stale set, so it is kept.
                map.put(key, createMarker(key));
                continue;
            }
            stale.remove(existing);
        }
        for (Marker marker : stale) {
            try {
                BaseProxy delegate = (MarkerProxy) marker.delegate;
                // Sends a void transaction to the marker's remote delegate. A RemoteException is
                // rethrown as the unchecked RuntimeRemoteException, which leaves the remaining
                // stale markers and the map untouched.
                delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 1);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Entries for absent keys are dropped only after their markers are handled. For example,
        // with keys {A, B} and a collection [B, C], a marker is made for C, A's marker is removed,
        // and the map ends as {B, C}.
        map.keySet().retainAll(collection);
    }

    public void release() {
        // This works only on an instance built with a ServiceHost. It checks that the scheduler is
        // initialized and that the caller is on the scheduler's thread.
        Scheduler scheduler = ((ServiceHost) entries).scheduler;
        ServiceHost.checkInitialized(scheduler);
        scheduler.checkOnThread();
    }

    @Override
    public final Scheduler getScheduler() {
        throw null;
    }

    @Override
    public final ValueHolder getValueHolder() {
        throw null;
    }

    public TrackedResourceMap() {
        entries = new HashMap<>();
    }

    /**
     * Called once for each key that has no marker yet; the result is stored as that key's value.
     */
    public abstract Marker createMarker(Object key);
}
