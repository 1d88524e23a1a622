/*
 * Applies finished background-task results to their loader. Instances built with mode 0, including
 * the no-argument constructor that binds to the main looper, read msg.obj as a task result. For
 * message code 1 they either settle a cancelled or superseded task against the loader's
 * cancellation state, or deliver the value when the task is still the loader's current one. Every
 * such path counts down the task's mDone latch in a finally block and then sets mStatus to 3. Any
 * other mode passes the message to the plain Handler dispatch, which uses a supplied Callback when
 * there is one.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask;

import java.util.concurrent.CountDownLatch;

public class InternalHandler extends Handler {

    /**
     * Selects the handling branch: 0 applies task results, and every other value falls through to
     * Handler's own dispatch.
     */
    public final int mode;

    /**
     * Bound to the main looper, so the loader calls below run on the main thread whenever messages
     * are sent through this instance.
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
                ModernAsyncTask.AsyncTaskResult result = (ModernAsyncTask.AsyncTaskResult) msg.obj;
                switch (msg.what) {
                    case 1:
                        // There is only one result
                        ModernAsyncTask task = result.mTask;
                        Object value = result.mData[0];
                        // A cancelled task never delivers its value; only the loader's
                        // cancellation bookkeeping is advanced.
                        if (task.mCancelled.get()) {
                            // The initiated task was canceled during execution.
                            CountDownLatch latch = task.mDone;
                            try {
                                AsyncTaskLoader loader = task.loader;
                                // Acts only if the loader still regards this task as the one being
                                // cancelled; otherwise the task just releases its latch.
                                if (loader.mCancellingTask == task) {
                                    // If a content change arrived while the task was cancelling, a
                                    // started loader reloads now, while a stopped one records
                                    // mContentChanged for later.
                                    if (loader.mProcessingChange) {
                                        if (loader.mStarted) {
                                            loader.forceLoad();
                                        } else {
                                            loader.mContentChanged = true;
                                        }
                                    }
                                    SystemClock.uptimeMillis();
                                    // mCancellingTask is cleared before executePendingTask so a
                                    // queued task is no longer blocked by this one.
                                    loader.mCancellingTask = null;
                                    loader.executePendingTask();
                                }
                            } finally {
                                // Inside finally so threads waiting on mDone are released even if
                                // forceLoad or executePendingTask throws.
                                latch.countDown();
                            }
                        } else {
                            try {
                                AsyncTaskLoader loader = task.loader;
                                // A result from a task that is no longer the loader's mTask is
                                // superseded and gets the same handling as a cancelled one, so its
                                // value is discarded.
                                if (loader.mTask != task) {
                                    if (loader.mCancellingTask == task) {
                                        if (loader.mProcessingChange) {
                                            if (loader.mStarted) {
                                                loader.forceLoad();
                                            } else {
                                                loader.mContentChanged = true;
                                            }
                                        }
                                        SystemClock.uptimeMillis();
                                        loader.mCancellingTask = null;
                                        loader.executePendingTask();
                                    }
                                } else if (!loader.mAbandoned) {
                                    loader.mProcessingChange = false;
                                    SystemClock.uptimeMillis();
                                    // mTask is cleared before deliverResult, so the loader no
                                    // longer sees a running task while the result is delivered.
                                    loader.mTask = null;
                                    loader.deliverResult(value);
                                }
                            } finally {
                                task.mDone.countDown();
                            }
                        }
                        // Marks the task as finished.
                        task.mStatus = 3;
                        break;
                }
                break;
            default:
                // Non-zero modes get no task handling; the message goes to the Callback or the
                // empty base handleMessage.
                super.handleMessage(msg);
                return;
        }
    }
}
