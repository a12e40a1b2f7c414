package unnamed;

/** A stroke keyframe (type 17) of a FilterLayer: its width and RGBA colour. */
public class StrokeKeyframe extends LayerKeyframe {
    public float strokeWidth;
    public float[] values;

    public StrokeKeyframe(float start, float end) {
        super(17, start, end);
    }
}
