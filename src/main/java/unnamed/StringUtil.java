/*
 * Static helpers that shorten repeated sequences: appending pieces to a StringBuilder and
 * returning its full text, concatenating values with +, filling Bundles, maps and sets, issuing GL
 * calls, and assembling keyframe lists. Most list helpers follow one pattern: add a finished item
 * to the caller's list, then return a fresh item that is in no list yet, for the caller to set up
 * and pass to the next call. No state is kept between calls.
 */
package unnamed;

import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for building strings, bundles and keyframe lists.
 */

public class StringUtil {
    /**
     * Appends one LayerKeyframe built from id, duration and startValue whose curve is fixed to
     * endValue; nothing is returned.
     */
    public static void addStroke(int id, float duration, float startValue, float endValue, ArrayList layers) {
        LayerKeyframe layer2 = new LayerKeyframe(id, duration, startValue);
        layer2.curve = new ConstantValue(endValue);
        layers.add(layer2);
    }

    /**
     * Adds a keyframe with constant value duration, then returns a new keyframe for newId that the
     * caller still has to add.
     */
    public static SegmentKeyframe appendLayer(int id, float duration, ArrayList layers, int newId) {
        SegmentKeyframe layer = new SegmentKeyframe(id);
        layer.value = new ConstantValue(duration);
        layers.add(layer);
        return new SegmentKeyframe(newId);
    }

    /**
     * Adds the caller's keyframe first and the new constant keyframe second, so list order follows
     * argument order.
     */
    public static SegmentKeyframe appendLayerPair(ArrayList layers, SegmentKeyframe layer, int id, float duration, int newId) {
        layers.add(layer);
        SegmentKeyframe newLayer = new SegmentKeyframe(id);
        newLayer.value = new ConstantValue(duration);
        layers.add(newLayer);
        return new SegmentKeyframe(newId);
    }

    /**
     * Same keyframe that appendLayer adds, but returned without touching any list.
     */
    public static SegmentKeyframe createLayer(int type, float duration) {
        SegmentKeyframe layer = new SegmentKeyframe(type);
        layer.value = new ConstantValue(duration);
        return layer;
    }

    /**
     * Returns everything in the builder, including text appended before this call, not only the
     * three new pieces.
     */
    public static String appendThree(StringBuilder builder, String prefix, String value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder concatBuilder(String prefix, String value) {
        return new StringBuilder().append(prefix).append(value);
    }

    /**
     * Stores value under the boxed key, replacing any earlier entry for it, and returns a new
     * empty list unrelated to the map.
     */
    public static ArrayList putAndNewList(int key, HashMap map, Segment value) {
        map.put(key, value);
        return new ArrayList();
    }

    /**
     * When keyA equals keyB the second put wins and the map holds one entry.
     */
    public static HashMap newMap(String keyA, String valueA, String keyB, String valueB) {
        HashMap map = new HashMap();
        map.put(keyA, valueA);
        map.put(keyB, valueB);
        return map;
    }

    /**
     * Adds a keyframe with its range set from x and y, then returns an unadded keyframe for
     * newType.
     */
    public static SegmentKeyframe appendPoint(int type, float x, float y, ArrayList points, int newType) {
        SegmentKeyframe layer = new SegmentKeyframe(type);
        layer.setRange(x, y);
        points.add(layer);
        return new SegmentKeyframe(newType);
    }

    /**
     * Runs three GL calls in order on the calling thread's current context: disable the vertex
     * attribute array, bind textureId to textureTarget, then disable capability.
     */
    public static void disableTextures(int vertexAttrib, int textureTarget, int textureId, int capability) {
        GLES20.glDisableVertexAttribArray(vertexAttrib);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glDisable(capability);
    }

    public static void appendStoragePath(StringBuilder builder) {
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Same as appendThree with a char in the middle, but returns nothing.
     */
    public static void appendChar(StringBuilder builder, String prefix, char value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Equal strings collapse, so the set grows by between zero and four entries.
     */
    public static void addAllToSet(HashSet set, String a, String b, String c, String d) {
        set.add(a);
        set.add(b);
        set.add(c);
        set.add(d);
    }

    public static SegmentKeyframe appendNode(ArrayList nodes, SegmentKeyframe node, int newId) {
        nodes.add(node);
        return new SegmentKeyframe(newId);
    }

    /**
     * Unlike appendPoint, the ranged keyframe is the one returned, not the one added.
     */
    public static SegmentKeyframe appendPointPair(ArrayList points, SegmentKeyframe point, int type, float x, float y) {
        points.add(point);
        SegmentKeyframe fallback = new SegmentKeyframe(type);
        fallback.setRange(x, y);
        return fallback;
    }

    /**
     * Adds current and returns a new FilterLayer from id and newId that is not in the list.
     */
    public static FilterLayer appendLayerAt(ArrayList layers, FilterLayer current, int id, int newId) {
        layers.add(current);
        return new FilterLayer(id, newId);
    }

    /**
     * Computes (fromWidth - fromHeight) * width + height; for example 10, 4, 0.5, 4 gives 6 * 0.5
     * + 4 = 7, halfway between 4 and 10.
     */
    public static float lerp(float fromWidth, float fromHeight, float width, float height) {
        return ((fromWidth - fromHeight) * width) + height;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Builds an unadded LayerKeyframe from type, duration and offset, with its range set from
     * scale and opacity.
     */
    public static LayerKeyframe createShape(int type, float duration, float offset, float scale, float opacity) {
        LayerKeyframe layer2 = new LayerKeyframe(type, duration, offset);
        layer2.setRange(scale, opacity);
        return layer2;
    }

    public static LayerKeyframe appendShape(ArrayList shapes, LayerKeyframe shape, int id, float duration, float offset) {
        shapes.add(shape);
        return new LayerKeyframe(id, duration, offset);
    }

    /**
     * The list receives an AnchorKeyframe while the returned item is a LayerKeyframe.
     */
    public static LayerKeyframe appendVertex(ArrayList vertices, AnchorKeyframe vertex, int id, float duration, float offset) {
        vertices.add(vertex);
        return new LayerKeyframe(id, duration, offset);
    }

    public static KeyframeSet appendMarker(ArrayList markers, SegmentKeyframe marker) {
        markers.add(marker);
        return new KeyframeSet();
    }

    public static AnchorKeyframe createVertex(float x, float y, float inX, float inY) {
        AnchorKeyframe anchor = new AnchorKeyframe(x, y);
        anchor.setInTangent(inX, inY);
        return anchor;
    }

    /**
     * Sets fallback's value from MathUtils.normalizeOffset(position, index) but adds vertex, not
     * fallback, then returns an unadded anchor at inX, inY.
     */
    public static AnchorKeyframe appendCurve(float position, int index, LayerKeyframe fallback, ArrayList vertices, LayerKeyframe vertex, float inX, float inY) {
        fallback.setValue(MathUtils.normalizeOffset(position, index));
        vertices.add(vertex);
        return new AnchorKeyframe(inX, inY);
    }

    public static AnchorKeyframe appendVertexAt(ArrayList vertices, LayerKeyframe vertex, float x, float y) {
        vertices.add(vertex);
        return new AnchorKeyframe(x, y);
    }

    public static AnchorKeyframe appendVertexPair(ArrayList vertices, AnchorKeyframe vertex, float tangentX, float tangentY) {
        vertices.add(vertex);
        return new AnchorKeyframe(tangentX, tangentY);
    }

    /**
     * Builds a HoldKeyframe from a and b, then sets its range from c and d.
     */
    public static HoldKeyframe createWeight(float a, float b, float c, float d) {
        HoldKeyframe weight = new HoldKeyframe(a, b);
        weight.setRange(c, d);
        return weight;
    }

    /**
     * Appends the RecyclerView's string form through append(Object), so a null view adds the text
     * null.
     */
    public static String appendRecyclerPosition(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView);
        return builder.toString();
    }

    /**
     * Writes the simple name twice around before; for String.class with " to " and "." it adds
     * String to String.
     */
    public static String appendClassNames(Class type, StringBuilder builder, String before, String after) {
        builder.append(type.getSimpleName());
        builder.append(before);
        builder.append(type.getSimpleName());
        builder.append(after);
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Concatenation prints a null Uri as the text null instead of throwing.
     */
    public static String concatUri(String prefix, Uri value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatPair(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concatType(String prefix, Type value) {
        return prefix + value;
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Same steps as appendPoint's added keyframe, returned without any list.
     */
    public static SegmentKeyframe createPoint(int type, float x, float y) {
        SegmentKeyframe layer = new SegmentKeyframe(type);
        layer.setRange(x, y);
        return layer;
    }

    /**
     * Returns the full builder text after adding prefix and suffix.
     */
    public static String appendPair(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }
}
