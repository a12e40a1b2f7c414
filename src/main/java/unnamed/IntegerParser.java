/*
 * Shared, stateless parser that reads one JSON number, multiplies it by the scale f and rounds to
 * the nearest whole number; 2.4 with a scale of 2 gives 5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;

public class IntegerParser implements ValueParser {
    public static final IntegerParser INSTANCE = new IntegerParser();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws JsonEncodingException {
        return Math.round(JsonUtils.readNumber(jsonReader) * f);
    }
}
