/*
 * Draws a sprite whose children are rendered through a SimpleRotateFilter. The filter is built
 * from a single-dot flag and two ColorUtils.valueOf results. updateLayout fits the filter to the
 * bounds, and drawContent passes it with the collected children to drawChildren.
 */
package unnamed;

public class DotRingSprite extends BitmapLayerGroup {

    public SimpleRotateFilter dotShape;

    public DotRingSprite(int spriteTextureId, int direction) {
        this(spriteTextureId, 10, 0, 0, direction);
    }

    public DotRingSprite(int spriteTextureId, int deviceColor, int trackHeight,
                         int style, int direction) {
        super(spriteTextureId, style);
        // Only direction 1 sets the flag; any other value, such as 0, clears it.
        boolean isSingleDot = (direction == 1);
        dotShape = new SimpleRotateFilter(isSingleDot, ColorUtils.valueOf(deviceColor),
                ColorUtils.valueOf(trackHeight));
    }

    @Override
    public void drawContent(DrawContext context, float globalProgress, boolean simulated) {
        drawChildren(context, dotShape, collectChildren(), globalProgress);
    }

    @Override
    public boolean updateLayout() {
        // Empty bounds leave the filter untouched; float edges are cast to int, which truncates,
        // so a left of 10.9 becomes 10.
        if (!bounds.isEmpty()) {
            dotShape.prepare();
            dotShape.setBounds(
                    (int) (bounds.left),
                    (int) (bounds.top),
                    (int) (bounds.right),
                    (int) (bounds.bottom));

        }
        // Returns true whether or not the bounds were empty.
        return true;
    }
}
