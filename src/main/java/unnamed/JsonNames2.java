/*
 * Precomputed options for matching five short JSON keys with Lottie's JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonNames2 {

    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
