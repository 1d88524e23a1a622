package app.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

/**
 * The mode selects the behaviour: mode 0 delivers task results to loaders, and any other mode uses
 * plain Handler dispatch.
 */
public class InternalHandler extends Handler {

    public final int mode;

    /**
     * Mode 0 on the main looper, so results reach loaders on the UI thread.
     */
    public InternalHandler() {
        super(Looper.getMainLooper());
        this.mode = 0;
    }

    public InternalHandler(final Looper looper, final Callback callback, final int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public InternalHandler(final Looper looper, final int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                AsyncResult result = (AsyncResult) msg.obj;
                // Only what == 1 is handled, so other message codes in mode 0 are dropped.
                switch (msg.what) {
                    case 1:
                        // There is only one result
                        ConcurrentTask task = result.task;
                        Object value = result.data[0];
                        // A task whose cancel was requested never delivers its value. It only
                        // stops being the loader's cancelling task and lets a pending task start.
                        if (task.cancelRequested.get()) {
                            // The initiated task was canceled during execution.
                            CountDownLatch latch = task.latch;
                            try {
                                ConcurrentLoader loader = task.state;
                                if (loader.cancellingTask == task) {
                                    // A change noted during the cancel is replayed: reload now if
                                    // started, otherwise flag it for later.
                                    if (loader.processingChange) {
                                        if (loader.started) {
                                            loader.forceLoad();
                                        } else {
                                            loader.contentChanged = true;
                                        }
                                    }
                                    SystemClock.uptimeMillis();
                                    loader.cancellingTask = null;
                                    loader.executePendingTask();
                                }
                            } finally {
                                // Counted down in finally, so waiters on the latch are released
                                // even if the loader throws.
                                latch.countDown();
                            }
                        } else {
                            try {
                                ConcurrentLoader loader = task.state;
                                // A task that is no longer the loader's current one is handled
                                // like a cancelled one, and its value is dropped.
                                if (loader.task != task) {
                                    if (loader.cancellingTask == task) {
                                        if (loader.processingChange) {
                                            if (loader.started) {
                                                loader.forceLoad();
                                            } else {
                                                loader.contentChanged = true;
                                            }
                                        }
                                        SystemClock.uptimeMillis();
                                        loader.cancellingTask = null;
                                        loader.executePendingTask();
                                    }
                                } else if (!loader.abandoned) {
                                    loader.processingChange = false;
                                    SystemClock.uptimeMillis();
                                    loader.task = null;
                                    loader.deliverResult(value);
                                }
                            } finally {
                                task.latch.countDown();
                            }
                        }
                        // Marks the task as finished.
                        task.status = 3;
                        break;
                }
                break;
            // The default Handler.handleMessage does nothing, so other modes rely on the Callback
            // passed to the constructor.
            default:
                super.handleMessage(msg);
                return;
        }
    }
}
