package unnamed;

/**
 * A segment's program whose own shader is not known: it draws the photo's texture plainly over the
 * bounds, with the progress shaped by its curves where it has them.
 */
public class BlurParams extends SimpleTextureProgram {
    public BlurParams(float sampleSize, float horizontal, float vertical) {
        super("simple.vsh", "simple.fsh");
    }

    @Override
    public void applyUniforms(float... uniforms) {
    }
}
