package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the first photo plainly, with the
 * progress shaped by its curves where it has them.
 */
public class ColorGradient extends GlFilter {
    public ColorGradient(float[] colors, int layer) {
        super("simpleMatrix.vsh", "simple.fsh");
    }
}
