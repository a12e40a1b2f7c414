/*
 * Renders a texture whose program is a LineShape. The one-argument constructor uses style 0 and
 * ColorUtils.valueOf(-1), and getProgram returns the same shape on every call.
 */
package unnamed;

public class LineSprite extends BaseTexture {

    public LineShape shape;

    public LineSprite(int spriteTextureId) {
        super(spriteTextureId, 0);
        shape = new LineShape(ColorUtils.valueOf(-1));
    }

    public LineSprite(int spriteTextureId, int deviceColor, int style) {
        super(spriteTextureId, style);
        shape = new LineShape(ColorUtils.valueOf(deviceColor));
    }

    @Override
    public SimpleTextureProgram getProgram() {
        return shape;
    }

}
