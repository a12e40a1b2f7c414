/*
 * Declares a buffered byte sink that is also a writable NIO channel; each write method except
 * writeAllFrom returns a BufferedSink so calls can chain, and buffer2 exposes its buffer.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends BufferSink, WritableByteChannel {
    Buffer2 buffer2();

    @Override
    void flush();

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeByte(int b);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);

    long writeAllFrom(StreamSource source);

    Buffer2 emit();

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeHexLong(long i);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytes(byte[] source);

    BufferedSink writeUtf8(String s);
}
