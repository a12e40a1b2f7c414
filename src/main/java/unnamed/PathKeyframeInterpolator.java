/*
 * Interpolates a point along a keyframe's path by arc length. It falls back to the start value
 * when the keyframe has no path, and lets a value callback supply the result instead.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeInterpolator extends BaseKeyframeAnimation {

    public final PointF tempPoint = new PointF();
    public final float[] tempCoords = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    /**
     * Keyframe whose path the PathMeasure currently holds, so the path is measured again only when
     * the keyframe changes.
     */
    public PathKeyframe lastPath;

    public PathKeyframeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object interpolate(Keyframe keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        } else if (valueCallback != null) {
            PointF value = (PointF) valueCallback.getValueInternal(pathKeyframe.startFrame,
                    pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue,
                    getLinearCurrentKeyframeProgress(), keyframeProgress, progress);
            if (value != null) {
                return value;
            }
        }

        if (lastPath != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastPath = pathKeyframe;
        }
        float pathLength = pathMeasure.getLength();
        // Takes the position at that fraction of the path length; for example, length 200 at
        // progress 0.25 gives the point 50 along.
        pathMeasure.getPosTan(pathLength * keyframeProgress, tempCoords, null);
        tempPoint.set(tempCoords[0], tempCoords[1]);
        // The same PointF instance is returned on every call and overwritten by the next one.
        return tempPoint;
    }
}
