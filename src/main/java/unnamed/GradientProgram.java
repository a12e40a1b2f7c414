package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the first photo plainly, with the
 * progress shaped by its curves where it has them.
 */
public class GradientProgram extends GlFilter {
    public GradientProgram(float a, float b, float c, float d) {
        super("simpleMatrix.vsh", "simple.fsh");
    }
}
