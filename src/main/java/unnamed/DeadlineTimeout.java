/*
 * Tracks timeouts in a linked list ordered by due time, headed by a static sentinel node and
 * served by one daemon watchdog thread. enter links this node in under the DeadlineTimeout.class
 * lock, starting the watchdog if none is running. exit unlinks it and returns true when the node
 * is already gone, meaning the watchdog removed it. The watchdog loops on awaitNext, which waits
 * on the class monitor until the first node is due, then unlinks and returns it; timedOut then
 * runs outside the lock. After 60 idle seconds awaitNext returns the head, the thread clears it
 * and ends, and the next enter starts a new one.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class DeadlineTimeout extends Timeout {
    /**
     * Sentinel whose next is the earliest node; null while no watchdog runs. Read and written only
     * under DeadlineTimeout.class.
     */
    public static DeadlineTimeout watchdogHead;
    public static final DeadlineTimeout.TimeoutQueue queue = new DeadlineTimeout.TimeoutQueue(null);
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60L);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(DeadlineTimeout.idleTimeoutMillis);

    /**
     * True only between an enter that scheduled this node and the matching exit.
     */
    public boolean inQueue;
    public DeadlineTimeout next;
    /**
     * Absolute System.nanoTime value at which this node is due.
     */
    public long scheduledTimeoutAt;

    public DeadlineTimeout() {
    }

    public final void enter() {
        // Throws when enter is called twice without an exit between.
        if (!(!this.inQueue)) {
            throw new IllegalStateException("Unbalanced enter/exit".toString());
        } else {
            long timeoutNanos = this.timeoutNanos;
            boolean hasDeadline = this.hasDeadline;
            // With neither a timeout nor a deadline nothing is queued, so inQueue stays false and
            // a later exit returns false.
            if (timeoutNanos == 0L && !hasDeadline) {
                return;
            } else {
                this.inQueue = true;
                synchronized (DeadlineTimeout.class) {
                    // A null head means no watchdog is alive, so both are created together.
                    if (watchdogHead == null) {
                        watchdogHead = new DeadlineTimeout();
                        (new WatchdogThread()).start();
                    }


                    long startNanos = System.nanoTime();
                    if (timeoutNanos != 0L && hasDeadline) {
                        // With both set, the earlier one wins. Example: start 1000, timeout 500,
                        // deadline 1200 gives min(500, 200) = 200, due at 1200.
                        this.scheduledTimeoutAt = startNanos + Math.min(timeoutNanos, this.deadlineNanoTime() - startNanos);
                    } else if (timeoutNanos != 0L) {
                        this.scheduledTimeoutAt = startNanos + timeoutNanos;
                    } else {
                        if (!hasDeadline) {
                            throw new AssertionError();
                        }

                        this.scheduledTimeoutAt = this.deadlineNanoTime();
                    }

                    // Ordering compares differences from startNanos, not raw nanoTime values, as
                    // the nanoTime contract requires for values that may wrap.
                    long remainingNanos = this.scheduledTimeoutAt - startNanos;

                    // insert into the queue, which is sorted by time left until timeout
                    DeadlineTimeout prev = watchdogHead;
                    if (prev != null) {
                        DeadlineTimeout nextNode;
                        while (true) {
                            nextNode = prev.next;
                            // Strict less-than puts a node after existing nodes with the same time
                            // left.
                            if (nextNode == null || remainingNanos < nextNode.scheduledTimeoutAt - startNanos) {
                                break;
                            }
                            prev = nextNode;
                        }
                        this.next = nextNode;
                        prev.next = this;
                        // Wakes the watchdog only when this node became the earliest, so it can
                        // shorten its wait.
                        if (prev == watchdogHead) {
                            ((Object) DeadlineTimeout.class).notify();
                        }

                        return;
                    }
                    // Not reached in practice, since the head is set above while the lock is held.
                    Checks.throwNpe();
                    throw null;
                }
            }
        }
    }

    /**
     * A node the watchdog already unlinked is not found, so the loop falls through and true
     * reports a timeout; unlinking it here returns false.
     */
    public final boolean exit() {
        if (!this.inQueue) {
            return false;
        } else {
            this.inQueue = false;
            synchronized (DeadlineTimeout.class) {

                for (DeadlineTimeout prev = watchdogHead; prev != null; prev = prev.next) {
                    if (prev.next == this) {
                        prev.next = this.next;
                        this.next = null;
                        return false;
                    }
                }

                return true;

            }
        }
    }

    /**
     * Replaces cause with a timeout exception only when the watchdog fired; otherwise cause is
     * returned unchanged.
     */
    public final IOException exitOrTimeout(IOException cause) {
        return this.exit() ? this.newTimeoutException(cause) : cause;
    }

    /**
     * Unlinks in any case, but throws only when a timeout happened and the caller asks for it.
     */
    public final void exitAndThrowIfTimedOut(boolean throwOnTimeout) throws IOException {
        if (this.exit() && throwOnTimeout) {
            throw this.newTimeoutException(null);
        }
    }

    /**
     * Builds an InterruptedIOException with message "timeout", chaining cause when one is given.
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException timeoutException;
        timeoutException = new InterruptedIOException("timeout");
        if (cause != null) {
            timeoutException.initCause(cause);
        }

        return (IOException) timeoutException;
    }

    /**
     * Called on the watchdog thread, outside the class lock, once this node's time runs out; does
     * nothing by default.
     */
    public void timedOut() {
    }



    public static final class TimeoutQueue {

        public TimeoutQueue(ConstructorMarker marker) {
        }

        /**
         * The caller must hold the DeadlineTimeout.class monitor, which wait needs. Returns null
         * after a wait that should be retried, the head after an idle shutdown, or the due node
         * after unlinking it.
         */
        public final DeadlineTimeout awaitNext() {
            try {
                DeadlineTimeout waiting= DeadlineTimeout.watchdogHead;
                DeadlineTimeout result = null;
                if (waiting == null) {
                    Checks.throwNpe();
                    throw null;
                }
                DeadlineTimeout nextNode = waiting.next;

                if (nextNode == null) {
                    long startNanos = System.nanoTime();
                    ((Object) DeadlineTimeout.class).wait(DeadlineTimeout.idleTimeoutMillis);
                    DeadlineTimeout head = DeadlineTimeout.watchdogHead;
                    if (head == null) {
                        Checks.throwNpe();
                        throw null;
                    }

                    // Shuts down only if the list is still empty and the full idle time passed; an
                    // early wakeup returns null so the loop checks again.
                    if (head.next == null && System.nanoTime() - startNanos >= DeadlineTimeout.idleTimeoutNanos) {
                        return DeadlineTimeout.watchdogHead;
                    }

                    return result;
                }



                long remaining = nextNode.scheduledTimeoutAt - System.nanoTime();
                if (remaining > 0L) {
                    // Splits the wait into milliseconds and leftover nanoseconds: 2,500,000 ns
                    // gives 2 ms and 500,000 ns.
                    long ms = remaining / 1000000L;
                    ((Object) DeadlineTimeout.class).wait(ms, (int) (remaining - 1000000L * ms));
                    return result;
                }

                DeadlineTimeout head = DeadlineTimeout.watchdogHead;
                if (head == null) {
                    Checks.throwNpe();
                    throw null;
                }
                // The first node is due, so it is unlinked before returning; a later exit on it
                // then returns true.
                head.next = nextNode.next;
                nextNode.next = null;
                return nextNode;
            } catch (InterruptedException interrupted) {
                throw rethrowUnchecked(interrupted);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }



    public static final class WatchdogThread extends Thread {
        @Override
        public void run() {

            while (true) {
                try {
                    // lets the InterruptedException rethrown by awaitNext() be caught below
                    if (false) {
                        throw new InterruptedException();
                    }
                    while (true) {
                        DeadlineTimeout it;
                        synchronized (DeadlineTimeout.class) {
                            it = DeadlineTimeout.queue.awaitNext();
                            // Clearing the head under the same lock makes the next enter start a
                            // fresh watchdog.
                            if (it == DeadlineTimeout.watchdogHead) {
                                DeadlineTimeout.watchdogHead = null;
                                return;
                            }
                        }

                        // Null means nothing expired yet, so the loop waits again.
                        if (it != null) {
                            it.timedOut();
                        }
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }

        public WatchdogThread() {
            super("Okio Watchdog");
            // A daemon thread, so it does not keep the JVM running.
            this.setDaemon(true);
        }


    }
}
