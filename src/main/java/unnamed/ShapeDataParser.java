/*
 * Reads one Lottie shape object, optionally wrapped in an array, into a ShapeData made of a start
 * point and a list of cubic curves. Points are scaled as they are read; each curve pairs the
 * previous vertex's out tangent with the current vertex's in tangent, and a closed shape gets one
 * extra curve back to the first vertex.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    public static final JsonReader.Options KEYS = JsonReader.Options.of("c", "v", "i", "o");

    @Override public ShapeData parse(JsonReader reader, float scale) throws IOException {
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            // Shape data may be wrapped in an array; unwrap it.
            reader.beginArray();
        }

        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        List<PointF> vertices = null;
        boolean closed = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName maps c, v, i and o to 0 through 3 in KEYS order; any other name is
            // skipped together with its value.
            switch (reader.selectName(KEYS)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    vertices = JsonUtils.jsonToPoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonUtils.jsonToPoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonUtils.jsonToPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            // Unwrap array.
            reader.endArray();
        }
        // All three point lists are required even when empty; a missing one throws instead of
        // defaulting.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        // An empty vertex list gives an open shape at the origin with no curves, even if the
        // object said closed.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CurveData>emptyList());
        }
        int length = vertices.size();
        PointF initialPoint = vertices.get(0);
        List<CurveData> pointList = new ArrayList<>(length);
        // Starts at 1 because vertex 0 is the start point: with three vertices, curves end at
        // vertices 1 and 2, and closing adds a third ending at vertex 0. Tangent lists shorter
        // than the vertex list throw IndexOutOfBoundsException.
        for (int i = 1; i < length; i++) {
            PointF vertex = vertices.get(i);
            PointF previousVertex = vertices.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);

            PointF shapeCp1 = MathUtils2.add(previousVertex, cp1);
            PointF shapeCp2 = MathUtils2.add(vertex, cp2);
            pointList.add(new CurveData(shapeCp1, shapeCp2, vertex));
        }
        if (closed) {
            PointF vertex = vertices.get(0);
            PointF previousVertex = vertices.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);

            PointF shapeCp1 = MathUtils2.add(previousVertex, cp1);
            PointF shapeCp2 = MathUtils2.add(vertex, cp2);
            pointList.add(new CurveData(shapeCp1, shapeCp2, vertex));
        }
        return new ShapeData(initialPoint, closed, pointList);
    }
}
