/*
 * Runs one delivery of pushed stream data. The thread is renamed while it runs, and the observer's
 * answer decides whether a cancel reset is written. The stream is dropped from the connection's
 * table when it is cancelled or finished.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/**
 * Hands pushed data to the connection's push observer under a named thread
 * and cancels the stream if the observer asks for it.
 */
public final class ConnectionReaderTask implements Runnable {

    @Override
    public final void run() {
        String oldName = this.threadName;
        Thread currentThread = Thread.currentThread();
        Checks.checkNotNullExpressionValue(currentThread, "currentThread");
        String prevName = currentThread.getName();
        // The previous name is restored in the finally block, so the thread gets its own name back
        // even when an exception is thrown.
        currentThread.setName(oldName);
        try {
            try {
                // The calls below may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                // An IOException from onData or rstStream skips the removal below and is then
                // dropped by the empty catch.
                boolean cancel = this.connection.pushObserver.onData(this.streamId, this.source, this.byteCount, this.inFinished);
                if (cancel) {
                    this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
                }
                // A finished stream is removed even when it was not cancelled. The removal holds
                // the connection's monitor, which guards the streams map.
                if (cancel || this.inFinished) {
                    synchronized (this.connection) {
                        this.connection.streams.remove(this.streamId);
                    }
                }
            } catch (IOException unused) {
            }
        } finally {
            currentThread.setName(prevName);
        }
    }

    public final String threadName;
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer2 source;
    public final int byteCount;
    public final boolean inFinished;

    public ConnectionReaderTask(String threadName, Http2Connection connection, int streamId, Buffer2 source, int byteCount, boolean inFinished) {
        this.threadName = threadName;
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
        this.inFinished = inFinished;
    }
}
