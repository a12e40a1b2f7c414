/*
 * Task that calls the connection's l.c with the stream id and error code, then removes that id
 * from the connection's w.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

public final class RstStreamTask implements Runnable {
    public final String taskName;
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;

    // Runs under the task's name and restores the thread's own name afterwards
    @Override
    public final void run() {
        String threadName = this.taskName;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(threadName);
        try {
            this.connection.l.c(this.streamId, this.errorCode);
            // The connection's lock guards w; the l.c call above runs outside it.
            synchronized (this.connection) {
                this.connection.w.remove(this.streamId);
            }
        } finally {
            currentThread.setName(name);
        }
    }

    public RstStreamTask(String taskName, Http2Connection connection, int streamId, ErrorCode errorCode) {
        this.taskName = taskName;
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }
}
