/*
 * Caps the bytes read from a wrapped stream. Once remaining reaches zero, both read forms return
 * -1, the bulk read asks for at most remaining bytes, and close also closes the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream in;

    public long remaining;

    public LimitedInputStream(InputStream in, long limit) {
        this.in = in;
        remaining = limit;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        in.close();
        remaining = 0;
    }

    @Override
    public final int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // Decremented before reading, so hitting the wrapped stream's end still uses one unit.
        remaining--;
        return in.read();
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        len = (int) Math.min(len, remaining);
        int count = in.read(b, off, len);
        if (count != -1) {
            remaining -= count;
        }
        return count;
    }
}
