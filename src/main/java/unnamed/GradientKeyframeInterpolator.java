/*
 * Interpolates gradient keyframes by lerping each stop position and blending each colour between a
 * keyframe's start and end gradients. The results go into one gradient that is allocated at
 * construction and returned on every call, so a caller that keeps a value has to copy it before
 * the next interpolate.
 */
package unnamed;

import java.util.List;

public class GradientKeyframeInterpolator extends KeyframeValueAnimation {

    public final GradientColors cachedGradient;

    public GradientKeyframeInterpolator(List list) {
        super(list);

        int numColors = 0;
        GradientColors firstGradient = (GradientColors) ((AnimationKeyframe) list.get(0)).startValue;
        if (firstGradient != null) {
            numColors = firstGradient.colors.length;
        }
        // The cache arrays are never resized, so every keyframe must have as many stops as the
        // first start gradient. An empty list fails on get(0).
        cachedGradient = new GradientColors(new float[numColors], new int[numColors]);
    }

    @Override
    public Object interpolate(AnimationKeyframe keyframe, float progress) {
        GradientColors start = (GradientColors) keyframe.startValue;
        GradientColors end = (GradientColors) keyframe.endValue;
        // Stop counts that differ, for example 3 against 4, throw IllegalArgumentException instead
        // of producing a partial blend.
        if (start.colors.length != end.colors.length) {
            throw new IllegalArgumentException(StringUtil.appendAndBuild(StringUtil.newBuilder("Cannot interpolate between gradients. Lengths vary (")
                    .append(start.colors.length).append(" vs "), end.colors.length, ")"));
        }
        for (int index = 0; index < start.colors.length; index++) {
            cachedGradient.positions[index] = InterpolationUtils.lerp(start.positions[index], end.positions[index], progress);
            cachedGradient.colors[index] = ColorBlend.blend(progress, start.colors[index], end.colors[index]);
        }
        return cachedGradient;
    }
}
