package unnamed;

/**
 * Base of the template segments whose own effect is not known: each shows its photos plainly, drawn
 * by one simple program over the segment's bounds, for duration ms.
 */
public class PlainSegment extends BitmapLayerGroup {
    public final GlFilter filter = new GlFilter("simpleMatrix.vsh", "simple.fsh");

    public PlainSegment(long duration) {
        super(duration, 0);
    }

    @Override
    public void drawContent(DrawContext context, float progress, boolean playing) {
        drawChildren(context, filter, collectChildren(), progress);
    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            filter.prepare();
            filter.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
