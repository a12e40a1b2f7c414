/*
 * Produces a ByteArrayResource holding the bytes of the decoder's data buffer, reached through the
 * source's loader state. It first takes a read-only view, which has its own position and limit, so
 * the decoder's buffer is never moved. The backing array is handed back directly only if the view
 * is writable and array-backed, starts at offset zero and its limit covers the whole array. In
 * every other case the bytes up to the limit are copied into a new array.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Copies the decoder's data buffer of the source into a {@code byte[]}.
 */
public class ByteArrayTranscoder implements Transcoder<ByteBufferSource, byte[]> {

    @Override
    public DataFetcher<byte[]> transcode(DataFetcher<ByteBufferSource> data,
                                         LoadOptions options) {
        ByteBuffer byteBuffer = data.get().state.loader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
        ByteBufferUtils.ArraySlice byteBufferState;
        // A slice is recorded only when the view exposes a writable backing array, keeping that
        // array, its start offset and the view's limit.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            byteBufferState = new ByteBufferUtils.ArraySlice(byteBuffer.array(),
                    byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            byteBufferState = null;
        }
        byte[] array;
        // Reusing the array without a copy needs a zero offset and a limit equal to the array
        // length, e.g. a limit of 8 over an 8-byte array.
        if (byteBufferState != null
                && byteBufferState.offset == 0
                && byteBufferState.limit == byteBufferState.data.length) {
            array = byteBuffer.array();
        } else {
            ByteBuffer dup = byteBuffer.asReadOnlyBuffer();
            array = new byte[dup.limit()];
            ((Buffer) dup).position(0);
            dup.get(array);
        }
        return new ByteArrayResource(array);
    }
}
