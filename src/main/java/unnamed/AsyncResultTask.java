package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs a callable, either on the calling thread or on a shared executor, and
 * holds its single result: either a value or a throwable.
 */
public class AsyncResultTask<T> {

    /** Executor for tasks that run asynchronously. */
    public static Executor DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Listeners for result.
     */
    public final Set<ResultListener2<T>> successListeners = new LinkedHashSet<ResultListener2<T>>(1);
    public final Set<ResultListener2<Throwable>> failureListeners = new LinkedHashSet<ResultListener2<Throwable>>(1);


    /** Main thread handler. */
    public final Handler mainThreadHandler = new Handler(Looper
            .getMainLooper());

    /** Result of task. Immutable. */
    public volatile Result3<T> result = null;

    /**
     * Constructs a task with a callable, run on the calling thread if
     * forceSyncExecution is set, else on the default executor.
     */
    public AsyncResultTask(Callable<Result3<T>> task, boolean forceSyncExecution) {
        // With forceSyncExecution the callable runs inside the constructor. Any Throwable, errors
        // included, is stored as a failure result instead of propagating.
        if (forceSyncExecution) {
            try {
                setResult(task.call());
            } catch (Throwable e) {
                setResult(new Result3<T>(e));
            }
        } else {
            // Otherwise the constructor returns at once, and done() stores the result on a pool
            // thread.
            DEFAULT_EXECUTOR.execute(new FutureResultTask(task) );
        }
    }

    /** @return the task. */
    public synchronized AsyncResultTask<T> addFailureListener(ResultListener2<Throwable> parValue) {
        // A listener added after completion is called immediately on the calling thread and is
        // still kept in the set.
        if (result != null && result.throwable != null) {
            parValue.onResult(result.throwable);
        }
        failureListeners.add(parValue);
        return this;
    }

    /** @return the task. */
    public synchronized AsyncResultTask<T> addSuccessListener(ResultListener2<T> parValue) {
        // A result whose value is null notifies no success listener.
        if (result != null
                && result.value != null) {
            parValue.onResult(result.value);
        }
        successListeners.add(parValue);
        return this;
    }

    /** Stores the result, which may be set only once. */
    public final void setResult(Result3<T> result) {
        // A second call throws. The volatile field makes the stored result visible across threads.
        if (this.result != null) {
            throw new IllegalStateException(
                    "A task may only be set once.");
        }
        this.result = result;
        // Future tasks always send their completion message to the main thread.
        mainThreadHandler.post(new ResultNotifier(this));
    }

    /** Runs the callable and stores its outcome when done. */
    public class FutureResultTask extends FutureTask<Result3<T>> {

        public FutureResultTask(Callable<Result3<T>> runnable) {
            super(runnable);
        }

        /** {@inheritDoc} */
        @Override
        public void done() {
            // A cancelled future stores no result, so listeners never receive one.
            if (isCancelled()) {
                return;
            }

            try {
                setResult(get());
            } catch (InterruptedException e) {
                // The ExecutionException wrapper itself is stored, not the callable's own
                // exception.
                setResult(new Result3<T>(e));
            } catch (ExecutionException e) {
                setResult(new Result3<T>(e));
            }
        }
    }

}
