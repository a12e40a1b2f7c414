/*
 * A texture whose drawing program is a RadialBlurFilter built from a colour value. getProgram
 * always returns that filter.
 */
package unnamed;

public class FixedShapeView extends BaseTexture {
    public RadialBlurFilter indicator;

    public FixedShapeView(int argb) {
        super(argb, 0);
        // The one-argument form passes 0 as the filter and -1 as the colour.
        indicator = new RadialBlurFilter(ColorUtils.valueOf(-1));
    }

    @Override
    public SimpleTextureProgram getProgram() {
        return indicator;
    }

    public FixedShapeView(int argb, int color, int filter) {
        super(argb, filter);
        indicator = new RadialBlurFilter(ColorUtils.valueOf(color));
    }
}
