package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the photo's texture plainly over the
 * bounds, with the progress shaped by its curves where it has them.
 */
public class CurveProgram extends SimpleTextureProgram {
    public CurveProgram(Easing first, Easing second) {
        super("simple.vsh", "simple.fsh", first, second);
    }

    @Override
    public void applyUniforms(float... uniforms) {
    }
}
