package unnamed;

import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Convert a json value to another object
 */
public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws JsonEncodingException;
}
