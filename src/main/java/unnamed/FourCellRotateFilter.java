package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the photo's texture plainly over the
 * bounds, with the progress shaped by its curves where it has them.
 */
public class FourCellRotateFilter extends SimpleTextureProgram {
    public FourCellRotateFilter(Easing curve) {
        super("simple.vsh", "simple.fsh", curve);
    }

    @Override
    public void applyUniforms(float... uniforms) {
    }
}
