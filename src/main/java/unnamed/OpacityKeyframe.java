package unnamed;

/** An opacity keyframe (type 15) of a FilterLayer; value is the opacity read from the template. */
public class OpacityKeyframe extends LayerKeyframe {
    public float value;

    public OpacityKeyframe(float start, float end) {
        super(15, start, end);
    }
}
