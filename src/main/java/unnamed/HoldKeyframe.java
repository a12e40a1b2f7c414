package unnamed;

/** A scale keyframe (type 8) of a FilterLayer. */
public class HoldKeyframe extends LayerKeyframe {
    public HoldKeyframe(float start, float end) {
        super(8, start, end);
    }
}
