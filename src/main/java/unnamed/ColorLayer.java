/*
 * Texture layer whose shader program is a solid-color program built from a color value; the
 * one-argument constructor uses color -1 and mode 0.
 */
package unnamed;

public class ColorLayer
        extends BaseTexture {
    public SolidColorProgram background;

    public ColorLayer(int id) {
        super(id, 0);
        this.background = new SolidColorProgram(ColorUtils.valueOf(-1));
    }

    public ColorLayer(int id, int color, int mode) {
        super(id, mode);
        this.background = new SolidColorProgram(ColorUtils.valueOf(color));
    }

    @Override
    public SimpleTextureProgram getProgram() {
        return this.background;
    }
}
