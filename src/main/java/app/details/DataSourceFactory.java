/*
 * Routes several callback interfaces through one class, with kind choosing the branch inside each
 * method. apply serves the SQLite event store: it lists transport contexts that have events, reads
 * single values or flags from cursors, joins blob rows, and serialises event payloads to UTF-8
 * JSON. create builds Firebase components, then returns completed tasks with a null value. The
 * same kind number means different things in different methods; for instance, 2 runs a query in
 * apply but builds the installations component in create. Kind 2 of apply hands its cursor to a
 * new instance of kind 6 for row mapping.
 */
package app.details;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import app.firebase.DelegatingHandler;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor;
import app.firebase.LibraryVersion;
import app.places.ServerPlacesResponse;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import json.Json;
import navigation.Navigation;
import com.google.firebase.FirebaseOptions;
import payload.EventPayload;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import registry.ComponentRegistrar;
import registry.ProviderMarker;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.TransportContext;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Shared implementation of several callbacks; {@link #kind} selects the behaviour.
 */
public final class DataSourceFactory implements ResultCallback, SQLiteEventStore.Function, VersionExtractor,
        DeferredHandler, SuccessContinuation, ComponentFactory {

    /**
     * Selects which behaviour this instance implements.
     */
    public final int kind;

    /**
     * kind is fixed at construction, so each instance behaves as exactly one branch of whichever
     * interface method is called.
     */
    public DataSourceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Task then(final Object info) {
        // Both branches only cast the input and return an already completed task with a null
        // result; an input of the other type throws ClassCastException at the cast.
        switch (kind) {
            case 25:
                ConfigContainer configLoader = (ConfigContainer) info;
                return Navigation.completed(null);
            default:
                FetchResponse config = (FetchResponse) info;
                return Navigation.completed(null);
        }
    }

    @Override
    public final Object apply(Object query) {
        switch (kind) {
            case 2:
                SQLiteDatabase db = (SQLiteDatabase) query;
                // The join with DISTINCT returns each transport context that has at least one
                // event, once, whatever its number of events.
                Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                return SQLiteEventStore.tryWithCursor(cursor, new DataSourceFactory(6));
            case 3:
                Throwable error = (Throwable) query;
                // The timeout is raised as SynchronizationException with the original cause kept.
                throw new SynchronizationException("Timed out while trying to open db.", error);
            case 4:
                Cursor c = (Cursor) query;
                // An empty cursor yields 0L rather than null.
                return c.moveToNext() ? c.getLong(0) : 0L;
            case 5:
                Throwable failure = (Throwable) query;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", failure);
            case 6:
                Cursor cursor1 = (Cursor) query;
                List<Object> events = new ArrayList<>();
                while (cursor1.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    // Column indexes follow the SELECT order used by kind 2: 1 backend_name, 2
                    // priority, 3 extras.
                    builder.setBackendName(cursor1.getString(1));
                    builder.priority = PriorityMapping.valueOf(cursor1.getInt(2));
                    String extras = cursor1.getString(3);
                    // Extras are stored as Base64 text; a null column stays null rather than
                    // becoming an empty array.
                    builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    events.add(builder.build());
                }
                return events;
            case 7:
                Cursor cursor2 = (Cursor) query;
                // Checks the row count without moving the cursor.
                return cursor2.getCount() > 0;
            case 8:
                Cursor cursor3 = (Cursor) query;
                return cursor3.moveToNext();
            case 9:
                // Two passes: the first collects blobs and sums their lengths, and the second
                // copies them in row order into one array; blobs of 3 and 5 bytes give an 8-byte
                // array with the second starting at offset 3, and no rows give an empty array.
                int total = 0;
                Cursor cursor4 = (Cursor) query;
                List<byte[]> buffers = new ArrayList<>();
                while (cursor4.moveToNext()) {
                    byte[] blob = cursor4.getBlob(0);
                    buffers.add(blob);
                    total += blob.length;
                }
                byte[] joined = new byte[total];
                int offset = 0;
                int i = 0;
                while (i < buffers.size()) {
                    byte[] next = buffers.get(i);
                    System.arraycopy(next, 0, joined, offset, next.length);
                    offset += next.length;
                    ++i;
                }
                return joined;
            case 10:
                Cursor cursor5 = (Cursor) query;
                // Unlike kind 4, a missing row gives null instead of 0.
                return cursor5.moveToNext() ? Long.valueOf(cursor5.getLong(0)) : null;
            default:
                // Every kind not listed above treats the input as an EventPayload and serialises
                // it with the shared Json serializer.
                EventPayload event = (EventPayload) query;
                ServerPlacesResponse serializer = Json.json;
                StringWriter writer = new StringWriter();
                try {
                    serializer.writeJson(event, writer);
                } catch (IOException ignore) {}
                return writer.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return AbtRegistrar.createComponent(container);
            case 1:
                Context context = (Context) container.get(Context.class);
                // The API key is read from FirebaseOptions and passed to the registrar together
                // with the context, the ProviderMarker set and the deferred publisher.
                String apiKey = ((FirebaseOptions) container.get(FirebaseOptions.class)).getApiKey();
                Set providers = container.setOf(ProviderMarker.class);
                Deferred libraryPublisher = container.getDeferred(DefaultUserAgentPublisher.class);
                return new ComponentRegistrar(context, apiKey, providers, libraryPublisher);
            case 2:
                return FirebaseInstallationsRegistrar.createComponent(container);
            case 3:
                Set versions = container.setOf(LibraryVersion.class);
                // Lazily creates one shared DelegatingHandler of mode 0; the re-check inside the
                // class lock keeps concurrent calls from creating two instances.
                DelegatingHandler wrapper = DelegatingHandler.instance;
                if (wrapper == null) {
                    synchronized (DelegatingHandler.class) {
                        wrapper = DelegatingHandler.instance;
                        if (wrapper == null) {
                            DelegatingHandler.instance = wrapper = new DelegatingHandler(0);
                        }
                    }
                }
                return new DefaultUserAgentPublisher(versions, wrapper);
            default:
                // Any kind other than 0 to 3 builds the Remote Config component.
                return RemoteConfigRegistrar.createComponent(container);
        }
    }

    @Override
    public void handle(Provider provider) {}

    @Override
    public void onResult(boolean success) {}
}
