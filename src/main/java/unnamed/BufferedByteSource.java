/*
 * Declares a buffered byte source that is also a StreamSource and ReadableByteChannel, with reads
 * of fixed-width integers, byte strings, arrays and text, plus lookahead through require, request
 * and peek, searching, selecting and skipping.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedByteSource extends StreamSource, ReadableByteChannel {
    Buffer2 buffer();

    boolean exhausted();

    /**
     * require can throw EOFException, whereas request returns a boolean.
     */
    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    ByteString readByteString();

    ByteString readByteStringOfLength(long byteCount);

    byte[] readByteArray();

    byte[] readByteArrayOfLength(long byteCount);

    long readAll(BufferSink bufferSink);

    String readUtf8(long byteCount);

    String readUtf8Line();

    String readString(Charset charset);

    int select(Options options);

    long indexOf(ByteString byteString);

    InputStream inputStream();

    Buffer2 peek();

    void skip(long byteCount) throws EOFException;
}
