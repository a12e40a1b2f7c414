/*
 * Value parser that reads one JSON number and multiplies it by the given scale. INSTANCE is a
 * shared, stateless instance.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;

public class FloatParser implements ValueParser {
  public static final FloatParser INSTANCE = new FloatParser();

  @Override public Object parse(JsonReader reader, float scale) throws JsonEncodingException {
    return JsonUtils.readFloat(reader) * scale;
  }
}
