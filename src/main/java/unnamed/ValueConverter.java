/*
 * Specializes TypedEncoder to write values of type T into an EncoderSink.
 */
package unnamed;

public interface ValueConverter<T> extends TypedEncoder<T, EncoderSink> {}
