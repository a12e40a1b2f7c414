/*
 * Prepares a request's upload body and picks its streaming mode. It reads the length from the
 * provider, sizes a direct buffer, and sets fixed-length streaming for positive lengths or
 * 8192-byte chunks otherwise. It then schedules a WriteJob on the callback executor, or sets state
 * 1 and resets the provider's delegate. The request is cast to HttpSession.ConnectionTask
 * throughout.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public class StreamingWriteTask implements IoRunnable {

    public final UploadDataSinkBase request;
    public final boolean streamed;

    public StreamingWriteTask(UploadDataSinkBase request, boolean streamed) {
        this.request = request;
        this.streamed = streamed;
    }

    @Override
    public void run() throws IOException {
        request.dataLength = request.provider.getDataLength();
        if (request.dataLength == 0) {
            // No data: finish and hand the next step to the session executor.
            final HttpSession.ConnectionTask r = (HttpSession.ConnectionTask) request;
            r.finishRequest();
            final HttpSession session = r.this$0;
            final HttpResponseReader nextRunnable = new HttpResponseReader(session);
            session.executor.execute(new ErrorReportingRunnable(session, nextRunnable));
            return;
        } else if (request.dataLength > 0 && request.dataLength < 8192) {
            // Small uploads get a buffer one byte larger than their length.
            request.dataBuffer =
                    ByteBuffer.allocateDirect((int) request.dataLength + 1);
        } else {
            // Lengths of 8192 or more, and negative lengths, share one fixed 8192-byte buffer.
            request.dataBuffer = ByteBuffer.allocateDirect(8192);
        }
        // Positive lengths up to Integer.MAX_VALUE use the int overload, and larger ones use the
        // long overload. Negative lengths fall to chunked mode; for example, 5000 gives fixed
        // length 5000, while -1 gives 8192-byte chunks.
        if (request.dataLength > 0 && request.dataLength <= Integer.MAX_VALUE) {
            ((HttpSession.ConnectionTask) request)
                    .connection.setFixedLengthStreamingMode((int) request.dataLength);
        } else if (request.dataLength > Integer.MAX_VALUE) {
            ((HttpSession.ConnectionTask) request)
                    .connection.setFixedLengthStreamingMode(request.dataLength);
        } else {
            ((HttpSession.ConnectionTask) request).connection.setChunkedStreamingMode(8192);
        }
        // When streamed, the write runs later on the callback executor, wrapped in
        // ErrorReportingRunnable with the owning session.
        if (streamed) {
            UploadDataSinkBase r = request;
            r.callbackExecutor.execute(new ErrorReportingRunnable(((HttpSession.ConnectionTask) r).this$0, new WriteJob(request)));
        } else {
            request.state.set(1);
            request.provider.wrapper.delegate.reset(request);
        }

    }
}
