package app.map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;

import com.google.android.datatransport.runtime.scheduling.persistence.DroppedEventRecord;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import c6.Registrant;
import c6.Registry;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import com.google.firebase.remoteconfig.internal.FetchHandler;
import com.google.firebase.remoteconfig.internal.FetchMetadata;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import n5.Response;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * One class for several callback shapes; kind and the interface method called decide what source
 * and payload hold.
 */
public final class CallbackTask implements CriticalSection, Registrant, Continuation {
    public final int kind;
    public final Object source;
    public final Object payload;

    public CallbackTask(Object source, int kind, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * An exception takes priority, and the payload is ignored in that case.
     */
    public final void notifyResult(Exception ex) {
        TaskCompletionSource resultSource = (TaskCompletionSource) this.source;
        Response response = (Response) this.payload;
        if (ex != null) {
            resultSource.setException(ex);
        } else {
            resultSource.setResult(response);
        }
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 1:
                {
                    Uploader uploader = (Uploader) source;
                    Iterable ids = (Iterable) payload;
                    SQLiteEventStore store = (SQLiteEventStore) uploader.eventStore;
                    // An empty id list would produce "IN ()", which is not valid SQL, so the
                    // delete is skipped.
                    if (ids.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(ids);
                        store.getDb().compileStatement(sql).execute();
                    }
                    return null;
                }
            // Every kind other than 1 lands here. The payload values must be Integer or the cast
            // throws.
            default:
                {
                    Uploader uploader = (Uploader) source;
                    Map map = (Map) payload;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        long count = ((Integer) entry.getValue()).intValue();
                        LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        SQLiteEventStore store = (SQLiteEventStore) uploader.clientHealthMetricsStore;
                        store.recordLogEventDropped(new DroppedEventRecord(count, key, reason));
                    }
                    return null;
                }
        }
    }

    @Override
    public final void register(Registry registry) {
        Registrant first = (Registrant) this.source;
        Registrant second = (Registrant) this.payload;
        // The first registrant always registers before the second.
        first.register(registry);
        second.register(registry);
    }

    @Override
    public final Object then(Task result) {
        FetchHandler handler = (FetchHandler) this.source;
        Date fetchTime = (Date) this.payload;
        // Success writes the status and the fetch time together under the metadata lock.
        if (result.isSuccessful()) {
            FetchMetadata metadata = handler.metadata;
            synchronized (metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception e = result.getException();
            // A failure with no exception attached records nothing.
            if (e != null) {
                if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
                    handler.metadata.recordThrottled();
                } else {
                    handler.metadata.recordFailure();
                }
            }
        }
        // The same result is passed on, so later steps see it unchanged.
        return result;
    }
}
