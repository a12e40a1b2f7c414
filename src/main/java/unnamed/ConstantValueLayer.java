/*
 * Texture layer whose program is one SolidValueLayer, created in the constructor and returned by
 * every getProgram call.
 */
package unnamed;

public class ConstantValueLayer extends BaseTexture {

    public SolidValueLayer delegate;

    /**
     * Defaults to value -1 and a super second argument of 0.
     */
    public ConstantValueLayer(int j) {
        super(j, 0);
        this.delegate = new SolidValueLayer(ColorUtils.valueOf(-1));
    }

    @Override
    public SimpleTextureProgram getProgram() {
        return this.delegate;
    }

    public ConstantValueLayer(int j, int i, int i2) {
        super(j, i2);
        this.delegate = new SolidValueLayer(ColorUtils.valueOf(i));
    }
}
