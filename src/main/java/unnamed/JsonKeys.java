/*
 * Prebuilt reader options that match the keys nm, c, o, tr and hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonKeys {
    public static JsonReader.Options KEY_NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
