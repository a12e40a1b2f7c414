package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/**
 * Convert a json value to another object
 */
public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
