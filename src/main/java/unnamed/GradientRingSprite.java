/*
 * Draws a sprite whose children are rendered through a RingShape built from three
 * ColorUtils.valueOf results. updateLayout fits the shape to the bounds, and drawContent passes it
 * with the collected children to drawChildren.
 */
package unnamed;

public class GradientRingSprite extends BitmapLayerGroup {

    public RingShape ringShape;

    public GradientRingSprite(int spriteTextureId) {
        this(spriteTextureId, 13, 3, 3, 0);
    }

    public GradientRingSprite(int spriteTextureId, int deviceColor, int trackHeight, int trackWidth,
                              int style) {
        super(spriteTextureId, style);
        ringShape = new RingShape(ColorUtils.valueOf(deviceColor),
                ColorUtils.valueOf(trackHeight), ColorUtils.valueOf(trackWidth));
    }

    @Override
    public void drawContent(DrawContext context, float globalProgress, boolean simulated) {
        drawChildren(context, ringShape, collectChildren(), globalProgress);
    }

    @Override
    public boolean updateLayout() {
        // Skipped while bounds are empty; each float edge is truncated to int, so a bottom of 3.7
        // becomes 3.
        if (!bounds.isEmpty()) {
            ringShape.prepare();
            ringShape.setBounds(
                    (int) (bounds.left),
                    (int) (bounds.top),
                    (int) (bounds.right),
                    (int) (bounds.bottom));

        }
        // Reports true in every case, including empty bounds.
        return true;
    }
}
