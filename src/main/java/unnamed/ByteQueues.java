/*
 * Joins byte chunks from the head of a queue into one array of a requested length.
 */
package unnamed;

import java.util.Queue;

public final class ByteQueues {
    public static final int ZERO;

    static {
        ZERO = 0;
        new NullOutputStream();
    }

    public static byte[] drainChunks(Queue<byte[]> chunks, int byteCount) {
        int i = byteCount;
        byte[] result = new byte[i];
        int bytesCopied = 0;
        while (bytesCopied < byteCount) {
            // Each chunk taken is removed whole: with byteCount 5 and chunks of 3 and 4 bytes, 3
            // and then 2 bytes are copied and the last 2 are lost.
            byte[] firstChunk = chunks.remove();
            i = Math.min(byteCount - bytesCopied, firstChunk.length);
            System.arraycopy(firstChunk, 0, result, bytesCopied, i);
            bytesCopied += i;
        }
        return result;
    }
}
