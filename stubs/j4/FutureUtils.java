// Stand-in for Google Mobile Ads futures helpers.
package j4;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.internal.ads.ListenableFuture;

/**
 * Every helper returns null here, instead of a future.
 */
public final class FutureUtils {
    public static ListenableFuture immediate(Object value) { return null; }
    public static Object withTimeout(Object future, long time, TimeUnit unit, ScheduledExecutorService scheduler) { return null; }
    public static ListenableFuture catching(Object future, Class type, Object fallback, Object executor) { return null; }
    public static ListenableFuture transform(Object future, Object function, Executor executor) { return null; }
}
