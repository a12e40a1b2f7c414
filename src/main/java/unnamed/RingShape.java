package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the first photo plainly, with the
 * progress shaped by its curves where it has them.
 */
public class RingShape extends GlFilter {
    public RingShape(Interpolator2 first, Interpolator2 second, Interpolator2 third) {
        super("simpleMatrix.vsh", "simple.fsh", first, second, third);
    }
}
