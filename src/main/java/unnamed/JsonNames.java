/*
 * Prebuilt set of three key names a JsonReader matches by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonNames {
  public static final JsonReader.Options NAMES = JsonReader.Options.of(
          "nm",
          "mm",
          "hd"
  );
}
