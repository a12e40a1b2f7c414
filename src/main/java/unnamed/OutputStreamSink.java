package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A sink that writes the bytes of a {@link Buffer2 source} to an {@link OutputStream}, one
 * segment at a time and without buffering.
 */
public final class OutputStreamSink implements BufferSink {

    public final OutputStream out;

    public final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write2(Buffer2 source, long byteCount) {
        try {
            // This rejects a byteCount larger than source.size before anything is written.
            VibeUtils.checkOffsetCount(source.size, 0, byteCount);
            while (byteCount > 0) {
                // The timeout is checked once per segment, so a single blocking out.write can run
                // past it.
                timeout.throwIfReached();

                Segment2 head = source.head;
                // This writes at most the rest of the head segment. For example, with byteCount
                // 10000 and 8192 bytes in the head, it writes 8192 and loops.
                int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                out.write(head.data, head.pos, toCopy);

                head.pos += toCopy;
                byteCount -= toCopy;
                source.size -= toCopy;

                // An emptied segment is unlinked before it goes back to the pool, so nothing
                // references it afterwards.
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (IOException e) {
            // The IOException escapes unchecked even though write2() declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("sink(").append(out).append(')').toString();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown as is. The return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
