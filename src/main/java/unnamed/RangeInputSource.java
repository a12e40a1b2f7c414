/*
 * A read-only window over part of another InputSource. Both ends are clamped to the range from 0
 * to the source's length, so a window that runs past the end shrinks rather than failing. Streams
 * are opened on the wrapped source with offsets translated into the window.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RangeInputSource extends InputSource {
    public final InputSource source;
    public final long start;
    public final long end;

    public RangeInputSource(InputSource source, long offset, long length) {
        this.source = source;
        start = clampOffset(offset);
        // With a source of length 100, offset 80 and length 50 give start 80 and end 100, so
        // length() is 20.
        end = clampOffset(start + length);
    }

    @Override
    public final long length() {
        return end - start;
    }

    @Override
    public final void close() {
    }

    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        // Offsets are relative to start and capped at end: with start 80 and end 100,
        // openStream(10, 50) opens 90 through 100, a stream of 10 bytes.
        long start2 = Math.min(clampOffset(start + offset), end);
        long end2 = Math.min(clampOffset(length + start2), end);
        return source.openStream(start2, end2 - start2);
    }

    public final long clampOffset(long offset) {
        return offset < 0 ? 0 : offset > source.length() ? source.length() : offset;
    }
}
