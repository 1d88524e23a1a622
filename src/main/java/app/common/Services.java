/*
 * Gives screens the analytics controller by delegating to navigation.Navigation.from, and wraps
 * values in Task objects. call runs a callable on the given executor and wraps whatever its result
 * slot holds when execute returns; forResult wraps a known value.
 */
package app.common;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

import app.details.MainAdsController;

/**
 * Service locator for the screens that log through it, plus the task helpers Remote Config
 * calls: call (as Tasks.call) and forResult (as Tasks.forResult).
 */
public final class Services {

    public static MainAdsController from(Context context) {
        return navigation.Navigation.from(context);
    }

    /**
     * Runs callable on executor. The returned task holds its result when the executor runs it at
     * once (Remote Config's does); otherwise it holds null.
     */
    public static Task call(final Callable callable, Executor executor) {
        // A one-element array lets the lambda store a result that the enclosing method can still
        // read.
        final Object[] result = new Object[1];
        executor.execute(() -> {
            try {
                result[0] = callable.call();
            } catch (Exception e) {
                // A failing callable is logged and swallowed, so the task then holds null rather
                // than an error.
                android.util.Log.w("Tasks", "callable failed", e);
            }
        });
        return new Task(result[0]);
    }

    public static Task forResult(Object result) {
        return new Task(result);
    }
}
