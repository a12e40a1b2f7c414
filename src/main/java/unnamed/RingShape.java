package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the first photo plainly, with the
 * progress shaped by its curves where it has them.
 */
public class RingShape extends GlFilter {
    public RingShape(Easing first, Easing second, Easing third) {
        super("simpleMatrix.vsh", "simple.fsh", first, second, third);
    }
}
