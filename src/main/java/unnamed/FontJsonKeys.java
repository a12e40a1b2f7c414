/*
 * Precomputed name table for matching four font JSON field names.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class FontJsonKeys {
  public static final JsonReader.Options FONT_OPTIONS = JsonReader.Options.of(
          "fFamily", "fName", "fStyle", "ascent");
}
