/*
 * Runs doInBackground on a worker through a FutureTask and sends its result through postResult.
 * The worker callable marks the task started, computes the result and, in a finally block, posts
 * it even when doInBackground throws, in which case it posts null. TaskFuture.done posts instead
 * only when the worker never began, such as after a cancel before it ran, so each run posts once.
 * postResult marks a SyncTask finished by setting mStatus to 2 and otherwise queues a DeferredTask
 * on the UI thread handler. get blocks on the future and traces waits made on the UI thread.
 */
package unnamed;

import android.os.Binder;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.base.ThreadUtils;
import org.chromium.base.TraceEvent;
import org.chromium.base.annotations.DoNotInline;

/**
 * Helper class for asynchronous task execution.
 */
public abstract class AsyncTask<Result> {
    /**
     * Set when doInBackground throws, just before the throwable is rethrown into the future.
     */
    public final AtomicBoolean mFailure = new AtomicBoolean();
    /**
     * Set first thing in the worker; TaskFuture.done reads it to tell whether the worker has
     * already posted.
     */
    public final AtomicBoolean mStarted = new AtomicBoolean();
    // 0 while pending, 2 once finished
    public volatile int mStatus = 0;
    public final Callable<Result> mWorker = new Callable<Result>() {
        @Override
        public Result call() {
            mStarted.set(true);
            Result cb_result = null;
            try {
                cb_result = doInBackground();
                Binder.flushPendingCommands();
            } catch (Throwable tr) {
                mFailure.set(true);
                throw tr;
            } finally {
                // Runs on both paths, so a throwing doInBackground still posts a null result.
                postResult(cb_result);
            }

            return cb_result;
        }
    };
    public final FutureTask<Result> mFuture = new TaskFuture(mWorker);

    static {
        new ArrayDeque<>();
    }

    public abstract Result doInBackground();

    public abstract void onPostExecute(Result result);

    public void onPreExecute() {}

    public void onCancelled() {}

    @DoNotInline
    public final Result get() throws InterruptedException, ExecutionException {
        // mStatus reaches 2 only through postResult on a SyncTask; completed tasks and callers off
        // the UI thread block without tracing.
        if (mStatus == 2 || !ThreadUtils.runningOnUiThread()) {
            return mFuture.get();
        }

        // Element 0 is this method, so element 1 is its caller; a call from Foo.bar yields the
        // trace name Foo.bar.AsyncTask.get.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        String caller = (stackTrace.length > 1)
                    ? stackTrace[1].getClassName() + "." + stackTrace[1].getMethodName() + "."
                    : "";
        try (TraceEvent te = TraceEvent.scoped(caller + "AsyncTask.get")) {
            return mFuture.get();
        }
    }

    public class TaskFuture extends FutureTask<Result> {
        public TaskFuture(Callable<Result> callable) {
            super(callable);
        }

        @Override
        public void done() {
            try {
                final Result result = get();
                if (!mStarted.get()) {
                    postResult(result);
                }
            } catch (InterruptedException e) {
                LogUtils.log("AsyncTask", e.toString());
            } catch (ExecutionException e) {
                // A throwable from doInBackground surfaces here, wrapped with its original cause,
                // after the worker has already posted null.
                throw new RuntimeException(
                        "An error occurred while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {
                if (!mStarted.get()) {
                    postResult(null);
                }
            }
        }
    }

    public final void postResult(Result result) {
        // Sync tasks only record completion; other tasks hand the result to the UI thread.
        if (this instanceof SyncTask) {
            mStatus = 2;
        } else {
            DeferredTask task = new DeferredTask(this, result);
            ThreadUtils.getUiThreadHandler().post(task);
        }
    }
}
