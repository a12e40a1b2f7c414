/*
 * Encodes a Boolean by passing it straight to the sink; one shared, stateless instance is exposed.
 */
package unnamed;

import java.io.IOException;

public final class BooleanFieldEncoder implements ValueConverter<Boolean> {

  @Override
  public void encode(Boolean anObject, EncoderSink sink) throws IOException {
    sink.add(anObject);
  }

  public static final BooleanFieldEncoder INSTANCE = new BooleanFieldEncoder();
}
