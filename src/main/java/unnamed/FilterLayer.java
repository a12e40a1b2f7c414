package unnamed;

import android.graphics.PointF;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One layer of a layered filter: the input photo id it draws, that photo's ratio type (1 9:16, 2
 * 3:4, 3 1:1), its blend mode, whether it shows, and the LayerKeyframe list that moves, turns, scales,
 * blurs (type 9) and tints it over the segment's progress. texCoordBuffer is built by the filter
 * when its program links.
 */
public class FilterLayer {
    public int id;
    public int ratioType;
    public int blendMode;
    public boolean visible = true;
    public int mirror;
    public List<LayerKeyframe> keyframes = new ArrayList<>();
    public FloatBuffer texCoordBuffer;

    public FilterLayer(int id, int ratioType) {
        this.id = id;
        this.ratioType = ratioType;
    }

    public boolean isVisible(float progress) {
        return visible;
    }

    /** The blur radius of the active type 9 keyframe at progress, 0 without one. */
    public float getRadius(float progress) {
        for (LayerKeyframe keyframe : keyframes) {
            if (keyframe.type == 9 && keyframe.isActive(progress)) {
                return keyframe.getValue(progress);
            }
        }
        return 0.0f;
    }

    /**
     * The share of the photo's width and height that fills a canvas of canvasRatio, so a photo of
     * another ratio is cropped to the middle: (1, 1) when the ratios match.
     */
    public PointF getTexturePoint(int canvasRatio) {
        float photo = MathUtils.scaleFor(ratioType);
        float canvas = MathUtils.scaleFor(canvasRatio);
        return photo > canvas ? new PointF(canvas / photo, 1.0f) : new PointF(1.0f, photo / canvas);
    }
}
