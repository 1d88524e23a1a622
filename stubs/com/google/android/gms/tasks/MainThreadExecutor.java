// Stands in for Play services' main-thread Executor (runs each command on the main looper).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
