package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonKeys {
    /**
     * Shared key names for one JSON object, listed in a fixed order.
     */
    public static JsonReader.a KEY_NAMES = JsonReader.a.a("nm", "c", "o", "tr", "hd");
}
