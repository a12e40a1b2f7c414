/*
 * Worker thread that runs queued RequestTask items for a RequestDispatcher. It first blocks until
 * it holds a permit from the dispatcher's threadSemaphore and then drains taskQueue. After an idle
 * wait of up to 30 s, it exits under the dispatcher's threadLock if the queue is still empty. On
 * exit, releaseThread returns the permit, wakes threadLock waiters and clears whichever of the
 * dispatcher's workerThread or networkThread slots points at this thread.
 */
package unnamed;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class RequestWorker extends Thread {

    public final RequestDispatcher dispatcher;

    public final Object lock;

    public final BlockingQueue<RequestTask<?>> taskQueue;

    /**
     * Guards releaseThread so the permit goes back once, although run can reach it twice: on idle
     * exit and again in finally.
     */
    public boolean released = false;

    public RequestWorker(RequestDispatcher requestDispatcher, String name, BlockingQueue<RequestTask<?>> queue) {
        this.dispatcher = requestDispatcher;
        Objects.requireNonNull(queue, "null reference");
        this.lock = new Object();
        this.taskQueue = queue;
        setName(name);
    }

    public final void releaseThread() {
        synchronized (dispatcher.threadLock) {
            if (!released) {
                dispatcher.threadSemaphore.release();
                dispatcher.threadLock.notifyAll();
                RequestDispatcher requestDispatcher = dispatcher;
                if (this == requestDispatcher.workerThread) {
                    requestDispatcher.workerThread = null;
                } else if (this == requestDispatcher.networkThread) {
                    requestDispatcher.networkThread = null;
                } else {
                    requestDispatcher.service.getLogger().errorLog.log("Current scheduler thread is neither worker nor network");
                }
                released = true;
            }
        }
    }

    public final void onInterrupted(InterruptedException e) {
        this.dispatcher.service.getLogger().warnLog.logWithArgument(String.valueOf(getName()).concat(" was interrupted"), e);
    }

    @Override
    public final void run() {
        boolean z = false;
        // An interrupt does not skip acquisition; it is logged and the wait resumes until a permit
        // is held.
        while (!z) {
            try {
                this.dispatcher.threadSemaphore.acquire();
                z = true;
            } catch (InterruptedException e) {
                onInterrupted(e);
            }
        }
        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                RequestTask<?> poll = this.taskQueue.poll();
                if (poll == null) {
                    // Wait up to 30 seconds for new tasks before deciding whether to exit.
                    synchronized (this.lock) {
                        // Rechecked under lock so that a task queued after the poll does not wait
                        // out the 30 s; wait also returns early if another thread notifies lock.
                        if (this.taskQueue.peek() == null) {
                            Objects.requireNonNull(this.dispatcher);
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                onInterrupted(e2);
                            }
                        }
                    }
                    synchronized (this.dispatcher.threadLock) {
                        // A task that arrived during the wait keeps the thread looping; this check
                        // runs under threadLock, which releaseThread takes again reentrantly.
                        if (this.taskQueue.peek() == null) {
                            if (this.dispatcher.service.config.isEnabled(null, ConfigKeys.workerReleaseOnIdle)) {
                                releaseThread();
                            }
                            return;
                        }
                    }
                } else {
                    // Tasks without highPriority run at priority 10, and high-priority ones get
                    // back the priority read at thread start.
                    Process.setThreadPriority(true != poll.highPriority ? 10 : threadPriority);
                    poll.run();
                }
            }
        } finally {
            releaseThread();
        }
    }
}
