/*
 * Reads one JSON object into a DocumentData text style. Each key is matched by position against
 * FIELD_NAMES, and the switch stores the value in a local. After the loop, all locals go into one
 * DocumentData constructor call. A key that never appears keeps its default: null text and font,
 * zero numbers and colors, centered justification, and stroke over fill.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser INSTANCE = new DocumentDataParser();
  /**
   * The position of each name is the switch case that handles it, from 0 for the text to 10 for
   * the stroke-over-fill flag, so reordering these names changes which field each value lands in.
   */
  public static final JsonReader.a FIELD_NAMES = JsonReader.a.a("", "", "", "", "", "", "", "", "", "", "");

  @Override
  public DocumentData parse(JsonReader reader, float scale) throws JsonEncodingException {
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    reader.d();
    String text = null;
    String fontName = null;
    float fontSize = 0f;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    boolean strokeOverFill = true;

    while (reader.P()) {
      switch (reader.X(FIELD_NAMES)) {
        case 0:
          text = reader.U();
          break;
        case 1:
          fontName = reader.U();
          break;
        case 2:
          fontSize = (float) reader.R();
          break;
        case 3:
          // Values 0 to 2 index straight into Justification.values(), so 1 picks the second
          // constant, while 5 or -1 give CENTER.
          int justificationInt = reader.S();
          // Out-of-range values fall back to centered text
          justification = justificationInt <= 2 && justificationInt >= 0
              ? DocumentData.Justification.values()[justificationInt]
              : DocumentData.Justification.CENTER;
          break;
        case 4:
          tracking = reader.S();
          break;
        case 5:
          lineHeight = (float) reader.R();
          break;
        case 6:
          baselineShift = (float) reader.R();
          break;
        case 7:
          fillColor = am.a(reader);
          break;
        case 8:
          strokeColor = am.a(reader);
          break;
        case 9:
          strokeWidth = (float) reader.R();
          break;
        case 10:
          strokeOverFill = reader.Q();
          break;
        // Any key not found in FIELD_NAMES takes this branch and sets no field.
        default:
          reader.Y();
          reader.Z();
      }
    }
    reader.q();
    // Argument order must match the DocumentData constructor, since several neighbouring
    // parameters share the type float or int.
    return new DocumentData(
        text,
        fontName,
        fontSize,
        justification,
        tracking,
        lineHeight,
        baselineShift,
        fillColor,
        strokeColor,
        strokeWidth,
        strokeOverFill);
  }
}
