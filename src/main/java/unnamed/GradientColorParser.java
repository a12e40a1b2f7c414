/*
 * Turns a flat run of numbers from a JSON reader into GradientColors. The first colorPoints×4
 * values are color stops, each read as position, red, green and blue. Any values after them are
 * read as (position, opacity) pairs. The opacity is linearly interpolated at each color stop's
 * position and written into that stop's alpha.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser {
    /**
     * -1 means derive the count from the first parsed list; the derived value is stored here, so
     * later parse calls on the same instance reuse it.
     */
    public int colorPoints;

    public GradientColorParser(int points) {
        this.colorPoints = points;
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws JsonEncodingException {
        List<Float> array = new ArrayList<>();
        // Values may also arrive without an enclosing array, in which case numbers are read until
        // the current structure has no more.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        while(reader.hasNext()) {
            array.add(Float.valueOf((float)reader.nextDouble()));
        }

        if (isArray) {
            reader.endArray();
        }

        if (this.colorPoints == -1) {
            // Inference counts every value as color data, e.g. 8 color values plus 4 opacity
            // values give 12 / 4 = 3 stops.
            this.colorPoints = array.size() / 4;
        }

        float[] positions = new float[this.colorPoints];
        int[] colors = new int[this.colorPoints];
        int r = 0;
        int g = 0;
        int b = 0;

        int i;
        // Channels arrive in 0..1 and are scaled by 255 with truncation, so 0.5 becomes 127; r, g
        // and b carry over between iterations until the blue value completes an opaque color.
        for(i = 0; i < this.colorPoints * 4; ++i) {
            int colorIndex = i / 4;
            double value = (double)(Float)array.get(i);
            switch(i % 4) {
                case 0:
                    positions[colorIndex] = (float)value;
                    break;
                case 1:
                    r = (int)(value * 255.0D);
                    break;
                case 2:
                    g = (int)(value * 255.0D);
                    break;
                case 3:
                    b = (int)(value * 255.0D);
                    colors[colorIndex] = Color.argb(255, r, g, b);
            }
        }

        GradientColors gradientColors = new GradientColors(positions, colors);
        if (array.size() > this.colorPoints * 4) {
            // Example: with 2 color stops and 12 values, (12 − 8) / 2 = 2 opacity pairs.
            int opacityStops = (array.size() - this.colorPoints * 4) / 2;
            double[] opacityPositions = new double[opacityStops];
            double[] opacities = new double[opacityStops];
            int j = 0;

            for(i = this.colorPoints * 4; i < array.size(); ++i) {
                // colorPoints×4 is even, so the pairs start on an even index: even indexes are
                // positions and odd ones opacities.
                if (i % 2 == 0) {
                    opacityPositions[j] = (double)(Float)array.get(i);
                } else {
                    opacities[j] = (double)(Float)array.get(i);
                    ++j;
                }
            }

            for(i = 0; i < gradientColors.colors.length; ++i) {
                int color = gradientColors.colors[i];
                double position = (double)gradientColors.positions[i];

                double opacity;
                int stop = 1;
                while (true) {
                    // If no opacity position from index 1 on is at or past the color's position,
                    // the last opacity is used; with a single pair that is always opacities[0].
                    if (stop >= opacityStops) {
                        opacity = opacities[opacityStops - 1];
                        break;
                    }

                    double previousOpacityPosition = opacityPositions[stop - 1];
                    double opacityPosition = opacityPositions[stop];
                    if (opacityPositions[stop] >= position) {
                        PointF point = MathUtils2.tempPoint;
                        // t is the color's fraction of the way between the bracketing opacity
                        // positions, clamped to 0..1. Example: pairs (0, 1) and (1, 0.5) with a
                        // color at 1 give t = 1 and opacity 0.5, hence alpha (int)127.5 = 127.
                        double t = Math.max(0.0D, Math.min(1.0D, (position - previousOpacityPosition) / (opacityPosition - previousOpacityPosition)));
                        double previousOpacity = opacities[stop - 1];
                        opacity = (opacities[stop] - previousOpacity) * t + previousOpacity;
                        break;
                    }

                    ++stop;
                }

                // The RGB channels are kept and only alpha is replaced.
                int a = (int)(opacity * 255.0D);
                r = Color.red(color);
                g = Color.green(color);
                b = Color.blue(color);
                gradientColors.colors[i] = Color.argb(a, r, g, b);
            }
        }

        return gradientColors;
    }
}
