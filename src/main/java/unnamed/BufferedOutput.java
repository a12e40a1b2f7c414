/*
 * Buffers writes in an in-memory Buffer2 and forwards bytes to a wrapped BufferSink. Each write
 * method rejects a closed instance, appends to the buffer, then calls emitCompleteSegments. That
 * method passes the byte count returned by the buffer's Q() to the sink when it is positive. flush
 * and close instead pass the whole count held in the buffer's d field, so bytes not passed on by
 * emitCompleteSegments reach the sink only there. The closed flag is the shared state: once close
 * has run, every write, flush and emit throws IllegalStateException, while isOpen, timeout and the
 * buffer accessors still work.
 */
package unnamed;

import java.nio.ByteBuffer;

import okio.ByteString;

public final class BufferedOutput implements BufferedSink {

    /**
     * Downstream target; it receives bytes only through write2 and is flushed and closed by this
     * class.
     */
    public final BufferSink sink;

    public final Buffer2 buffer;

    /**
     * Set by close even when writing to or closing the sink fails, so a failed close is not
     * retried.
     */
    public boolean closed;

    public BufferedOutput(BufferSink sink) {
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    @Override
    public BufferedSink A(ByteString byteString) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.d0(byteString);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.m0(string);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink K(long value) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.K(value);
        return emitCompleteSegments();
    }

    @Override
    public Buffer2 a() {
        return this.buffer;
    }

    @Override
    public Buffer2 b() {
        return this.buffer;
    }

    /**
     * Returns this so the chained write methods can return its result; no bytes move when Q()
     * returns zero or less.
     */
    public BufferedSink emitCompleteSegments() {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        long count = this.buffer.Q();
        if (count > 0) {
            this.sink.write2(this.buffer, count);
        }
        return this;
    }

    // Writes out what is still buffered, closes the sink and rethrows the first failure.
    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // The sink is closed even if the final write fails, and the write error is kept in
        // preference to a later close error.
        Throwable error = null;
        try {
            Buffer2 buffer2 = this.buffer;
            long size = buffer2.d;
            if (size > 0) {
                this.sink.write2(buffer2, size);
            }
        } catch (Throwable e) {
            error = e;
        }
        try {
            this.sink.close();
        } catch (Throwable e) {
            if (error == null) {
                error = e;
            }
        }
        this.closed = true;
        if (error != null) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void write2(Buffer2 source, long byteCount) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.f(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public void flush() {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer2 = this.buffer;
        // Uses the buffer's full count rather than Q(), so everything held is sent before the
        // sink's own flush.
        long size = buffer2.d;
        if (size > 0) {
            this.sink.write2(buffer2, size);
        }
        this.sink.flush();
    }

    /**
     * Reads in steps of at most 8192 bytes until the source reports -1, emitting after each step;
     * the result is the sum, e.g. reads of 8192 and 100 then -1 return 8292.
     */
    @Override
    public long i(StreamSource source) {
        long total = 0;
        while (true) {
            // Only InputSource implementations are accepted; any other StreamSource fails the
            // cast. No closed check runs first, so on a closed instance one chunk is read into the
            // buffer before emitCompleteSegments throws.
            long read = ((InputSource) source).read(this.buffer, 8192);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public BufferedSink j(long value) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.j(value);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink m(int i) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer2 = this.buffer;
        buffer2.k0(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink o(int i) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer2 = this.buffer;
        buffer2.j0(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    public String toString() {
        StringBuilder builder = StringUtil.newBuilder("buffer(");
        builder.append(this.sink);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public BufferedSink v(int i) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer2 = this.buffer;
        buffer2.g0(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.f0(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink z(byte[] source) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.e0(source);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer byteBuffer) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        int written = this.buffer.write(byteBuffer);
        emitCompleteSegments();
        return written;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
