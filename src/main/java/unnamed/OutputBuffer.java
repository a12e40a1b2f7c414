/*
 * Abstract DecoderBase subclass adding timeUs and skippedOutputBufferCount; subclasses supply
 * release.
 */
package unnamed;

public abstract class OutputBuffer extends DecoderBase {
    public int skippedOutputBufferCount;
    public long timeUs;

    public interface Owner<S extends OutputBuffer> {
    }

    public abstract void release();
}
