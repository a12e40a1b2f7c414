package unnamed;

/** A colour keyframe (type 18) of a FilterLayer: color is the RGB it tints with, the value its strength. */
public class ColorKeyframe extends LayerKeyframe {
    public float[] color;

    public ColorKeyframe(float start, float end) {
        super(18, start, end);
    }
}
