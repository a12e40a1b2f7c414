/*
 * Parses Lottie JSON for point-valued properties. parseKeyframes accepts either an array of
 * keyframes, which are wrapped as path keyframes and linked, or a single static point.
 * parseSplitPath reads an object that holds either a combined "k" value or separate "x" and "y"
 * values, and skips unknown names. Expression strings are skipped and reported as one composition
 * warning. The combined value wins over split axes when both appear.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键帧解析
 */
public class KeyframeParser2 {
    /**
     * The option order sets the indices returned by selectName: 0 is "k", 1 is "x" and 2 is "y",
     * which match the switch cases.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

    public static AnimatablePointValue parseKeyframes(JsonReader reader, Composition composition)
            throws JsonEncodingException {
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        // An array means animated keyframes; anything else is read as one static point scaled by
        // the screen density.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // This is true when the array element is a JSON object and is passed to the
                // keyframe parser as a flag.
                boolean isInArray = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                // 构建子关键帧
                Keyframe<PointF> keyframe = KeyframeParser.parseKeyframe(
                        reader,
                        composition,
                        GraphicsUtils.getDensity(),
                        PointValueParser.INSTANCE,
                        isInArray,
                        false
                );
                // Each parsed keyframe is wrapped in a PathKeyframe built with the composition.
                keyframes.add(new PathKeyframe(composition, keyframe));
            }

            reader.endArray();
            // Linking fills each keyframe's end frame from its neighbour, which needs the whole
            // list and so runs after the array is closed.
            KeyframeListUtils.linkEndFrames(keyframes);
        } else {
            // 构建主关键帧
            keyframes.add(new Keyframe<>(JsonUtils.jsonToPoint(reader, GraphicsUtils.getDensity())));
        }
        return new AnimatablePointValue(keyframes);
    }

    public static Animatable<PointF, PointF> parseSplitPath(JsonReader reader,
                                                            Composition composition) throws JsonEncodingException {
        AnimatablePointValue pointAnimation = null;

        FloatKeyframeSource xAnimation = null;
        FloatKeyframeSource yAnimation = null;
        boolean hasExpression = false;
        reader.beginObject();
        // The loop ends at END_OBJECT, and each pass consumes one name and its value.
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    pointAnimation = parseKeyframes(reader, composition);
                    break;
                case 1:
                    // A string in place of a number is an expression. It is skipped, so that axis
                    // stays null, and a warning is recorded.
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        xAnimation = MiscUtils.parseFloatValue(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpression = true;
                    } else {
                        yAnimation = MiscUtils.parseFloatValue(reader, composition);
                    }
                    break;
                // Unknown names are skipped together with their values, which keeps the reader
                // aligned on the next name.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Several expressions in one object still produce one warning.
        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // A "k" value wins even when "x" or "y" were also read.
        if (pointAnimation != null) {
            return pointAnimation;
        }
        // Either axis may be null here when it was absent or was an expression.
        return new SplitPointAnimatableValue(xAnimation, yAnimation);
    }
}
