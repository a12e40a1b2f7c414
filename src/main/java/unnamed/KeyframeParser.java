/*
 * Reads one keyframe object from JSON into a Keyframe, choosing among three readers by the
 * first-frame and end-frame flags. Both object readers loop over keys matched against
 * KEYFRAME_NAMES and fill locals that default to null, 0 or false. Hold forces a linear
 * interpolator and copies the start value to the end. Complete control points give a cached cubic
 * curve, and anything else falls back to linear. The per-axis reader also accepts control points
 * written as x and y objects and then builds separate x and y interpolators. getInterpolator
 * clamps the points, looks them up in a weak-reference cache guarded by the class lock, and builds
 * a PathInterpolator on a miss.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.lang.ref.WeakReference;

public class KeyframeParser {
    /**
     * One shared instance serves holds and keyframes with missing control points.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Key order fixes the case numbers in both readers: t start frame, s start value, e end value,
     * o first control point, i second control point, h hold, to out tangent, ti in tangent. Any
     * other key is skipped.
     */
    public static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    /** Names of the per-axis control point values. */
    public static JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    /**
     * Created on first use inside getInterpolator and only touched under the class lock. It maps a
     * control-point hash to a weak reference, so the garbage collector can reclaim interpolators
     * nothing else holds.
     */
    public static IntCache<WeakReference<Interpolator>> interpolatorCache;

    /**
     * Create a keyframe based on the current position of the reader.
     *
     * i.e. parse the raw json properties from the keyframe object into a strongly typed Keyframe
     * object.
     */
    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, Composition composition, float scale,
                                       ValueParser<T> valueParser, boolean isFirstFrame, boolean isEndFrame)
            throws JsonEncodingException {
        // Both flags select the per-axis reader and isFirstFrame alone selects the single-curve
        // reader. Any other combination, including isEndFrame alone, parses just a value with no
        // surrounding object.
        Keyframe<T> keyframe;
        if (isFirstFrame && isEndFrame) {
            keyframe = parseMultiDimensionKeyframe(composition, reader, scale, valueParser);
        } else if (isFirstFrame) {
            keyframe = parseStartKeyframe(reader, composition, scale, valueParser);
        } else {
            keyframe = new Keyframe<>(valueParser.parse(reader, scale));
        }
        return keyframe;
    }

    /** Parses an animated keyframe with a single pair of control points. */
    private static <T> Keyframe<T> parseStartKeyframe(JsonReader reader, Composition composition, float scale,
                                             ValueParser<T> valueParser) throws JsonEncodingException {
        // Every local keeps its default when its key is absent: frame 0, null values and points,
        // and no hold.
        PointF cp1 = null;
        PointF cp2 = null;
        PointF inTangent = null;
        PointF outTangent = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Control points are read unscaled, while values and tangents get the caller's
                    // scale.
                    cp1 = JsonUtils.parsePoint(reader, 1);
                    break;
                case 4:
                    cp2 = JsonUtils.parsePoint(reader, 1);
                    break;
                case 5:
                    // Hold applies only when h is exactly 1; any other number leaves the keyframe
                    // animated.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    outTangent = JsonUtils.parsePoint(reader, scale);
                    break;
                case 7:
                    inTangent = JsonUtils.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        // With equal ends the curve shape has no effect, so the shared linear interpolator is
        // enough and any control points are ignored.
        if (hold) {
            interpolator = LINEAR_INTERPOLATOR;
            endValue = startValue;
        } else {
            // If only one of o and i is present, the keyframe falls back to linear.
            if (cp1 != null && cp2 != null) {
                interpolator = getInterpolator(cp1, cp2);
            } else {
                interpolator = LINEAR_INTERPOLATOR;
            }
        }

        Keyframe<T> keyframe = new Keyframe<>(
                composition, startValue, endValue, interpolator, startFrame, null);
        // Tangents are attached after construction and stay null when to or ti is absent.
        keyframe.outTangent = outTangent;
        keyframe.inTangent = inTangent;
        return keyframe;
    }

    /** Parses an animated keyframe whose control points may be given separately per axis. */
    private static <T> Keyframe<T> parseMultiDimensionKeyframe(Composition composition, JsonReader reader, float scale,
                                                      ValueParser<T> valueParser) throws JsonEncodingException {
        // Same defaults and key loop as parseStartKeyframe, except that o and i may hold separate
        // x and y curves.
        reader.beginObject();
        PointF xCp1 = null;
        PointF xCp2 = null;
        PointF yCp2 = null;
        PointF outTangent = null;
        PointF inTangent = null;
        boolean hold = false;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF yCp1 = null;
        T startValue = null;
        T endValue = null;
        float startFrame = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // An object value gives per-axis points; any other value is read as a single
                    // point with scale 1.
                    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        reader.beginObject();
                        float outX = 0;
                        float outY = 0;
                        float inX = 0;
                        float inY = 0;
                        while (reader.hasNext()) {
                            switch (reader.selectName(POINT_NAMES)) {
                                case 0:
                                    // Each of x and y may be a number, used for both curves, or an
                                    // array. The array's first element feeds the x-axis curve and
                                    // the optional second feeds the y-axis curve, and a lone
                                    // element is reused for both.
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        outX = (float) reader.nextDouble();
                                        inX = outX;
                                    } else {
                                        reader.beginArray();
                                        outX = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader.Token.NUMBER) {
                                            inX = (float) reader.nextDouble();
                                        } else {
                                            inX = outX;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        outY = (float) reader.nextDouble();
                                        inY = outY;
                                    } else {
                                        reader.beginArray();
                                        outY = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader.Token.NUMBER) {
                                            inY = (float) reader.nextDouble();
                                        } else {
                                            inY = outY;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        // First elements pair up as the x-axis control point and second elements
                        // as the y-axis one. For example, {"x":[0.2,0.4],"y":[0.1]} gives xCp1
                        // (0.2, 0.1) and yCp1 (0.4, 0.1); an absent key leaves its coordinate at
                        // 0.
                        xCp1 = new PointF(outX, outY);
                        yCp1 = new PointF(inX, inY);
                        reader.endObject();
                    } else {
                        cp1 = JsonUtils.parsePoint(reader, 1);
                    }
                    break;
                case 4:
                    // Same parsing as the o key, filling the second control points for each axis.
                    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        reader.beginObject();
                        float outX = 0;
                        float outY = 0;
                        float inX = 0;
                        float inY = 0;
                        while (reader.hasNext()) {
                            switch (reader.selectName(POINT_NAMES)) {
                                case 0:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        outX = (float) reader.nextDouble();
                                        inX = outX;
                                    } else {
                                        reader.beginArray();
                                        outX = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader.Token.NUMBER) {
                                            inX = (float) reader.nextDouble();
                                        } else {
                                            inX = outX;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        outY = (float) reader.nextDouble();
                                        inY = outY;
                                    } else {
                                        reader.beginArray();
                                        outY = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader.Token.NUMBER) {
                                            inY = (float) reader.nextDouble();
                                        } else {
                                            inY = outY;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        xCp2 = new PointF(outX, outY);
                        yCp2 = new PointF(inX, inY);
                        reader.endObject();
                    } else {
                        cp2 = JsonUtils.parsePoint(reader, 1);
                    }
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    outTangent = JsonUtils.parsePoint(reader, scale);
                    break;
                case 7:
                    inTangent = JsonUtils.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator = null;
        Interpolator xInterpolator = null;
        Interpolator yInterpolator = null;
        if (hold) {
            // Hold also discards any per-axis points, so the keyframe uses the single-interpolator
            // constructor.
            interpolator = LINEAR_INTERPOLATOR;
            endValue = startValue;
        } else {
            // Plain points win over per-axis ones. Mixed forms, such as plain o with per-axis i,
            // match neither test and fall back to linear.
            if (cp1 != null && cp2 != null) {
                interpolator = getInterpolator(cp1, cp2);
            } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
                xInterpolator = getInterpolator(xCp1, xCp2);
                yInterpolator = getInterpolator(yCp1, yCp2);
            } else {
                interpolator = LINEAR_INTERPOLATOR;
            }
        }

        Keyframe<T> keyframe;
        // The two axis interpolators are only ever set together, so this picks the two-curve
        // constructor whenever per-axis points were complete.
        if (xInterpolator != null && yInterpolator != null) {
            keyframe = new Keyframe<>(composition, startValue, endValue,
                    xInterpolator, yInterpolator, startFrame, null);
        } else {
            keyframe = new Keyframe<>(
                    composition, startValue, endValue, interpolator, startFrame, null);
        }
        keyframe.outTangent = outTangent;
        keyframe.inTangent = inTangent;
        return keyframe;
    }

    /**
     * Returns a cubic Bezier interpolator for the given control points, cached by their hash.
     */
    public static Interpolator getInterpolator(PointF cp1, PointF cp2) {
        // Clamping writes back into the given points, x to -1..1 and y to -100..100, so (1.5, 200)
        // becomes (1, 100). The caller's objects change too.
        cp1.x = (MathUtils2.clamp(cp1.x, -1f, 1f));
        cp1.y = (MathUtils2.clamp(cp1.y, -100f, 100f));
        cp2.x = (MathUtils2.clamp(cp2.x, -1f, 1f));
        cp2.y = (MathUtils2.clamp(cp2.y, -100f, 100f));

        // Each component's bits are mixed in by position, so curves with the same values in
        // another order, such as linear and its swapped corners, get different keys.
        int hash = 17;
        hash = 31 * hash + Float.floatToIntBits(cp1.x);
        hash = 31 * hash + Float.floatToIntBits(cp1.y);
        hash = 31 * hash + Float.floatToIntBits(cp2.x);
        hash = 31 * hash + Float.floatToIntBits(cp2.y);

        WeakReference<Interpolator> interpolatorRef;
        // The lock covers both creating the cache and the lookup, so threads share one cache
        // instance.
        synchronized (KeyframeParser.class) {
            if (interpolatorCache == null) {
                interpolatorCache = new IntCache<>(10);
            }

            interpolatorRef = interpolatorCache.get(hash, null);
        }
        Interpolator interpolator = null;
        // A cleared weak reference counts as a miss and the interpolator is rebuilt below.
        if (interpolatorRef != null) {
            interpolator = interpolatorRef.get();
        }

        // Building happens outside the lock, so two threads may each build an interpolator for the
        // same points. Both results describe the same curve.
        if (interpolatorRef == null || interpolator == null) {
            try {
                interpolator = new PathInterpolator(cp1.x, cp1.y, cp2.x, cp2.y);
            } catch (IllegalArgumentException e) {
                // For the loop-back rejection only, the build is retried with cp1.x at most 1 and
                // cp2.x at least 0, so a cp2.x of -0.5 becomes 0. Any other rejection falls back
                // to linear.
                if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                    interpolator = new PathInterpolator(Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
                } else {
                    interpolator = new LinearInterpolator();
                }
            }
            try {
                WeakReference<Interpolator> newRef = new WeakReference<>(interpolator);
                synchronized (KeyframeParser.class) {
                    interpolatorCache.put(hash, newRef);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // Caching is best-effort; the interpolator is returned either way.
            }
        }

        return interpolator;
    }
}
