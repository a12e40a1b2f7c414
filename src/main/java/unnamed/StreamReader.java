/*
 * Reads a given number of bytes from a stream into a shared buffer at a cursor held in offset[0].
 * It then advances that cursor by the bytes actually read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * 流读取回调
 */
public class StreamReader implements ns1.d {
    public final byte[] buffer;
    public final int[] offset;

    public StreamReader(ps1 source, byte[] buffer, int[] offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    @Override
    public void a(InputStream inputStream, int length) throws IOException {
        try {
            int total = 0;
            while (total < length) {
                int n = inputStream.read(buffer, offset[0] + total, length - total);
                // End of stream stops the loop early, so fewer than length bytes may be stored;
                // the finally block closes the stream either way.
                if (n < 0) {
                    break;
                }
                total += n;
            }
            offset[0] += total;
        } finally {
            inputStream.close();
        }
    }
}
