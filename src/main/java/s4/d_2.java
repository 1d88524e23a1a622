package s4;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

import app.details.MainAdsController;

/**
 * Service locator (P) for the screens that log through it, plus the task helpers Remote Config
 * calls under this name: e = Tasks.call, l = Tasks.forResult.
 */
public final class d_2 {

    public static MainAdsController P(Context context) {
        return navigation.Navigation.from(context);
    }

    /**
     * Runs callable on executor. The returned task holds its result when the executor runs it at
     * once (Remote Config's does); otherwise it holds null.
     */
    public static Task e(final Callable callable, Executor executor) {
        final Object[] result = new Object[1];
        executor.execute(() -> {
            try {
                result[0] = callable.call();
            } catch (Exception e) {
                android.util.Log.w("Tasks", "callable failed", e);
            }
        });
        return new Task(result[0]);
    }

    public static Task l(Object result) {
        return new Task(result);
    }
}
