/*
 * Texture whose program is an ImageTexture built from a color. The one-argument constructor uses
 * color -1 and scale mode 0, while the other takes both.
 */
package unnamed;

public class TextureLayer extends BaseTexture {
    public ImageTexture imageTexture;

    public TextureLayer(int textureId) {
        super(textureId, 0);
        imageTexture = new ImageTexture(ColorUtils.valueOf(-1));
    }

    public TextureLayer(int textureId, int color, int scaleMode) {
        super(textureId, scaleMode);
        imageTexture = new ImageTexture(ColorUtils.valueOf(color));
    }

    @Override
    public SimpleTextureProgram getProgram() {
        return imageTexture;
    }
}
