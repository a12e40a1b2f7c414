/*
 * Adapts a ByteSink to OutputStream by forwarding single-byte and array-range writes to it. flush
 * and close have empty bodies and never touch the sink.
 */
package unnamed;

import java.io.OutputStream;

public final class SinkOutputStream
        extends OutputStream
{
    public final ByteSink sink;

    public SinkOutputStream(ByteSink sink)
    {
        this.sink = sink;
    }

    @Override
    public String toString()
    {
        return sink + ".outputStream()";
    }

    @Override
    public void write(int b)
    {
        sink.writeByte(b);
    }

    @Override
    public void write(byte[] data, int offset, int length)
    {
        sink.writeBytes(data, offset, length);
    }

    @Override
    public void flush()
    {
    }

    @Override
    public void close()
    {
    }
}
