package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the first photo plainly, with the
 * progress shaped by its curves where it has them.
 */
public class SimpleRotateFilter extends GlFilter {
    public SimpleRotateFilter(boolean single, Easing first, Easing second) {
        super("simpleMatrix.vsh", "simple.fsh", first, second);
    }
}
