package unnamed;

import android.graphics.PointF;

/**
 * A rotation keyframe (type 5) of a FilterLayer, turning about anchor (in texture units, the centre by
 * default). The in tangent shifts the anchor's incoming side.
 */
public class AnchorKeyframe extends LayerKeyframe {
    public PointF anchor = new PointF(0.5f, 0.5f);
    public PointF inTangent;

    public AnchorKeyframe(float start, float end) {
        super(5, start, end);
    }

    public void setInTangent(float x, float y) {
        inTangent = new PointF(x, y);
    }
}
