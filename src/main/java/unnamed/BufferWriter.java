/*
 * Declares a closeable writer that writes byte buffers to a sink, flushes to it, reports a size
 * and can point to a parent writer.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class BufferWriter implements Closeable {
    public BufferWriter parent;

    public long getSize() {
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }

    public void writeBuffer(BufferSink bufferedSink, ByteBuffer buffer) {
        throw null;
    }

    public void flush(BufferSink bufferedSink) {
        throw null;
    }
}
